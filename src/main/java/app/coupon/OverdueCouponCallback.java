/*
 * Pages through coupons of type "3" for a CouOverdueFragment: stop() refreshes from page 1 under
 * tag "myCouponOverdue" and start() fetches the next page under "myCouponOverdueLoadMore", both to
 * the fragment's requestCallback. Each request needs a logged-in user's token; without one, the
 * login screen is opened instead.
 */
package app.coupon;

import android.content.Intent;

import app.util2.StringHelper;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import app.util2.AuthUtils;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouOverdueFragment;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

/**
 * Same flow as the other coupon tabs, with type "3". Here the user is read again from
 * AuthUtils.getUser() before every request rather than kept from earlier.
 */
public final class OverdueCouponCallback implements Stoppable, Startable {
    public final CouOverdueFragment fragment;

    public OverdueCouponCallback(CouOverdueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // The page counter changes before the login check, so it is reset even when the login
        // screen opens instead.
        this.fragment.page = 1;
        this.fragment.user = AuthUtils.getUser();
        if (this.fragment.user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", this.fragment.user.token);
            // Sent as the literal "1", matching the page just set.
            map.put("page", "1");
            map.put("type", "3");
            NetKit.post2(ApiUrls.COUPON_LIST, this.fragment.requestCallback, map, "myCouponOverdue");
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        // For example, page 3 becomes 4 and page "4" is requested; a missing user still leaves the
        // counter advanced.
        this.fragment.page += 1;
        this.fragment.user = AuthUtils.getUser();
        if (this.fragment.user != null) {
            HashMap<String, String> map = new HashMap<>();
            // puts the token, then the page number as text
            StringHelper.putBuilt(StringHelper.putAndStartBuilder(map, "token", this.fragment.user.token), this.fragment.page, "", map, "page");
            map.put("type", "3");
            NetKit.post2(ApiUrls.COUPON_LIST, this.fragment.requestCallback, map, "myCouponOverdueLoadMore");
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginVerActivity.class));
        }
    }
}
