/*
 * Holds one title string in a public mutable field.
 */
package app.model;

public class TitleModel {
    public String title;
    
    public TitleModel(String title) {
        this.title = title;
    }
}
