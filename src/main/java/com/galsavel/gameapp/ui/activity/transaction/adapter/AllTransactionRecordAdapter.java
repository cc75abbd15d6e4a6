/*
 * Fills each row of a buyer's order list from a TradeOrderBean, much like the listing-record
 * adapter but keyed on buy_status. convert writes the order number, title, game name, optional
 * label, price and icon. Then, for status 1 to 3, it sets the status text and colour, the time
 * line and whether the cancel and pay buttons show. The row and the two buttons get click
 * listeners built with this adapter and the item, and the row's listener also receives the status
 * read at bind time.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import java.util.List;

import app.ads.CommonUtils;

import model.TradeOrderBean;

import app.transaction.listener.BuyerRecordClickListener;

public class AllTransactionRecordAdapter extends BaseQuickAdapter<TradeOrderBean, BaseViewHolder> {

    /**
     * Public so callers can set it; convert does not read it.
     */
    public OnActionListener clickListener;

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TradeOrderBean item) {

        String buyerNum = item.getOrdernumberno();
        helper.setText(R.id.tv_ordernumberno, "订单编号：" + buyerNum);

        String title = item.getTitle();
        helper.setText(R.id.tvTitle, title);

        helper.setText(R.id.tv_game_name, item.getGame_name());

        TextView gameNameLabel = helper.getView(R.id.tv_game_name_label);

        // An empty or missing intercept text hides the label with GONE, so it takes no space in
        // the row.
        if (CommonUtils.isNotEmpty(item.getIntercept())) {
            gameNameLabel.setVisibility(View.VISIBLE);
            gameNameLabel.setText(item.getIntercept());
        } else {
            gameNameLabel.setVisibility(View.GONE);
        }

        TextView price = helper.getView(R.id.tv_price);
        // Unlike the seller list, a space follows ¥, so a price of 30 shows as ¥ 30.
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());

        int status = item.getBuy_status();

        TextView finishtime = helper.getView(R.id.tv_finishtime);
        // The cancel and pay buttons reuse the ids tv_lowerShelf and tv_updata from the row
        // layout.
        TextView tv_cancle = helper.getView(R.id.tv_lowerShelf);
        TextView tv_pay = helper.getView(R.id.tv_updata);

        // Statuses other than 1 to 3 match no case and leave the holder's previous status views
        // unchanged.
        switch (status) {
            // Awaiting payment: both cancel and pay are offered and no time is shown.
            case 1:
                helper.setText(R.id.tv_states, "待支付");
                helper.setTextColor(R.id.tv_states, Color.parseColor("#0FC8C8"));
                finishtime.setVisibility(View.GONE);
                tv_cancle.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.tv_states, "已完成");
                helper.setTextColor(R.id.tv_states, Color.parseColor("#00a442"));
                finishtime.setVisibility(View.VISIBLE);
                tv_cancle.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                helper.setText(R.id.tv_finishtime, "完成时间：" + item.getFinishtime());
                break;
            // Cancelled: a seltime of "0" shows that payment timed out and the order closed; any
            // other value is shown as the close time.
            case 3:
                helper.setText(R.id.tv_states, "已取消");
                helper.setTextColor(R.id.tv_states, Color.parseColor("#8a8a8a"));
                finishtime.setVisibility(View.VISIBLE);
                tv_cancle.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                // equals is called on this value, so seltime must be non-null for cancelled
                // orders.
                String closingTime = item.getSeltime();
                if (closingTime.equals("0")) {
                    finishtime.setText("支付超时 订单关闭");
                } else {
                    finishtime.setText("关闭时间：" + closingTime);
                }

                break;
        }

        ImageView image_icon = helper.getView(R.id.iv_icon);
        String image_avatar = item.getIcon();
        ImageLoader.loadRounded("" + image_avatar, image_icon, 20);

        // status is captured now, so the row's listener sees the value from bind time, not any
        // later change to the bean.
        helper.getView(R.id.item).setOnClickListener(new BuyerRecordClickListener(this,status,item));
        // One listener serves both buttons, made fresh per bind so it holds the item currently
        // shown.
        TransactionRecordClickListener listener = new TransactionRecordClickListener(this,item);
        tv_cancle.setOnClickListener(listener);
        tv_pay.setOnClickListener(listener);

    }

    /**
     * Every row uses item_alltransactionrecord_layout.
     */
    public AllTransactionRecordAdapter(@Nullable List<TradeOrderBean> data) {
        super(R.layout.item_alltransactionrecord_layout, data);
    }

    public interface OnActionListener {
        /**
         * Callback that receives a status code; callers can store one in clickListener.
         */
        void onAction(int status); // 点击事件回调
    }

}
