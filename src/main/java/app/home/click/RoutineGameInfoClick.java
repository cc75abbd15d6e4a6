/*
 * Launches GameInfoActivity for one routine-list row when it is clicked. The adapter's Context is
 * used both to build the Intent and to start it, and the row's game_id is the only extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.RoutineAdapter;
import model.DownInfo;

public final class RoutineGameInfoClick extends ThrottledClickListener {
    public final RoutineAdapter adapter;
    public final DownInfo item;
    public RoutineGameInfoClick(RoutineAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // game_id is turned into a String by concatenation, so 42 arrives as "42" under the key
        // game_id.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
