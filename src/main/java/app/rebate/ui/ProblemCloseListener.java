/*
 * Finishes ProblemActivity on a click from any view it is attached to.
 */
package app.rebate.ui;

import android.view.View;

import com.galsavel.gameapp.ui.activity.order.ProblemActivity;

public final class ProblemCloseListener implements View.OnClickListener {
    public final ProblemActivity activity;

    public ProblemCloseListener(ProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
