/*
 * One click listener class serves four search-screen actions, chosen by the mode fixed at
 * construction. Mode 0 closes the screen, 1 submits the typed query, and 2 clears stored search
 * history. Any other value resets the screen to its history view.
 */
package app.listener2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.ui.activity.home.SearchActivity;

import java.util.ArrayList;

import org.xutils.ex.DbException;

import app.util2.CommonUtils;
import model.DownInfo;
import model.SearchHistory;

public final class SearchClickListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final int mode;

    public SearchClickListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        SearchActivity thisActivity;
        switch (this.mode) {
            case 0:
                activity = this.activity;
                activity.finish();
                break;
            case 1:
                thisActivity = this.activity;
                // hintText is set to the trimmed input before onSearchSubmit, so the activity
                // searches the same query it stores.
                thisActivity.hintText = thisActivity.editTextSearch.getText().toString().trim();
                thisActivity.onSearchSubmit(thisActivity.hintText);
                CommonUtils.hideKeyboard(this.activity);
                break;
            case 2:
                thisActivity = this.activity;
                try {
                    // Clears SearchHistory through the database's delete(Class) call; if that
                    // throws, the error is printed and the list is not reloaded.
                    thisActivity.database.delete(SearchHistory.class);
                    thisActivity.loadSearchHistory();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            default:
                thisActivity = this.activity;
                thisActivity.loadSearchHistory();
                thisActivity.editTextSearch.setText("");
                // The official suggestion replaces hintText only when it is non-empty; otherwise
                // the previous hint stays.
                if (!TextUtils.isEmpty(thisActivity.searchFindBean.getOfficial())) {
                    thisActivity.hintText = thisActivity.searchFindBean.getOfficial();
                }

                ArrayList<DownInfo> rows = new ArrayList<>();
                // An empty list clears old results before the history layout is shown and the
                // result views are hidden.
                thisActivity.searchAdapter.setNewData(rows);
                thisActivity.searchLayout.setVisibility(View.VISIBLE);
                thisActivity.recyclerView.setVisibility(View.GONE);
                thisActivity.missingLayout.setVisibility(View.GONE);
                thisActivity.smartRefreshLayout.setVisibility(View.GONE);
                break;
        }

    }
}
