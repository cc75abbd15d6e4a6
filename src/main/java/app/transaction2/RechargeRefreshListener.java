/*
 * Drives paging for the RechargeFragment's spend-order list. stop reloads from page 1 and start
 * fetches the next page. Both post to ApiUrls.SPEND_ORDER with order_type 1 and the user's token,
 * and both deliver the result to the fragment's shared callback under different tags. The page
 * counter lives on the fragment, so both methods share it. With no logged-in user, a toast is
 * shown and the login screen is opened instead.
 */
package app.transaction2;

import android.content.Intent;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.fragment.RechargeFragment;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import comment.CommentViewUtils;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

/**
 *
 * This is for Recharge fragment refresh listener
 */

public final class RechargeRefreshListener implements Stoppable, Startable {

    public final RechargeFragment fragment;

    public RechargeRefreshListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets paging. For example, with page at 4, it becomes 1 and the request sends "1", tagged
     * getSpendOrder.
     */
    @Override
    public void stop() {
        UserInfo userInfo = AuthUtils.getUser();
        fragment.page = 1;
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            String token = userInfo.token;
            map.put("page", "" + fragment.page);
            CommentViewUtils.appendPutMap(new StringBuilder(), token, "", map, "token");
            map.put("order_type", "1");
            NetKit.post2(ApiUrls.SPEND_ORDER, fragment.callback, map, "getSpendOrder");
        } else {
            CommonUtils.showToast("请先登录");
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        UserInfo userInfo = AuthUtils.getUser();
        // The counter advances before the login check, for example from 1 to 2, and the request
        // then sends "2", tagged getSpendOrderLoadMore.
        fragment.page++;
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            String token = userInfo.token;
            map.put("page", "" + fragment.page);
            CommentViewUtils.appendPutMap(new StringBuilder(), token, "", map, "token");
            map.put("order_type", "1");
            NetKit.post2(ApiUrls.SPEND_ORDER, fragment.callback, map, "getSpendOrderLoadMore");
        } else {
            CommonUtils.showToast("请先登录");
            fragment.startActivity(new Intent(fragment.getActivity(), LoginVerActivity.class));
        }
    }
}
