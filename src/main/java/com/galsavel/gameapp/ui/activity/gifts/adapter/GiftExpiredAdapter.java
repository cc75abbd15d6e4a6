/*
 * Fills each row of the expired-gifts list from a GiftBean with the icon, game name, gift name,
 * key and expiry text. It also shows an optional label that appears only when intercept is
 * non-empty. Unlike the usable-gifts adapter it takes its first rows in the constructor and wires
 * no copy button.
 */
package com.galsavel.gameapp.ui.activity.gifts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.FilletImageView;

import app.image.ImageLoader;

import java.util.List;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.GiftBean;

public class GiftExpiredAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    /**
     * The list may be null, as annotated, and is handed straight to BaseQuickAdapter.
     */
    public GiftExpiredAdapter(@Nullable List<GiftBean> data) {
        super(R.layout.adapter_gift_expired, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, GiftBean item) {
        FilletImageView imageView = helper.getView(R.id.iv_game_icon);
        ImageLoader.loadUrl(item.getIcon(),imageView);
        // endtime is always appended after the prefix as is; there is no permanent-validity case
        // here.
        helper.setText(R.id.tv_game_name,item.getGamename())
                .setText(R.id.tv_gift_name,item.getName())
                .setText(R.id.tv_activation_code,item.getKey())
                .setText(R.id.tv_expiration_date,"有效期至："+item.getEndtime());
        TextView giftBeanIntercept = helper.getView(R.id.tv_game_name_label);
        // Both branches set visibility so a recycled row never keeps the label state of the gift
        // it showed before.
        if (OtherUtils.isNotEmpty(item.getIntercept())){
            giftBeanIntercept.setVisibility(View.VISIBLE);
            giftBeanIntercept.setText(item.getIntercept());
        }else {
            giftBeanIntercept.setVisibility(View.GONE);
        }
    }
}
