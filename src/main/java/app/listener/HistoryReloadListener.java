/*
 * Retry click for the history screen: it resets pageIndex to 1 and asks the activity to request
 * the ranking again from the first page.
 */
package app.listener;

import android.view.View;

import com.galsavel.gameapp.ui.activity.game.HistoryActivity;

public final class HistoryReloadListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryReloadListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.pageIndex = 1;
        activity.requestRanking();
    }
}
