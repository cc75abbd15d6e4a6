/*
 * Shows the details of one coupon handed over in the intent and lets the user claim it. onCreate
 * reads the coupon bean and its receive state, fills the text views from the bean and styles the
 * claim button by that state, and a single DetailsCouponClickListener handles the back, my-cards
 * and claim views. The callback field handles a response tagged getCoupon: on a handled code of
 * 200 it restyles the button the same way the received state does, and in either case it shows the
 * server's msg as a toast. Failure and finish are ignored, which leaves the button as it was.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.listener.DetailsCouponClickListener;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import callback.ResultCallback;
import model.ActivityRewardBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsCouponDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_range)
    public TextView tvRange;
    @BindView(R.id.endtime)
    public TextView endtime;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.tv_term)
    public TextView tvTerm;
    @BindView(R.id.tv_receive)
    public TextView tv_receive;
    @BindView(R.id.iv_infinite_receive)
    public ImageView iv_infinite_receive;
    /**
     * Initial claim state from the receice extra: 0, which is also the default when the extra is
     * absent, shows the claim button; 1 shows the received style; any other value leaves the
     * layout's defaults.
     */
    public int receiveState;
    /**
     * The coupon shown, deserialized from the item extra; it is null if the extra is absent.
     */
    public ActivityRewardBean bean;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, statusBar);
        tvTableTitle.setText("优惠券详情");
        // Everything that touches bean sits inside this try, so a missing or wrong-typed item is
        // only logged and the remaining views keep their layout text, while the listeners below
        // are still attached.
        try {
            bean = (ActivityRewardBean) getIntent().getSerializableExtra("item");
            receiveState = getIntent().getIntExtra("receice", 0);
            tvAmount.setText("￥" + bean.getAmount());
            // Only the exact string 0.00 counts as no threshold; for example, 50.00 renders as
            // 满50.00可用.
            tvStartfee.setText(("0.00".equals(bean.getThreshold()) ? "无门槛" : ("满"+bean.getThreshold()+"可用")));
            tvName.setText(bean.getName());
            tvRange.setText("适用范围：" + bean.getRange());
            endtime.setText("有效期：" + bean.getClosetime());
            // The close time appears twice: with a validity prefix in endtime, and bare in
            // tvEndtime.
            tvEndtime.setText("" + bean.getClosetime());
            tvTerm.setText(bean.getActivity_end_time());
            tvCondition.setText(bean.getCondition());
            tvApplicable.setText(bean.getRange());
            tvInstructions.setText(bean.getReasons());
            switch (receiveState) {
                case 0:
                    tv_receive.setBackgroundResource(R.drawable.bg_details_coupon_receive_true);
                    tv_receive.setText("领取");
                    tv_receive.setTextColor(getResources().getColor(R.color.bg_white));
                    // Padding is reapplied after the background because setting a background
                    // drawable can replace the view's padding with the drawable's own; the values
                    // are raw pixels.
                    tv_receive.setPadding(15, 2, 15, 2);
                    tvStatesChecks.setVisibility(View.GONE);
                    break;
                case 1:
                    tv_receive.setBackgroundResource(R.drawable.bg_d0d0d0);
                    tv_receive.setText("已领取");
                    tv_receive.setTextColor(getResources().getColor(R.color.color_f9f9f9));
                    tv_receive.setPadding(15, 2, 15, 2);
                    tvStatesChecks.setVisibility(View.VISIBLE);
                    break;
            }
            // An is_term of 1 shows the infinite-receive image, and any other value hides it.
            if (bean.getIs_term() == 1) {
                iv_infinite_receive.setVisibility(View.VISIBLE);
            } else {
                iv_infinite_receive.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonUtils.logDebug("CouponDetailsActivity", e.toString());
        }
        // One listener instance serves all three clickable views.
        DetailsCouponClickListener listener = new DetailsCouponClickListener(this);
        tvMycrads.setOnClickListener(listener);
        ivBack.setOnClickListener(listener);

        tv_receive.setOnClickListener(listener);

    }

    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String flag) {
            // Only the getCoupon flag is handled; other flags are ignored.
            if (flag.equals("getCoupon")) {
                CommonUtils.logDebug("CouponDetailsActivity", "领取优惠券：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.optString("msg");
                    int code = jsonObject.optInt("code");
                    int responseCode = ErrorCodeHandler.handleCode(code);
                    // On 200 the button takes the same look as receiveState 1 in onCreate, but the
                    // receiveState field itself is not updated.
                    if (responseCode == 200) {
                        tv_receive.setBackgroundResource(R.drawable.bg_d0d0d0);
                        tv_receive.setText("已领取");
                        tv_receive.setTextColor(getResources().getColor(R.color.color_f9f9f9));
                        tv_receive.setPadding(15, 2, 15, 2);
                        tvStatesChecks.setVisibility(View.VISIBLE);
                        CommonUtils.showToast(msg);
                    } else {
                        // Any other handled code leaves the button unchanged and only shows msg.
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String error, String flag) {
        }

        @Override
        public void onFinish2() {
        }
    };

}
