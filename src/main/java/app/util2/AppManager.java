package app.util2;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The pages of a flow (profile editing, rebate applying, selling an account...), so that the flow
 * can close them together when it is done. Unlike ActivityStack (the payment pages), pages stay
 * listed until they are finished through this registry.
 */
public class AppManager {

    private static AppManager instance;

    private final ActivityStack pages = new ActivityStack();

    protected AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        pages.push(activity);
    }

    /**
     * Finishes the page added last.
     */
    public void finishActivity() {
        ArrayList<Activity> list = pages.activities;
        if (!list.isEmpty()) {
            list.remove(list.size() - 1).finish();
        }
    }

    public void finishAll() {
        pages.finishAll();
    }
}
