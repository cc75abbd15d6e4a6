/*
 * Shows the discount popup for one guess-you-like item when its discount label is tapped. The
 * popup is anchored at the holder's discount text and shows the item's extra text.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.app.Activity;
import android.view.View;

import com.galsavel.gameapp.R;

import app.util2.DiscountPopup;

import model.GuessYouLikeBean;

/**
 * GuessYouLikeAdapter 的点击监听器
 */
public final class DiscountClickListener implements View.OnClickListener {
    public final GuessYouLikeAdapter adapter;
    public final GuessYouLikeAdapter.NormalViewHolder holder;
    public final GuessYouLikeBean item;

    public DiscountClickListener(GuessYouLikeAdapter adapter, GuessYouLikeAdapter.NormalViewHolder holder, GuessYouLikeBean item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_discount) {
            // adapter.context must be an Activity or the cast fails. extra carries the discount
            // string that GameInfoFragment reads from each guess-you-like entry.
            DiscountPopup.showDiscountPopupAtLocation(((Activity) adapter.context), holder.discountText, item.extra);
        }
    }
}
