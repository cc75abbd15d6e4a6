/*
 * Binds a single topic card of view type 5, showing a title, an optional subtitle and an image
 * loaded through GlideUtils. Tapping the image opens either a game page or a topic page, depending
 * on the item's type.
 */
package com.galsavel.gameapp.ui.fragment.provider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.galsavel.gameapp.R;
import models.HomeConfig;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialInfoActivity;

/**
 * 专题
 */
public class SpecialItemProvider extends BaseItemProvider<HomeConfig.BannerItem, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must differ from the other providers' types (1, 2 and 3 here) so topic items are routed
        // to this card.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_home_special;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeConfig.BannerItem data, int position) {
        RoundedImageView riv = helper.getView(R.id.ivPicture);
        helper.setText(R.id.tvTitle, data.getTitle());
        TextView tvSubtitle = helper.getView(R.id.tvSubtitle);
        // The GONE branch resets visibility that a recycled view may carry over from its previous
        // bind.
        if (!TextUtils.isEmpty(data.getSubtitle())) {
            tvSubtitle.setText(data.getSubtitle());
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        GlideUtils.loadCornerGifImage(data.getImage(), riv, 10);
        helper.addOnClickListener(R.id.ivPicture);
        riv.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only type 1 goes to a game; every other value, including unknown ones, falls
                // through to the topic page.
                if (data.getType() == 1) { //游戏
                    // The game page gets its id from getGameId(), not from getId() as the topic
                    // page does.
                    mContext.startActivity(new Intent(mContext, GameInfoActivity.class).putExtra("game_id", data.getGameId()));
                } else { //专题
                    Intent intent = new Intent(mContext, SpecialInfoActivity.class);
                    // The id and title are packed into a Bundle stored under the "bundle" extra
                    // rather than put on the intent directly, so the receiving screen must read
                    // that Bundle first. String.valueOf turns a null title into the text "null".
                    Bundle bundle = new Bundle();
                    bundle.putString("dataId", String.valueOf(data.getId()));
                    bundle.putString("dataName", String.valueOf(data.getTitle()));
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
