/*
 * Finishes ProblemDetailsActivity only when the clicked view is iv_back; clicks from other views
 * it is attached to are ignored.
 */
package app.rebate.ui;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.order.ProblemDetailsActivity;

public final class ProblemDetailsBackListener implements View.OnClickListener {
    public final ProblemDetailsActivity activity;

    public ProblemDetailsBackListener(ProblemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            activity.finish();
        }
    }
}
