/*
 * Posted by AppUtils.logoutOnAuthError; subscribers react to its type alone.
 */
package app.model;

/**
 * Empty class with only a no-argument constructor and no state.
 */
public class LogoutEvent {

    public LogoutEvent() {
    }
}
