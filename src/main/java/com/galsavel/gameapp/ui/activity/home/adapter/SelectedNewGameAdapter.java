/*
 * Binds GameStartingBean items into item_new_game rows: an icon, the name, a discount badge and
 * two click targets. The icon load is queued with View.post, so ImageLoadTask runs on the UI
 * thread after the current pass instead of inside convert.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.home.click.ImageLoadTask;
import app.home.click.SelectedNewGameDiscountClick;
import app.home.click.SelectedNewGameInfoClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import model.GameStartingBean;

public class SelectedNewGameAdapter extends BaseQuickAdapter {

    public SelectedNewGameAdapter() {
        super(R.layout.item_new_game);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {

        GameStartingBean gameStartingBean = (GameStartingBean) o;
        if (!TextUtils.isEmpty(gameStartingBean.gameIcon)) {
            ImageView imageView = baseViewHolder.getView(R.id.rou_people_recycler_image);
            imageView.post(new ImageLoadTask(gameStartingBean, imageView));
        }

        if (!TextUtils.isEmpty(gameStartingBean.gameName)) {
            baseViewHolder.setText(R.id.rou_hor_recycleview_tv, gameStartingBean.gameName);
        }

        TextView tvDiscount = baseViewHolder.getView(R.id.tv_discount);
        // Only the exact string "10.0" hides the badge; any other value gets the 折 suffix, so
        // "8.5" shows as "8.5折".
        if (!TextUtils.isEmpty(gameStartingBean.discount) && !"10.0".equals(gameStartingBean.discount)) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(gameStartingBean.discount + "折");
        } else {
            tvDiscount.setVisibility(View.GONE);
        }

        // Each bind builds new listeners that hold this adapter and the current bean; the discount
        // listener also gets the badge view.
        baseViewHolder.getView(R.id.ll_root).setOnClickListener(new SelectedNewGameInfoClick(this, gameStartingBean));

        tvDiscount.setOnClickListener(new SelectedNewGameDiscountClick(this, tvDiscount, gameStartingBean));
    }


}
