/*
 * Click listener for PlugInScreenH5Activity whose action is fixed by mode at construction: mode 0
 * calls the activity's handleClick, and any other mode finishes the activity.
 */
package app.web;

import android.view.View;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.web.PlugInScreenH5Activity;

public final class PlugInClickListener implements View.OnClickListener {

    /**
     * Only 0 is singled out; every other value closes the screen.
     */
    public final int mode;
    public final PlugInScreenH5Activity activity;

    public PlugInClickListener(@NonNull PlugInScreenH5Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.handleClick();
                break;
            }

            default: {
                activity.finish();
                break;
            }
        }
    }
}
