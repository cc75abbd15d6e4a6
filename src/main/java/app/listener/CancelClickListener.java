package app.listener;

import android.app.Dialog;
import android.view.View;

/**
 * Close or cancel button of a dialog: dismisses the dialog it was made for. kind is the tag the
 * caller passes; every kind acts the same.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CancelClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
