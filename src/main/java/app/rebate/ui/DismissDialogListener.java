/*
 * On any click, dismisses the dialog and then calls finishAll on the AppManager instance.
 */
package app.rebate.ui;

import android.app.AlertDialog;
import android.view.View;

import app.util2.AppManager;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppManager.getInstance().finishAll();
    }
}
