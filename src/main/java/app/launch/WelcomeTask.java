/*
 * Runnable that runs one of two launch steps on WelcomeActivity, chosen by mode: mode 0 requests
 * the activity's required permissions through its permission launcher, and any other mode opens
 * the agreement screen.
 */
package app.launch;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.launcher.WelcomeActivity;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;

public final class WelcomeTask implements Runnable {

    /**
     * 0 requests permissions; any other value opens the agreement screen.
     */
    public final int mode;
    public final WelcomeActivity activity;

    public WelcomeTask(@NonNull WelcomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.permissionLauncher.launch(WelcomeActivity.REQUIRED_PERMISSIONS);
                break;
            }

            default: {
                // 跳隐私协议
                activity.startActivity(new Intent(activity, AgreementActivity.class));
                break;
            }
        }
    }
}
