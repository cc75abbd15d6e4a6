/*
 * Builds a full-screen dialog in the app's dialog style around a given view. It can be made
 * uncancelable so that the back key is ignored.
 */
package app.ads;

import android.view.Gravity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.loading.BackKeyListener;
import com.galsavel.gameapp.R;

public final class DialogFactory {
    public DialogFactory() {
    }

    public static Dialog createDialog(Context context, View view, boolean notCancelable) {
        Dialog dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(view);
        // Width and height are set to MATCH_PARENT so the content fills the window, and the
        // content is aligned to the bottom.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        Window window = dialog.getWindow();
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        // A context that is not an Activity has no window token, so the window type is set; the
        // second setType call replaces the first.
        if (!(context instanceof Activity)) {
            window.setType(2008);
            window.setType(2005);
        }
        // Uncancelable dialogs also get BackKeyListener so that key presses are handled by that
        // listener.
        if (notCancelable) {
            dialog.setCancelable(false);
            dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        }
        return dialog;
    }
}
