package callback;

/**
 * Closes the login screens once the password has been set.
 */
public interface SetPassListener {
    void finishAll();
}
