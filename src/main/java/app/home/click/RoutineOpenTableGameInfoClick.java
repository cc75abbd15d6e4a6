/*
 * Opens GameInfoActivity for one routine open-table row on click. The Intent is built and started
 * from the adapter's Context and carries that row's game_id as its single extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.RoutineOpenTableAdapter;
import model.DownInfo;

public final class RoutineOpenTableGameInfoClick extends ThrottledClickListener {
    public final RoutineOpenTableAdapter adapter;
    public final DownInfo item;
    public RoutineOpenTableGameInfoClick(RoutineOpenTableAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // The "" concatenation stores the id as a String, so game_id 42 is sent as "42".
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
