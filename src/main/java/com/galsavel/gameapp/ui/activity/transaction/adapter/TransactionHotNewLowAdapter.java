/*
 * Binds hot, new or low-price OrderBean listings into item_transaction_hot_layout rows: game name,
 * title, price, total recharge, server, an optional label and a rounded icon. The adapter is
 * created empty and filled later through the base adapter. Each row gets a HotNewLowClickListener
 * that holds this adapter and that row's bean, and it is rebuilt on every bind so recycled rows
 * never keep an old item.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;
import app.transaction.listener.HotNewLowClickListener;
import app.util2.CommonUtils;

import model.OrderBean;

public class TransactionHotNewLowAdapter extends BaseQuickAdapter {

    public TransactionHotNewLowAdapter() {
        super(R.layout.item_transaction_hot_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object emitter) {

        OrderBean orderBean = (OrderBean) emitter;

        holder.setText(R.id.tv_gameName, orderBean.getGame_name());
        holder.setText(R.id.name, orderBean.getTitle());
        // Values are concatenated as they are, so a price of 128 shows as ¥ 128.
        holder.setText(R.id.tv_price, "¥ " + orderBean.getPrice());
        holder.setText(R.id.tv_payamount, "累计充值  " + orderBean.getPayamount());
        holder.setText(R.id.tv_game_service, "区服  " + orderBean.getGame_server());

        TextView textView = holder.getView(R.id.tv_game_name_label);

        // An empty intercept hides the label; the explicit GONE branch matters because a recycled
        // row may still be VISIBLE from an earlier item.
        if (CommonUtils.isNotEmptyText(orderBean.getIntercept())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(orderBean.getIntercept());
        } else {
            textView.setVisibility(View.GONE);
        }

        ImageView iv_icon = holder.getView(R.id.iv_icon);

        // The empty-string prefix turns a null icon into the text "null"; the corners use radius
        // 10.
        ImageLoader.loadRounded("" + orderBean.getIcon(), iv_icon, 10);

        RelativeLayout relativeLayout = holder.getView(R.id.item);

        relativeLayout.setOnClickListener(new HotNewLowClickListener(this, orderBean));

    }
}
