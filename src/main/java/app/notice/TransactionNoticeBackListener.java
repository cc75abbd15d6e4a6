/*
 * Finishes the TransactionNoficeActivity when the clicked view has the id iv_back. Clicks on any
 * other view it is attached to are ignored.
 */
package app.notice;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.message.TransactionNoficeActivity;

public final class TransactionNoticeBackListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            this.activity.finish();
        }

    }

    public TransactionNoticeBackListener(TransactionNoficeActivity activity) {
        super();
        this.activity = activity;
    }

    public final TransactionNoficeActivity activity;

}
