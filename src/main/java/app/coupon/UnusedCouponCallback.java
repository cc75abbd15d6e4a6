/*
 * Pages through coupons of type "1" for a CouNotUsedFragment: stop() loads page 1 tagged
 * "myCouponNotUsed" and start() loads the next page tagged "myCouponNotUsedLoadMore", both to the
 * fragment's requestCallback. Unlike the overdue tab, it uses the user already stored on the
 * fragment as is, so that user must be set before these calls or the login screen opens.
 */
package app.coupon;

import android.content.Intent;

import app.util2.StringHelper;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouNotUsedFragment;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

public final class UnusedCouponCallback implements Stoppable, Startable {
    public final CouNotUsedFragment fragment;

    public UnusedCouponCallback(CouNotUsedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // Reset even if no user is present, since it runs before the check.
        this.fragment.page = 1;
        if (this.fragment.user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", this.fragment.user.token);
            map.put("page", "1");
            map.put("type", "1");
            NetKit.post2(ApiUrls.COUPON_LIST, this.fragment.requestCallback, map, "myCouponNotUsed");
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        // Incremented first, so from page 2 this requests page 3.
        this.fragment.page += 1;
        if (this.fragment.user != null) {
            HashMap<String, String> map = new HashMap<>();
            // puts the token, then the page number as text
            StringHelper.putBuilt(StringHelper.putAndStartBuilder(map, "token", this.fragment.user.token), this.fragment.page, "", map, "page");
            map.put("type", "1");
            NetKit.post2(ApiUrls.COUPON_LIST, this.fragment.requestCallback, map, "myCouponNotUsedLoadMore");
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginVerActivity.class));
        }
    }
}
