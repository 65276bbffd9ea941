package app.model;

/**
 * Event carrying one label string in a public mutable field.
 */
public class OrderQueryEvent {

    public String label;

    public OrderQueryEvent(String label) {

        this.label = label;
    }
}
