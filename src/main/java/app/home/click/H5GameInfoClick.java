/*
 * Starts GameInfoActivity for one H5 row on click, using the adapter's Context to build and launch
 * an Intent that carries the row's game_id.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.H5Adapter;
import model.DownInfo;

public final class H5GameInfoClick extends ThrottledClickListener {
    public final H5Adapter adapter;
    public final DownInfo item;
    public H5GameInfoClick(H5Adapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // The id goes out as a String: game_id 42 becomes "42" under the key game_id.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
