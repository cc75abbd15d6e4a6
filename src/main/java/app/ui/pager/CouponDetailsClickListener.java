package app.ui.pager;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CouponDetailsActivity;

/**
 * Back and "my cards" on the details of one of the user's coupons: back closes the screen, "my
 * cards" opens the coupon list.
 */
public final class CouponDetailsClickListener implements View.OnClickListener {
    public final CouponDetailsActivity activity;

    public CouponDetailsClickListener(CouponDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.tv_mycrads) {
            activity.startActivity(new Intent(activity, CardRollActivity.class));
        }
    }
}
