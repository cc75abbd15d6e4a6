/*
 * Drives paging for the expired-gifts list. start() advances the fragment's shared page counter
 * and posts a request for that page with the user's token and type "1". The fragment is the
 * callback, and the tag "getmyGiftListMore" lets it tell this reply apart. stop() hands control
 * back to the fragment's initData().
 */
package app.gift.listener;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import com.galsavel.gameapp.ui.activity.gifts.fragment.GiftExpiredFragment;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

/*
 礼包失效界面 列表加载
 */
public final class GiftExpiredLoadListener implements Stoppable, Startable {
    private final GiftExpiredFragment fragment;

    public GiftExpiredLoadListener(GiftExpiredFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        fragment.initData();
    }

    @Override
    public void start() {
        // The counter moves before the login check, so it advances even when no request is sent.
        fragment.page++;
        UserInfo user1 = AuthUtils.getUser();
        if (user1 != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", fragment.page + "");
            map.put("token", user1.token + "");
            map.put("type", "1");
            NetKit.post2(ApiUrls.myGiftList, fragment, map, "getmyGiftListMore");
        } else {
            CommonUtils.showToast("请先登录");
        }
    }

}
