/*
 * Binds recommended OrderBean listings into item_transaction_dec_recommend rows: game name, title,
 * price, total recharge, server, an optional label and a rounded icon. The adapter starts with no
 * data, so the list is supplied later through the base adapter. Each row gets a
 * DecRecommendClickListener that holds this adapter and that row's bean.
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
import app.transaction.listener.DecRecommendClickListener;
import app.util2.CommonUtils;

import order.OrderBean;

/**
 * 克号推荐
 */
public class TransactionDecRecommendAdapter extends BaseQuickAdapter {

    public TransactionDecRecommendAdapter() {
        super(R.layout.item_transaction_dec_recommend);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object emitter) {

        OrderBean datasBean = (OrderBean) emitter;

        holder.setText(R.id.tv_gameName, datasBean.getGame_name());
        holder.setText(R.id.name, datasBean.getTitle());
        // Values are concatenated as they are, so a price of 128 shows as ¥ 128.
        holder.setText(R.id.tv_price, "¥ " + datasBean.getPrice());
        holder.setText(R.id.tv_payamount, "累计充值  " + datasBean.getPayamount());
        holder.setText(R.id.tv_game_service, "区服  " + datasBean.getGame_server());

        TextView textView = holder.getView(R.id.tv_game_name_label);

        // An empty intercept hides the label; the GONE branch resets recycled rows that showed one
        // before.
        if (CommonUtils.isNotEmptyText(datasBean.getIntercept())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(datasBean.getIntercept());
        } else {
            textView.setVisibility(View.GONE);
        }


        ImageView iv_icon = holder.getView(R.id.iv_icon);

        // The empty-string prefix turns a null icon into the text "null"; the corners use radius
        // 10.
        ImageLoader.loadRounded("" + datasBean.getIcon(), iv_icon, 10);

        RelativeLayout relativeLayout = holder.getView(R.id.item);

        // The listener is rebuilt on every bind, so a recycled row never keeps the previous item's
        // bean.
        relativeLayout.setOnClickListener(new DecRecommendClickListener(this, datasBean));
    }
}
