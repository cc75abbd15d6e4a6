/*
 * Keeps a process-wide list of open activities so they can be closed together: push appends an
 * activity, and finishAll removes and finishes each non-null entry in list order. The single
 * instance comes from getInstance and is created on the first call.
 */
package app.util2;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityStack {
    public static ActivityStack instance;
    /**
     * Holds strong references until finishAll runs; entries stay in push order and the same
     * activity may be added twice.
     */
    public final ArrayList<Activity> activities = new ArrayList<Activity>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    public final void push(Activity activity) {
        CommonUtils.logDebug("ActivityControlPaySuccessFinished", "add:" + activity.toString());
        activities.add(activity);
    }

    public final void finishAll() {
        try {
            CommonUtils.logDebug("ActivityControlPaySuccessFinished", "mList.size() = " + activities.size());
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (activity != null) {
                    CommonUtils.logDebug("ActivityControlPaySuccessFinished", "closeAll:" + activity.toString());
                    activities.remove(activity);

                    activity.finish();

                    // Removing before finishing shifts the next element into this slot, so
                    // stepping i back by one keeps it from being skipped.
                    i--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
