/*
 * Opens the game detail screen for a recommended game. A valid click first writes the game's id
 * into the adapter's itemCount field, then starts GameInfoActivity from the adapter's context. A
 * rapid click only shows a toast asking the user not to click again.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.GuessYouLikeBean;

public final class GuessYouLikeClickListener extends ThrottledClickListener {
    public final GuessYouLikeBean game;
    public final GuessYouLikeAdapter guessAdapter;

    public GuessYouLikeClickListener(GuessYouLikeAdapter guessAdapter1, GuessYouLikeBean game1) {
        super();
        this.guessAdapter = guessAdapter1;
        this.game = game1;
    }

    @Override
    public void onValidClick(View view) {
        this.guessAdapter.itemCount = this.game.id;
        Intent intent = new Intent(this.guessAdapter.context, GameInfoActivity.class);
        // Concatenating with an empty string stores the id as a String extra under "game_id", so
        // the receiving screen must read it as a string.
        intent.putExtra("game_id", guessAdapter.itemCount + "");
        this.guessAdapter.context.startActivity(intent);
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
