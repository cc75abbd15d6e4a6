/*
 * Builds a full-screen Dialog with bottom gravity from a view in the dialog_style theme, without
 * showing it; AdManager passes the result to DialogStack.
 */
package com.galsavel.gameapp.uitls.shadow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galsavel.gameapp.R;

public class DialogUtils {

    public static Dialog show(Context context, View view, boolean isQuestDialog) {
        Dialog dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(view);
        // The window's attributes are widened to MATCH_PARENT in both directions and written back
        // with setAttributes so the window applies them.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // A non-Activity context gets an application-level window type. The later setType replaces
        // the first one: TYPE_APPLICATION_OVERLAY from API 26, TYPE_TOAST above API 18,
        // TYPE_SYSTEM_ALERT otherwise.
        if (!(context instanceof Activity)) {
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else if (Build.VERSION.SDK_INT > 18) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_TOAST);
            } else {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        // A quest dialog turns off cancelling, so back presses and outside touches don't close it
        // and it must be dismissed in code.
        if (isQuestDialog) {
            dialog.setCancelable(false);
            dialog.setOnKeyListener((dialog1, keyCode, event) ->
                    event.getAction() == 4);
        }
        return dialog;
    }

}
