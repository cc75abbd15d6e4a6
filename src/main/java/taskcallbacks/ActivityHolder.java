package taskcallbacks;

import com.galsavel.gameapp.ui.activity.task.WeekReceiveActivity;

import callback.LoginCallback;

/**
 * Gives the weekly-gift list's adapter and login receiver their screen: after a login-state change
 * the list reloads from page 1 with the new login.
 */
public final class ActivityHolder implements LoginCallback {

    public final WeekReceiveActivity activity;

    public ActivityHolder(WeekReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginStateChanged() {
        activity.page = 1;
        activity.loadGiftList();
    }
}
