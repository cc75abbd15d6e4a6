/*
 * Starts GameInfoActivity for one open-table row when it is clicked. The adapter's Context is used
 * both to build the Intent and to launch it, and the row's id is the only extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.BtOpenTableAdapter;
import model.DownInfo;

public final class BtOpenTableGameInfoClick extends ThrottledClickListener {
    public final BtOpenTableAdapter adapter;
    public final DownInfo item;
    public BtOpenTableGameInfoClick(BtOpenTableAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // The id becomes a String through concatenation, so 42 is sent as "42" under the key
        // game_id.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
