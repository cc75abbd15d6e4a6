/*
 * Back handling for the transaction record screen: a click on the back icon finishes the activity,
 * and clicks from any other view id are ignored.
 */
package app.transaction.ui;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionRecordActivity;

public final class TransactionRecordClickListener implements View.OnClickListener {
    public final TransactionRecordActivity activity;
    public TransactionRecordClickListener(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            activity.finish();
        }
    }
}
