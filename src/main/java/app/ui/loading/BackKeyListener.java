package app.ui.loading;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Shared by every dialog that must ignore the back key; the listener holds no state.
     */
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key code 4 is the back key. Returning true consumes it, and all other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
