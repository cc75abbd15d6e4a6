/*
 * Keeps the activity's hintText in step with the search box after each edit; the before and during
 * hooks do nothing.
 */
package app.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galsavel.gameapp.ui.activity.home.SearchActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SearchActivity thisActivity;
        // Non-empty text is stored untrimmed; emptied text falls back to the official suggestion,
        // and if that is empty too hintText keeps its old value, e.g. deleting "a" leaves "a".
        if (editable.length() > 0) {
            this.activity.hintText = editable.toString();
        } else if (!TextUtils.isEmpty(this.activity.searchFindBean.getOfficial())) {
            thisActivity = this.activity;
            thisActivity.hintText = this.activity.searchFindBean.getOfficial();
        }

    }
}
