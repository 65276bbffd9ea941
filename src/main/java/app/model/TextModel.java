/*
 * Mutable holder for one text string, read or replaced through its getter and setter.
 */
package app.model;

public class TextModel {
    public String text;
    
    public TextModel(String text) {
        this.text = text;
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
}
