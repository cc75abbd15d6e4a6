/*
 * Handles clicks on the coupon details screen, dispatching on the clicked view's id. Back closes
 * the screen, the my-cards view opens the card list, and the receive view tries to claim the
 * coupon. A claim posts the token and coupon id, and the result goes to the activity's callback
 * under the getCoupon tag.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.DetailsCouponDetailsActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

public final class DetailsCouponClickListener implements View.OnClickListener {
    public final DetailsCouponDetailsActivity activity;

    public DetailsCouponClickListener(DetailsCouponDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.tv_mycrads) {
            activity.startActivity(new Intent(activity, CardRollActivity.class));
        } else if (id == R.id.tv_receive) {
            // State 0 sends the claim request and state 1 only shows an already-received toast;
            // any other value does nothing.
            int state = activity.receiveState;
            if (state == 0) {
                UserInfo u = AuthUtils.getUser();
                // With no stored user no request is sent, and the login screen opens instead.
                if (u != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", u.token);
                    map.put("coupon_id", activity.bean.getId() + "");
                    NetKit.post2(ApiUrls.GET_COUPON, activity.callback, map, "getCoupon");
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
            } else if (state == 1) {
                CommonUtils.showToast("已领取~");
            }
        }
    }
}
