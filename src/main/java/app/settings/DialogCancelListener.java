package app.settings;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of a confirmation dialog: closes it.
 */
public final class DialogCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
