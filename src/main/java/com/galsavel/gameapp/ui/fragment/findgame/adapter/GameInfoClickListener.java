/*
 * Opens GameInfoActivity for one game from a ranking row, passing its game_id under the extra key
 * game_id and starting it from the adapter's context. It extends ThrottledClickListener:
 * onValidClick starts the activity, and onRapidClick shows a toast asking the user not to tap
 * repeatedly.
 */
package com.galsavel.gameapp.ui.fragment.findgame.adapter;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.DownInfo;

public final class GameInfoClickListener extends ThrottledClickListener {

    public final RankingRoutineAdapter adapter;
    public final DownInfo game;

    public GameInfoClickListener(RankingRoutineAdapter adapter, DownInfo game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onValidClick(View v) {
        Intent intent = new Intent(adapter.context, GameInfoActivity.class);
        intent.putExtra("game_id", game.game_id);
        adapter.context.startActivity(intent);
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
