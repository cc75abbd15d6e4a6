/*
 * Shows each OrderItem as an adapter_my_order row: game icon, order number, status text, game
 * name, nickname, amount and creation time. Status codes 0, 1, 2 and 4 map to pending payment,
 * success, failure and closed. Any other code, such as 3, shows an empty status.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.FilletImageView;

import app.image.ImageLoader;
import app.setting.OrderItem;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {
    public MyOrderAdapter(@Nullable List<OrderItem> data) {
        super(R.layout.adapter_my_order, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderItem item) {
        FilletImageView icon = (FilletImageView)helper.getView(R.id.tv_game_icon);
        ImageLoader.loadUrl(item.icon, icon);
        // Starting from "" means an unmatched code writes empty text, which clears the status a
        // recycled row showed before.
        String status = "";
        switch(item.status) {
            case 0:
                status = "待支付";
                break;
            case 1:
                status = "交易成功";
                break;
            case 2:
                status = "交易失败";
                break;
            case 4:
                status = "交易关闭";
                break;
        }
        // The amount is prefixed with a full-width yuan sign; the order number and nickname get
        // fixed label prefixes.
        helper.setText(R.id.tv_order_code, "订单ID："+item.orderNumber)
                .setText(R.id.tv_order_status, status)
                .setText(R.id.tv_game_name, item.gameName)
                .setText(R.id.tv_nick_name, "小号："+item.nickname)
                .setText(R.id.tv_order_amount, "￥"+item.orderAmount)
                .setText(R.id.tv_order_time, item.createTime);
    }
}
