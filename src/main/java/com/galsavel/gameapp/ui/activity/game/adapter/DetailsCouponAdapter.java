/*
 * Renders ActivityRewardBean coupons as list rows and handles the reply to a coupon claim. convert
 * fills in the threshold, range, validity and price, styles the claim button from the receive
 * state, and attaches CouponClickListener instances to both the button and the whole row. callback
 * handles the claim reply: for a "getCoupon" reply whose code is 200 after ErrorCodeHandler, it
 * asks the constructor's listener to reload the coupon list.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.listener.CouponReceiveRefreshListener;
import app.click.CouponClickListener;
import callback.ResultCallback;
import model.ActivityRewardBean;

public class DetailsCouponAdapter extends BaseQuickAdapter<ActivityRewardBean, BaseViewHolder> {

   /**
    * The listener must be non-null whenever a claim succeeds, because callback calls
    * reloadCouponList on it.
    */
   public CouponReceiveRefreshListener listener;

    public DetailsCouponAdapter(CouponReceiveRefreshListener reLsitener) {
        super(R.layout.item_details_coupon_layout);
        listener = reLsitener;

    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, ActivityRewardBean activityRewardBean) {


        // The threshold is compared as text, so only "0.00" and "0" count as no threshold. For
        // example, "0.0" renders as 满0.0可用. The threshold must be non-null.
        if(activityRewardBean.getThreshold().equals("0.00")||activityRewardBean.getThreshold().equals("0")){

            holder.setText(R.id.tv_threshold,"无门槛");
        }else{

            holder.setText(R.id.tv_threshold,"满"+activityRewardBean.getThreshold()+"可用");
        }


        holder.setText(R.id.tv_range, "适用范围:" + activityRewardBean.getRange());

        holder.setText(R.id.tv_validity, "有效期：" + activityRewardBean.getClosetime() );


        // The span covers index 0 to 1, which is only the currency sign. For example, "¥25" shows
        // the sign at 60% size and "25" at full size.
        SpannableString sp = new SpannableString("¥"+ activityRewardBean.getAmount());
        //缩小货币符号
        sp.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_price, sp);


        TextView recText = holder.getView(R.id.tv_receive);

        int receive = activityRewardBean.getReceive();

        // A receive value of 0 gives the claimable style and 1 gives the claimed style. Any other
        // value leaves whatever styling the recycled row view had before.
        switch (receive) {

            case 0:
                recText.setBackgroundResource(R.drawable.bg_details_coupon_receive_true);
                recText.setText("领取");
                recText.setTextColor(getContext().getResources().getColor(R.color.bg_white));
                // The padding values are raw pixels, not dp.
                recText.setPadding(15, 2, 15, 2);
                break;
            case 1:
                recText.setBackgroundResource(R.drawable.bg_d0d0d0);
                recText.setText("已领取");
                recText.setTextColor(getContext().getResources().getColor(R.color.color_f9f9f9));
                recText.setPadding(15, 2, 15, 2);
                break;

            default:
                break;

        }

        ImageView isInfiniteRecelve = holder.getView(R.id.iv_infinite_receive);

        TextView rev_Tip = holder.getView(R.id.tv_receive_tip);

        // An is_term of 1 shows the icon, and the tip appears only when the coupon is also already
        // claimed. Every branch sets both views, so recycled rows do not keep stale visibility.
        if(activityRewardBean.getIs_term()==1){
            isInfiniteRecelve.setVisibility(View.VISIBLE);

            if (activityRewardBean.getReceive() == 1) {
                rev_Tip.setVisibility(View.VISIBLE);
            }else{
                rev_Tip.setVisibility(View.GONE);
            }
        }else{
            isInfiniteRecelve.setVisibility(View.GONE);
            rev_Tip.setVisibility(View.GONE);
        }



        // The button and the row pass receive and the bean in opposite orders, which selects
        // different CouponClickListener constructors.
        recText.setOnClickListener(new CouponClickListener(this, receive, activityRewardBean));


        LinearLayout rootView  = holder.getView(R.id.ll_root_view);
        rootView.setOnClickListener(new CouponClickListener(this, activityRewardBean, receive));
    }
    public ResultCallback callback = new ResultCallback() {


        @Override
        public void onSuccess2(String result, String url) {
            // url is a request tag here, and replies with any tag other than "getCoupon" are
            // ignored.
            if (url.equals("getCoupon")) {
                //领取优惠券
                try{
                    CommonUtils.logDebug("DetailsCouponAdapter","领取优惠券："+result);
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("msg");
                    int code = jsonObject.optInt("code");
                    // The message is shown whatever the code is. Only the code returned by
                    // ErrorCodeHandler, not the raw one, decides whether the list reloads.
                    code = ErrorCodeHandler.handleCode(code);
                    CommonUtils.showToast(msg);
                    if (code==200){
                        listener.reloadCouponList();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }

        // Failures produce no toast or reload.
        @Override
        public void onFailure(String ex, String url) {

        }

        @Override
        public void onFinish2() {

        }

    };
}
