package callback;

/**
 * Run by the login screens after a successful login, to continue what the user started.
 */
public interface LoginCallback2 {
    void onLoginSuccess();
}
