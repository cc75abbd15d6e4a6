/*
 * Binds HomeConfig.BannerItem.SubItem entries to rows of the item_home_horizontail_game layout.
 * BaseQuickAdapter creates a ViewHolder for each row; its constructor binds the views through
 * ButterKnife and rounds the icon corners. The adapter then calls convert for each item, which
 * loads the icon, sets the name and shows or hides the discount badge.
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
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import app.util2.CommonUtils;
import app.util2.ResourceUtils;

import models.HomeConfig;

import java.util.List;

public class HomeHorizontalAdapter extends BaseQuickAdapter<HomeConfig.BannerItem.SubItem, HomeHorizontalAdapter.ViewHolder> {

  public HomeHorizontalAdapter(@Nullable List<HomeConfig.BannerItem.SubItem> data) {
    super(R.layout.item_home_horizontail_game, data);
  }

  @Override
  public final void convert(@NonNull ViewHolder holder, HomeConfig.BannerItem.SubItem item) {
    ImageLoader.loadUrl(item.getIcon(), holder.ivPicture);
    holder.tvGameName.setText(item.getName());
    // The discount checks run in order: exactly "10" or "10.0" hides the badge; any other
    // non-empty text shows it with the discount_text string appended, so "8.5" is shown followed
    // by that suffix; empty text hides it.
    if(item.getDiscount().equals("10.0") || item.getDiscount().equals("10")){
      holder.setVisible(R.id.tvDiscount,false);
    }else if(CommonUtils.isNotEmptyText(item.getDiscount())){
      holder.setVisible(R.id.tvDiscount,true);
      holder.tvDiscount.setText(String.format("%s%s",item.getDiscount(), ResourceUtils.getString2(R.string.discount_text)));
    }else{
      holder.setVisible(R.id.tvDiscount,false);
    }
  }

  public static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.ivPicture)
    public ShapeableImageView ivPicture;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.tvGameName)
    public TextView tvGameName;

    public ViewHolder(View view) {
      super(view);
      // Binding must come before the shape call below, since ivPicture stays null until
      // ButterKnife fills it.
      ButterKnife.bind(this, view);
      ivPicture.setShapeAppearanceModel(ShapeAppearanceModel.builder()
          .setAllCornerSizes(view.getResources().getDimensionPixelSize(R.dimen.dp_10)).build());
    }
  }
}
