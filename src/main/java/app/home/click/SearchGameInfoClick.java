/*
 * Opens GameInfoActivity for one search-result row when it is clicked. The adapter's Context
 * builds and starts the Intent, and the row's game_id is passed as the only extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.SearchAdapter;
import model.DownInfo;

public final class SearchGameInfoClick extends ThrottledClickListener {
    public final SearchAdapter adapter;
    public final DownInfo item;
    public SearchGameInfoClick(SearchAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // The id is sent as a String because of the concatenation: 42 becomes "42" under game_id.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
