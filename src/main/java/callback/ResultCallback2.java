package callback;

/**
 * Marks the object SetNewPasswordActivity keeps to close the forgot-password screen.
 */
public interface ResultCallback2 {
}
