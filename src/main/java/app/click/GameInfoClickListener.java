/*
 * Opens the game details screen for a game row, with the game id placed in the intent through
 * StringHelper. Clicks go through ThrottledClickListener, so only the clicks it passes as valid
 * reach onValidClick.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ThrottledClickListener;

import model.DownInfo;

/**
 * 游戏类型界面的游戏创建Item的点击监听 (also a row of the bought-games list)
 */
public final class GameInfoClickListener extends ThrottledClickListener {
    
    private final BaseQuickAdapter adapter;
    private final DownInfo gameItem;

    public GameInfoClickListener(BaseQuickAdapter adapter, DownInfo gameItem) {
        this.adapter = adapter;
        this.gameItem = gameItem;
    }

    @Override
    public final void onValidClick(View v) {
        Context context = adapter.getContext();
        Intent intent = new Intent(adapter.getContext(), GameInfoActivity.class);
        // The helper receives an empty builder, the id, an empty string, the intent and the key
        // game_id. The intent it returns is the one started.
        context.startActivity(app.util2.StringHelper.putExtraBuilt(new StringBuilder(), gameItem.game_id, "", intent, "game_id"));
    }

    /**
     * Rapid repeat clicks are dropped silently here, unlike the gift listeners, which show a
     * toast.
     */
    @Override
    public final void onRapidClick() {
    }
}
