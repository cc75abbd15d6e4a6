/*
 * Opens the game detail screen for a tapped row of AllPlayActivity's list.
 */
package app.listener2;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;

import app.adapter.AdapterItemListener;

public final class AllPlayItemClickListener implements AdapterItemListener {

    public final AllPlayActivity activity;

    public AllPlayItemClickListener(AllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
        Intent intent = new Intent(activity, GameInfoActivity.class);
        // The id is read from activity.adapter's data at the tapped position, not from the adapter
        // argument, and is sent as a String via String.valueOf.
        intent.putExtra("game_id", String.valueOf(activity.adapter.getData().get(position).game_id));
        activity.startActivity(intent);
    }
}
