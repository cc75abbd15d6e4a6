/*
 * Handles two kinds of taps on a coupon row: claiming the coupon or opening its details. Which one
 * runs depends only on which constructor was used, since both constructors take the same parameter
 * types in a different order. The claim path posts to the coupon endpoint with the adapter's
 * callback, or opens login when there is no user.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.DetailsCouponDetailsActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.DetailsCouponAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import model.ActivityRewardBean;
import model.UserInfo;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import network.ApiUrls;
import network.NetKit;

/**
 * 游戏详情的详情优惠券列表的点击监听
 */
public final class CouponClickListener implements View.OnClickListener {

    private final int kind;
    private final DetailsCouponAdapter adapter;
    private final int position;
    private final ActivityRewardBean coupon;

    /**
     * Claim listener. Here position carries the claim status, with 0 meaning not yet claimed.
     */
    public CouponClickListener(DetailsCouponAdapter adapter, int position, ActivityRewardBean coupon) {
        this.kind = 0;
        this.adapter = adapter;
        this.position = position;
        this.coupon = coupon;
    }

    /**
     * Details listener. Here position is forwarded as the status extra under the receice key.
     */
    public CouponClickListener(DetailsCouponAdapter adapter, ActivityRewardBean coupon, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.coupon = coupon;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Status 1 shows an already-claimed toast. Any status other than 0 or 1 does
                // nothing.
                if (position != 0) {
                    if (position == 1) {
                        CommonUtils.showToast("已经领取了~");
                    }
                } else {
                    UserInfo user = AuthUtils.getUser();
                    if (user != null) {
                        HashMap<String, String> params = new HashMap<>();
                        // The coupon id becomes text through the builder that StringHelper
                        // returns. The params map and token are handed to that same helper call.
                        params.put("coupon_id",
                                app.util2.StringHelper.putAndStartBuilder(params, "token", user.token).append(coupon.getId()).append("")
                                .toString());
                        NetKit.post2(ApiUrls.GET_COUPON, adapter.callback, params, "getCoupon");
                    } else {
                        adapter.getContext().startActivity(new Intent(adapter.getContext(), LoginVerActivity.class));
                    }
                }
                break;
            default:
                Intent intent = new Intent(adapter.getContext(), DetailsCouponDetailsActivity.class);
                intent.putExtra("item", coupon);
                intent.putExtra("receice", position);
                adapter.getContext().startActivity(intent);
                break;
        }
    }
}
