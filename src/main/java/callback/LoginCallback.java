package callback;

/**
 * Told by LoginStateReceiver when the login state broadcast arrives.
 */
public interface LoginCallback {
    void onLoginStateChanged();
}
