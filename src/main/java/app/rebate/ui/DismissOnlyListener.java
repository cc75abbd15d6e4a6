/*
 * Dismisses the given dialog on any click, with no other effect.
 */
package app.rebate.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DismissOnlyListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissOnlyListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
