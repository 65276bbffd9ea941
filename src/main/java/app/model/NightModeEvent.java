/*
 * A marker event: receivers learn only that it was posted.
 */
package app.model;

/**
 * Carries no state and has only a no-argument constructor.
 */
public class NightModeEvent {

    public NightModeEvent() {
    }
}
