/*
 * A marker event; its type is the whole message it carries.
 */
package app.model;

/**
 * Stateless class with just the default no-argument constructor.
 */
public class OrderVerifyEvent {

    public OrderVerifyEvent() {
    }
}
