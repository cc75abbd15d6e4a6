/*
 * Handles two buttons of a dialog over SubmitRebateActivity, and both dismiss it first. tv_back
 * then calls finishAll on ActivityInjector, while rel_item finishes this activity alone; other ids
 * are ignored.
 */
package app.rebate.ui;

import android.app.AlertDialog;
import android.view.View;

import app.util2.ActivityInjector;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.order.SubmitRebateActivity;

public final class SubmitRebateDialogListener implements View.OnClickListener {
    public final SubmitRebateActivity activity;
    public final AlertDialog dialog;

    public SubmitRebateDialogListener(SubmitRebateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                dialog.dismiss();
                // Calls finishAll on the ActivityInjector instance rather than finishing only this
                // activity.
                ActivityInjector.getInstance().finishAll();
                break;
            case R.id.rel_item:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
