/*
 * Claims a game gift from the game details list. ThrottledClickListener guards the taps, so quick
 * repeats show a warning toast instead. A valid tap posts the game id, gift id and token to the
 * gift endpoint when stock remains, and the adapter's callback takes the reply. A missing user or
 * token leads to the login screen.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.adapter.GameDetailsPresenterAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.GiftBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

/**
 * 游戏礼包的“领取礼包”的点击监听
 */
public final class GiftClaimListener extends ThrottledClickListener {
    
    private final GameDetailsPresenterAdapter adapter;
    private final GiftBean gift;
    /**
     * Fixed at construction, so a claim made through this listener does not lower it.
     */
    private final int stock;

    public GiftClaimListener(GameDetailsPresenterAdapter adapter, GiftBean gift, int stock) {
        this.adapter = adapter;
        this.gift = gift;
        this.stock = stock;
    }

    @Override
    public final void onValidClick(View v) {
        int id = gift.getId();
        int game_id = gift.getGame_id();
        UserInfo user = AuthUtils.getUser();
        try {
            // A null user makes this read throw, and the catch below opens login the same as a
            // null token does.
            if (user.token != null) {
                // Stock of zero or less shows the out-of-stock toast and sends nothing.
                if (stock > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("game_id", "" + game_id);
                    params.put("gift_id", "" + id);
                    params.put("token", "" + user.token);
                    NetKit.post2(ApiUrls.GET_GIFT, adapter.callback, params, "getGiftPost");
                } else {
                    CommonUtils.showToast("没库存了~");
                }
            } else {
                Intent intent = new Intent(adapter.getContext(), LoginVerActivity.class);
                adapter.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent(adapter.getContext(), LoginVerActivity.class);
            adapter.getContext().startActivity(intent);
        }
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
