/*
 * Opens GameInfoActivity for the game of one weekly gift row when its image is tapped, passing the
 * id read back from the image's tag.
 */
package com.galsavel.gameapp.ui.activity.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;

import model.WeekGiftBean;

public final class GameClickListener implements View.OnClickListener {

    public final WeekReceiveAdapter adapter;
    public final WeekGiftBean gameItem;

    public final WeekReceiveAdapter.ViewHolder viewHolder;

    public GameClickListener(WeekReceiveAdapter adapter, WeekGiftBean gameItem, WeekReceiveAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.gameItem = gameItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        //把游戏 id 设为图片的标记，跳转详情页时取出
        String game_id = String.valueOf(gameItem.getGame_id());
        viewHolder.iv_game.setTag(game_id);

        // The adapter sets this listener on iv_game, so v is that image and its tag is the id
        // stored just above; for example, id 42 is sent as the String "42".
        String gameId = String.valueOf(v.getTag());
        Context context = v.getContext();
        context.startActivity(new Intent(context, GameInfoActivity.class).putExtra("game_id", gameId));
    }
}
