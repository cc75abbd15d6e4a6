/*
 * Fills home grid cells from banner sub-items, and each cell shows an icon, a name and, where a
 * real discount exists, a discount label. The nested ViewHolder binds its views with ButterKnife
 * and rounds the icon's corners once when it is created, so convert only writes per-item data.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import java.util.List;

import app.util2.ResourceUtils;
import app.util2.CommonUtils;

import models.HomeConfig;

public class HomeGridAdapter extends BaseQuickAdapter<HomeConfig.BannerItem.SubItem, HomeGridAdapter.ViewHolder> {

    public HomeGridAdapter(@Nullable List<HomeConfig.BannerItem.SubItem> data) {
        super(R.layout.item_home_grid_game, data);
    }

    @Override
    public final void convert(@NonNull ViewHolder holder, HomeConfig.BannerItem.SubItem item) {

        ImageLoader.loadUrl( item.getIcon(), holder.ivPicture);
        holder.tvGameName.setText(item.getName());

        // Both "10.0" and "10" count as no discount and hide the label. Any other non-empty value
        // is shown with the discount_text string appended, so "8.5" becomes "8.5" followed by that
        // string.
        if (item.getDiscount().equals("10.0") || item.getDiscount().equals("10")) {
            holder.setVisible(R.id.tvDiscount, false);
        } else {
            if (CommonUtils.isNotEmptyText(item.getDiscount())) {
                holder.setVisible(R.id.tvDiscount, true);
                holder.tvDiscount.setText(String.format("%s%s", item.getDiscount(), ResourceUtils.getString2( R.string.discount_text)));
            } else {
                holder.setVisible(R.id.tvDiscount, false);
            }
        }
    }

    public static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.ivPicture)
        public ShapeableImageView ivPicture;
        @BindView(R.id.tvDiscount)
        public TextView tvDiscount;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife must bind before the next lines run, since ivPicture stays null until it
            // is filled.
            ButterKnife.bind(this,view);
            // The corner size is the x20 dimension in pixels, and it applies to all four corners.
            int cornerSize = view.getResources().getDimensionPixelSize(R.dimen.x20);
            ivPicture.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(cornerSize).build());
        }
    }
}
