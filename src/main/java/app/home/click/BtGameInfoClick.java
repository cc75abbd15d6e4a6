/*
 * Opens GameInfoActivity for one row's DownInfo item when the row is clicked, starting it from the
 * adapter's Context with the item's id as an extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.BtAdapter;
import model.DownInfo;

public final class BtGameInfoClick extends ThrottledClickListener {
    public final BtAdapter adapter;
    public final DownInfo item;
    public BtGameInfoClick(BtAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // Concatenating with "" sends the id as a String extra under game_id, so an id of 42
        // arrives as "42".
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
