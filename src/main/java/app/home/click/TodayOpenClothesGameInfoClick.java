/*
 * Launches GameInfoActivity for one TodayOpenClothes row when it is clicked. The adapter's Context
 * is used to build and start the Intent, which carries the row's game_id as its only extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.TodayOpenClothesAdapter;
import model.DownInfo;

public final class TodayOpenClothesGameInfoClick extends ThrottledClickListener {
    public final TodayOpenClothesAdapter adapter;
    public final DownInfo item;
    public TodayOpenClothesGameInfoClick(TodayOpenClothesAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // Concatenation makes the extra a String, so a game_id of 42 is delivered as "42".
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
