/*
 * When the web game popup is dismissed, sets the activity's titleVisible flag to true and its
 * fullScreen flag to false.
 */
package app.listener;

import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.game.WebGameActivity;

public final class WebGameDismissListener implements PopupWindow.OnDismissListener {
    public final WebGameActivity activity;

    public WebGameDismissListener(WebGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.titleVisible = true;
        activity.fullScreen = false;
    }
}
