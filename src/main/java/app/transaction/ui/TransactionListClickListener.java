/*
 * Handles clicks on the transaction search screen. Cancel finishes the activity. The delete icon
 * removes every stored TransactionSearchHistory row through dbManager and reloads the history. The
 * clear icon reloads the history, empties the search box and swaps the results view back for the
 * history view.
 */
package app.transaction.ui;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionListActivity;
import model.TransactionSearchHistory;
import org.xutils.ex.DbException;

public final class TransactionListClickListener implements View.OnClickListener {
    public final TransactionListActivity activity;
    public TransactionListClickListener(TransactionListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                activity.finish();
                break;
            case R.id.iv_delete:
                try {
                    activity.dbManager.delete(TransactionSearchHistory.class);
                    // The reload runs only when the delete succeeds; on a DbException the trace is
                    // printed and the shown history stays as it was.
                    activity.loadSearchHistory();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_del:
                activity.loadSearchHistory();
                activity.editTextSearch.setText("");
                // History list and tags are shown, while the results list, hot label and error
                // layout are hidden.
                activity.relativeHistoryList.setVisibility(View.VISIBLE);
                activity.flexBoxLayoutHos.setVisibility(View.VISIBLE);
                activity.smartRec.setVisibility(View.GONE);
                activity.tv_hot.setVisibility(View.GONE);
                activity.layoutError.setVisibility(View.GONE);
                break;
        }
    }
}
