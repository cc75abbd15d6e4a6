/*
 * Pages through coupons of type "2" for a CouUsedFragment, sending results to the fragment's
 * callback field: stop() requests page 1 as "myCouponUsed" and start() requests the next page as
 * "myCouponUsedLoadMore". It relies on the user already stored on the fragment and opens
 * LoginVerActivity when that user is null.
 */
package app.coupon;

import android.content.Intent;

import app.util2.StringHelper;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouUsedFragment;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class UsedCouponCallback implements Stoppable, Startable {
    public final CouUsedFragment fragment;

    public UsedCouponCallback(CouUsedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // Set before the user check, so a refresh without a user still rewinds the counter.
        this.fragment.page = 1;
        if (this.fragment.user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", this.fragment.user.token);
            map.put("page", "1");
            map.put("type", "2");
            NetKit.post2(ApiUrls.COUPON_LIST, this.fragment.callback, map, "myCouponUsed");
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        // Advanced before the request; after a refresh, the first call asks for page 2.
        this.fragment.page += 1;
        if (this.fragment.user != null) {
            HashMap<String, String> map = new HashMap<>();
            // puts the token, then the page number as text
            StringHelper.putBuilt(StringHelper.putAndStartBuilder(map, "token", this.fragment.user.token), this.fragment.page, "", map, "page");
            map.put("type", "2");
            NetKit.post2(ApiUrls.COUPON_LIST, this.fragment.callback, map, "myCouponUsedLoadMore");
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginVerActivity.class));
        }
    }
}
