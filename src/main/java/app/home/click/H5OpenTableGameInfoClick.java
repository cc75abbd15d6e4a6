/*
 * Opens GameInfoActivity for one H5 open-table row when it is clicked. The Intent is created and
 * started from the adapter's Context and carries the row's game_id as its only extra.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.H5OpenTableAdapter;
import model.DownInfo;

public final class H5OpenTableGameInfoClick extends ThrottledClickListener {
    public final H5OpenTableAdapter adapter;
    public final DownInfo item;
    public H5OpenTableGameInfoClick(H5OpenTableAdapter adapter, DownInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onRapidClick() {
    }
    @Override
    public final void onValidClick(View v) {
        // Concatenating "" makes the extra a String, so an id of 42 is sent as "42" under game_id.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), GameInfoActivity.class)
                .putExtra("game_id", item.game_id + ""));
    }
}
