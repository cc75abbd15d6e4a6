/*
 * Click listener that closes the history activity it holds by calling finish, whatever view is
 * clicked.
 */
package app.listener;

import android.view.View;

import com.galsavel.gameapp.ui.activity.game.HistoryActivity;

public final class HistoryFinishListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryFinishListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
