package app.model;

/**
 * Posted after the nickname was saved on the server.
 */
public class NicknameChangedEvent {
}
