package app.card;

import android.content.Intent;

import androidx.core.util.Consumer;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.card.NewcomerAwardActivity;

import java.util.HashMap;

import app.data.Coupon;
import app.http2.HttpClient;
import app.util2.AuthUtils;
import app.util2.StringHelper;
import model.UserInfo;
import network.ApiUrls;

/**
 * The newcomer-award list's item tap (kind 3, on NewcomerAwardActivity): claims the tapped coupon.
 * The coupon's id is kept in the screen's currentPage, where NewcomerAwardObserver (mode 1) finds
 * the row to mark received when the answer arrives in messageLiveData. A guest is sent to log in.
 */
public final class CouponClaimListener implements Consumer<Coupon> {
    public final int kind;
    public final Object owner;

    public CouponClaimListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Coupon coupon) {
        NewcomerAwardActivity activity = (NewcomerAwardActivity) owner;
        UserInfo user = AuthUtils.getUser();
        if (user == null) {
            activity.startActivity(new Intent(activity, LoginVerActivity.class));
            return;
        }
        activity.currentPage = coupon.getId();
        HashMap<String, String> params = StringHelper.mapOf("token", user.token);
        params.put("coupon_id", String.valueOf(coupon.getId()));
        HttpClient.getInstance().post(ApiUrls.COUPON_NEWONE_GET, params, activity.viewModel.messageLiveData);
    }
}
