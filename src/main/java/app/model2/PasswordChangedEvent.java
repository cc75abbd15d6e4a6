package app.model2;

/**
 * Posted on the event bus once the password was changed (and the user logged out); the screens
 * that led there close themselves.
 */
public final class PasswordChangedEvent {
}
