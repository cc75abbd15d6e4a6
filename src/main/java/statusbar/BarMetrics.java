package statusbar;

import android.app.Activity;

import com.galsavel.gameapp.uitls.Utils;

/**
 * The system bar sizes of an activity's window.
 */
public final class BarMetrics {

    public final int statusBarHeight;

    public BarMetrics(Activity activity) {
        statusBarHeight = Utils.getStatusHeight(activity);
    }
}
