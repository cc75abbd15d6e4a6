package app.util2;

/**
 * The pages of the payment-password and rebate-submission flows, kept apart from AppManager's so
 * that closing one flow leaves the other's pages open.
 */
public final class ActivityInjector extends AppManager {

    private static ActivityInjector instance;

    private ActivityInjector() {
    }

    public static synchronized ActivityInjector getInstance() {
        if (instance == null) {
            instance = new ActivityInjector();
        }
        return instance;
    }
}
