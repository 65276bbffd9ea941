package app.model;

/**
 * Event carrying the pay screen's op type in a public mutable field.
 */
public class OrderQueryEvent {

    public String opType;

    public OrderQueryEvent(String opType) {

        this.opType = opType;
    }
}
