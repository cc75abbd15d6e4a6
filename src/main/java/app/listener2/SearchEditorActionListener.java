/*
 * Runs a search when the keyboard's search action fires in SearchActivity's input.
 */
package app.listener2;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galsavel.gameapp.ui.activity.home.SearchActivity;

import app.util2.CommonUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case (EditorInfo.IME_ACTION_SEARCH):
                // The guard checks the current hintText, not the field; once past it, hintText is
                // overwritten with the trimmed field text, which may be empty.
                if (!TextUtils.isEmpty(this.activity.hintText)) {
                    //通过名字直接搜索游戏
                    this.activity.hintText = this.activity.editTextSearch.getText().toString().trim();
                    this.activity.onSearchSubmit(this.activity.hintText);
                    CommonUtils.hideKeyboard(this.activity);
                }
            default:
        }
        // Returning false leaves the event unconsumed for every action.
        return false;
    }
}
