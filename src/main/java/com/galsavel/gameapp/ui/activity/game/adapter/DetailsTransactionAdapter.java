/*
 * Renders OrderBean rows for a transaction list. convert fills in the title, both prices, the
 * server and the listing time, loads the icon with rounded corners, and attaches a
 * TransactionItemClickListener that carries this row's bean to the whole item.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.List;

import model.OrderBean;
import app.image.ImageLoader;
import app.click.TransactionItemClickListener;

public class DetailsTransactionAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public DetailsTransactionAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_details_transaction_layout, data);

    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, OrderBean orderBean) {

        holder.setText(R.id.name,orderBean.getTitle());
        // Both prices are prefixed with the yuan sign and a space, for example "¥ 12.00".
        holder.setText(R.id.tv_price,"\u00a5 "+orderBean.getPrice());

        TextView textView  = holder.getView(R.id.tv_payamount);
        textView.setText("\u00a5 "+orderBean.getPayamount());

        ImageView imageView = holder.getView(R.id.iv_icon);
        // Appending an empty string turns a null icon into the text "null" rather than passing
        // null to the loader.
        String url = orderBean.getIcon()+"";

        ImageLoader.loadRounded(url,imageView,20);

        holder.setText(R.id.tv_service,"区服： "+orderBean.getGame_server());
        holder.setText(R.id.tv_features,"上架时间： "+orderBean.getCreatetime());


        LinearLayout relativeLayout  = holder.getView(R.id.item);

        relativeLayout.setOnClickListener(new TransactionItemClickListener(this, orderBean));
    }
}
