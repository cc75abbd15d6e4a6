/*
 * Finishes the TransactionNoficeDetailsActivity when the clicked view has the id iv_back. Clicks
 * on any other view it is attached to are ignored.
 */
package app.notice;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.message.TransactionNoficeDetailsActivity;

public final class TransactionDetailsBackListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            this.activity.finish();
        }

    }

    public TransactionDetailsBackListener(TransactionNoficeDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    public final TransactionNoficeDetailsActivity activity;

}
