/*
 * Details screen for one coupon. It reads a NotUsedCouponBean from the "item" extra and a receive
 * state from the "receice" extra, then fills its text views from the bean. The state picks the
 * status badge: 0 shows a claim button, and 1 shows a received label with a checks line. Any
 * failure while reading or filling is caught and logged, and the click listener is attached either
 * way.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.coupon2.NotUsedCouponBean;
import app.ui.pager.CouponDetailsClickListener;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

public class CouponDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_startfee)
    public TextView tvStartfee;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_states_checks)
    public TextView tvStatesChecks;
    @BindView(R.id.tv_mycrads)
    public TextView tvMycrads;
    @BindView(R.id.tv_condition)
    public TextView tvCondition;
    @BindView(R.id.tv_endtime)
    public TextView tvEndtime;
    @BindView(R.id.tv_applicable)
    public TextView tvApplicable;
    @BindView(R.id.tv_instructions)
    public TextView tvInstructions;

    @BindView(R.id.endtime)
    public TextView endtime;
    @BindView(R.id.tv_range)
    public TextView tvRange;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;

    /**
     * Log tag used when filling the views fails.
     */
    public String tag = "CouponDetailsActivity";

    public NotUsedCouponBean coupon;
    /**
     * 0 when the "receice" extra is absent. CouNotUsedItemClickListener sends 1.
     */
    public int receiveState;
    @BindView(R.id.tv_term)
    public TextView tvTerm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        // Must come after setContentView, since the fields bound here are used right below.
        ButterKnife.bind(CouponDetailsActivity.this);

        StatusBarUtils.fitStatusBar(this, statusBar);

        tvTableTitle.setText("优惠券详情");

        // Any exception, such as a null bean when the "item" extra is missing, skips the rest of
        // this block. Views not yet set keep their layout defaults.
        try {
            coupon =  (NotUsedCouponBean) getIntent().getSerializableExtra("item");
            receiveState = getIntent().getIntExtra("receice",0);
            // Prefixes the amount with the full-width yuan sign ￥.
            tvAmount.setText("￥" + coupon.getAmount());
            // Exact "0.00" shows 无门槛. Otherwise, e.g. "30.00" shows 满30.00可用.
            tvStartfee.setText("0.00".equals(coupon.getStartfee()) ? "无门槛" :"满"+coupon.getStartfee() + "可用");
            tvName.setText(coupon.getName());
            tvRange.setText("适用范围：" + coupon.getRange());
            tvEndtime.setText(coupon.getClosetime());
            endtime.setText("有效期至：" + coupon.getClosetime());
            // A null activity end time shows as empty rather than the text "null".
            tvTerm.setText(coupon.getActivityEndTime() != null ? coupon.getActivityEndTime() : "");
            tvCondition.setText(coupon.getCondition());
            tvApplicable.setText(coupon.getRange());
            tvInstructions.setText(coupon.getReasons());
            // Only 0 and 1 are handled. Any other state leaves the status view and the checks line
            // as the layout defines them.
            switch (receiveState) {
                case 0:
                    this.tvStatus.setBackgroundResource(R.drawable.bg_details_coupon_receive_true);
                    this.tvStatus.setText("立即领取");
                    this.tvStatus.setTextColor(getResources().getColor(R.color.bg_white));
                    // Narrow horizontal padding, 3 against 15 in the received case, for the claim
                    // badge.
                    this.tvStatus.setPadding(3,2,3,2);
                    // Hides the checks line while the coupon is still to be claimed.
                    tvStatesChecks.setVisibility(View.GONE);
                    break;
                case 1:
                    this.tvStatus.setBackgroundResource(R.drawable.bg_details_coupon_receive_false);
                    this.tvStatus.setText("已领取");
                    this.tvStatus.setTextColor(getResources().getColor(R.color.color_tv_setpass));
                    this.tvStatus.setPadding(15,2,15,2);
                    // Shows the checks line once the coupon counts as received.
                    tvStatesChecks.setVisibility(View.VISIBLE);
                    break;
            }
        }catch (Exception e){
            // Only logs the error. The screen stays open with whatever was filled before the
            // failure.
            CommonUtils.logDebug(tag,e.toString());
        }

        // One listener instance serves both the my-coupons text and the back icon, so it must tell
        // them apart by the clicked view.
        CouponDetailsClickListener couponClickListener  = new CouponDetailsClickListener(this);
        tvMycrads.setOnClickListener(couponClickListener);
        ivBack.setOnClickListener(couponClickListener);
    }
}
