package app.util2;

import android.app.Activity;
import android.view.View;

import statusbar.BarMetrics;
import statusbar.StatusBarManager;

/**
 * Immersive status bar for pages that draw their own top bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Makes the status bar transparent with dark icons and moves the page's status bar
     * placeholder or title bar down by the status bar's height.
     */
    public static void fitStatusBar(Activity activity, View bar) {
        StatusBarManager.with(activity).setDarkFont(true).apply();
        StatusBarManager.setTitleBar(activity, new BarMetrics(activity).statusBarHeight, bar);
    }

    /**
     * Lets the page draw behind a transparent status bar (image viewers).
     */
    public static void setTransparent(Activity activity) {
        StatusBarManager.with(activity).apply();
    }
}
