/*
 * Finishes the OfficalNoficeDetailsActivity when the clicked view has the id iv_back. Clicks on
 * any other view it is attached to are ignored.
 */
package app.notice;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.message.OfficalNoficeDetailsActivity;

public final class NoticeDetailsBackListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }

    }

    public NoticeDetailsBackListener(OfficalNoficeDetailsActivity activity) {
        this.activity = activity;

    }


    public final OfficalNoficeDetailsActivity activity;


}
