/*
 * Opens GameInfoActivity for one EverybodyPlay row when it is clicked. The adapter supplies the
 * Context that both builds and starts the Intent, and the row's game_id is the single extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.EverybodyPlayAdapter;
import model.DownInfo;

public final class EverybodyPlayGameInfoClick extends ThrottledClickListener {
    public final EverybodyPlayAdapter adapter;
    public final DownInfo item;
    public EverybodyPlayGameInfoClick(EverybodyPlayAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // String concatenation makes the extra a String, so game_id 42 is stored as "42" rather
        // than as a number.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
