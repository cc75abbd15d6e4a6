/*
 * Opens GameInfoActivity for a tapped row of SpecialInfoActivity's list.
 */
package app.listener2;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialInfoActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.SpecialAdapter;

import app.adapter.AdapterItemListener;
import model.DownInfo;

public final class SpecialItemClickListener implements AdapterItemListener, SpecialAdapter.SpecialItemListener {

    public final SpecialInfoActivity activity;

    public SpecialItemClickListener(SpecialInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, int position) {
        // The row comes from activity.adapter, not the adapter argument, and is cast to DownInfo;
        // game_id is put as is, so the extra's type matches that field rather than the String the
        // other listeners send.
        this.activity.startActivity(new Intent(this.activity, GameInfoActivity.class).
                putExtra("game_id", ((DownInfo) this.activity.adapter.getData().get(position)).game_id));
    }

}
