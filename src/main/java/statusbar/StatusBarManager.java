package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the window draws behind a transparent status bar, with dark or light
 * icons; setTitleBar moves the given bars down by the status bar's height.
 */
public final class StatusBarManager {

    private final Activity activity;

    private boolean darkFont;

    private StatusBarManager(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarManager with(Activity activity) {
        return new StatusBarManager(activity);
    }

    /**
     * true: dark status bar icons, for light page tops.
     */
    public StatusBarManager setDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Adds statusBarHeight to each view's top padding, and to its height where that is fixed, so
     * that its content sits below the status bar. Null views are skipped.
     */
    public static void setTitleBar(Activity activity, int statusBarHeight, View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height >= 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
