/*
 * Binds each GameOrderDetail of a recharge-order list into an item_mainfragment_transation row.
 * convert casts the untyped item, wires two RechargeClickListener instances (the btn_go button
 * gets 0, the whole ll_item row gets 1), then fills the game name, the optional label, the order
 * number, the amount, the time and the first goods name.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.transaction.listener.RechargeClickListener;
import order.GameOrderDetail;
import app.util2.CommonUtils;

import java.util.List;

/**
 * 我的充值记录adapter
 */
public class RechargeAdapter extends BaseQuickAdapter {

    public RechargeAdapter(@Nullable List<GameOrderDetail> data) {
        super(R.layout.item_mainfragment_transation,data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object itemData) {

        GameOrderDetail item = (GameOrderDetail) itemData;

        // Listeners are attached before the null check, so a null item still gets clickable views
        // that carry null.
        holder.getView(R.id.btn_go).setOnClickListener(new RechargeClickListener(this, item, 0));
        holder.getView(R.id.ll_item).setOnClickListener(new RechargeClickListener(this, item, 1));

        if (item != null) {
            holder.setText(R.id.tv_gameName, item.gameName);
            TextView tag = holder.getView(R.id.tv_game_name_label);
            // An empty intercept hides the label; the explicit GONE branch matters because a
            // recycled row may still be VISIBLE from an earlier item.
            if (CommonUtils.isNotEmptyText(item.intercept)) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(item.intercept);
            } else {
                tag.setVisibility(View.GONE);
            }
            // The prefix is added here, so an orderNumber of 1001 is shown as 订单号：1001.
            holder.setText(R.id.tv_ordernumber, "订单号：" + item.orderNumber);
            holder.setText(R.id.tv_pay, item.orderAmount);
            holder.setText(R.id.tv_time, item.createTime);
            // Only the first goods name is shown; an empty list leaves tv_name untouched.
            if (item.items.size() > 0) {
                holder.setText(R.id.tv_name, item.items.get(0).name);
            }
        }
    }

}
