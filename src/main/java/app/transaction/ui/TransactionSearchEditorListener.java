/*
 * Runs a search when the keyboard's search action fires on the transaction list screen. It stores
 * the trimmed box text as the activity keyword, calls performSearch with it and hides the
 * keyboard.
 */
package app.transaction.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util2.CommonUtils;
import com.galsavel.gameapp.ui.activity.transaction.TransactionListActivity;

public final class TransactionSearchEditorListener implements TextView.OnEditorActionListener {
    public final TransactionListActivity activity;
    public TransactionSearchEditorListener(TransactionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = app.util2.StringHelper.trimmedText(activity.editTextSearch);
            TransactionListActivity.performSearch(activity, activity.keyword);
            CommonUtils.hideKeyboard(activity);
            // Returning true marks the action as consumed; any other action returns false and gets
            // the default handling.
            return true;
        }
        return false;
    }
}
