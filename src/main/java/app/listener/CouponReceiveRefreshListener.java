/*
 * Pages the coupon list of the receive screen. Pull-down and reload reset the activity's page to 1
 * and ask for the first page, while pull-up advances the page and asks for the next one. Each
 * request posts the user's token, the page and the game id to the coupon list endpoint, with a tag
 * that lets the shared callback tell a first page from a later one.
 */
package app.listener;

import com.galsavel.gameapp.ui.activity.game.CouponReceiveActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

public final class CouponReceiveRefreshListener implements
        Stoppable,
        Startable {
    public final CouponReceiveActivity activity;

    public CouponReceiveRefreshListener(CouponReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void stop() {
        //下拉
        activity.page = 1;
        // The token is read with no null check, so a stored user must exist when a refresh starts.
        UserInfo u = AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", u.token);
        map.put("page", "1");
        map.put("game_id", activity.gameId);
        NetKit.post2(ApiUrls.COUPON_LIST, activity.callback, map, "couponList");
    }

    @Override
    public final void start() {
        //上拉
        activity.page += 1;
        UserInfo u = AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", u.token);
        map.put("page", activity.page + "");
        map.put("game_id", activity.gameId);
        NetKit.post2(ApiUrls.COUPON_LIST, activity.callback, map, "couponListLoadMore");
    }

    /**
     * Sends the same first-page request as a pull-down, for callers outside the refresh gestures.
     */
    public final void reloadCouponList() {
        activity.page = 1;
        UserInfo u = AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", u.token);
        map.put("game_id", activity.gameId);
        map.put("page", "1");
        NetKit.post2(ApiUrls.COUPON_LIST, activity.callback, map, "couponList");
    }
}
