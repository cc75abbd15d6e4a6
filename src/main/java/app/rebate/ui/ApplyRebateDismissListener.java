/*
 * On any click, closes the dialog and then finishes ApplyRebateActivity.
 */
package app.rebate.ui;

import android.app.AlertDialog;
import android.view.View;

import com.galsavel.gameapp.ui.activity.order.ApplyRebateActivity;

public final class ApplyRebateDismissListener implements View.OnClickListener {
    public final ApplyRebateActivity activity;
    public final AlertDialog dialog;

    public ApplyRebateDismissListener(ApplyRebateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before its host activity finishes.
        dialog.dismiss();
        activity.finish();
    }
}
