/*
 * Opens GameInfoActivity for one selected-new-game row and then reports an analytics event. The
 * row data comes from a GameStartingBean, so the id is read from gameId rather than game_id.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.AnalyticsReporter;
import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.SelectedNewGameAdapter;
import model.GameStartingBean;

public final class SelectedNewGameInfoClick extends ThrottledClickListener {
    public final SelectedNewGameAdapter adapter;
    public final GameStartingBean item;
    public SelectedNewGameInfoClick(SelectedNewGameAdapter adapter, GameStartingBean item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // Prefixing "" converts gameId to a String extra, so 42 is sent as "42" under game_id.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", "" + item.gameId));
        // The report runs only after startActivity has been requested, with event code 3 and an
        // empty string, the same on every valid click.
        AnalyticsReporter.reportEvent(3, "");
    }
}
