/*
 * Binds HomeConfig.BannerItem.SubItem entries to rows of the item_home_game layout, filling the
 * icon, name, optional label, type line, server time, discount badge and up to three tag chips.
 * When the adapter is built with showTopImage, convert also manages an extra rounded banner image
 * appended to the row's root LinearLayout, and only the row bound to position 0 keeps it. The
 * ViewHolder binds its views through ButterKnife and rounds the icon. Convert resets each optional
 * view on every call, so recycled rows don't show a previous item's state.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.util2.CommonUtils;
import app.util2.ResourceUtils;

import models.HomeConfig;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeConfig.BannerItem.SubItem, HomeListAdapter.ViewHolder> {
  /**
   * Fixed at construction; when it is false, convert never touches the row's root layout.
   */
  public final boolean showTopImage;

  public HomeListAdapter(boolean showTopImage, @Nullable List<HomeConfig.BannerItem.SubItem> data) {
    super(R.layout.item_home_game, data);
    this.showTopImage = showTopImage;
  }

  @Override
  public final void convert(@NonNull ViewHolder holder, HomeConfig.BannerItem.SubItem item) {
    Log.e(item.getName(),item.getIcon());

    // The first item gets an extra banner image added to its root layout
    if (showTopImage) {
      LinearLayout rootView = holder.getView(R.id.rootView);
      // Rows are recycled, so a banner added for position 0 may still be on a holder that now
      // shows another item; finding it by its tag and removing it first avoids a duplicate or a
      // stray banner.
      View oldTopImage = rootView.findViewWithTag("topImage");
      if (oldTopImage != null) rootView.removeView(oldTopImage);
      if (getItemPosition(item) == 0) {
        ShapeableImageView topImage = new ShapeableImageView(getContext());
        topImage.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10)).build());
        // The banner fills the row width, is 158 dp tall with a 10 dp top margin, and its image is
        // requested at 324 by 316 dp with 10 dp corner rounding.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            ResourceUtils.dpToPx(158));
        params.topMargin = ResourceUtils.dpToPx(10);
        topImage.setLayoutParams(params);
        topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImage.setTag("topImage");
        rootView.addView(topImage);
        ImageLoader.loadCroppedRoundedSized(item.getBannerGround(), ResourceUtils.dpToPx(10), ResourceUtils.dpToPx(324), ResourceUtils.dpToPx(316), topImage);
      }
    }

    ImageLoader.loadUrl(item.getIcon(), holder.ivGame);
    holder.tvGameName.setText(item.getName());
    if (com.galsavel.gameapp.uitls.shadow.OtherUtils.isNotEmpty(item.getIntercept())) {
      holder.tv_game_name_label.setVisibility(View.VISIBLE);
      holder.tv_game_name_label.setText(item.getIntercept());
    } else {
      holder.tv_game_name_label.setVisibility(View.GONE);
    }
    // Commas in the type name become a bar separator, so "RPG,Card" is shown as "RPG | Card".
    holder.tvGameType.setText(item.getTypeName().replace(",", " | "));
    holder.tvDesc.setText(item.getServerTime());
    if(item.getDiscount().equals("10.0") || item.getDiscount().equals("10")){
      holder.setVisible(R.id.tvDiscount,false);
    }else if(CommonUtils.isNotEmptyText(item.getDiscount())){
      holder.setVisible(R.id.tvDiscount,true);
      holder.tvDiscount.setText(String.format("%s%s",item.getDiscount(), ResourceUtils.getString2(R.string.discount_text)));
    }else{
      holder.setVisible(R.id.tvDiscount,false);
    }

    // All three chips are hidden first. An item with no tags, or with a tag count no case below
    // matches, such as four or more, therefore shows no chips. With one to three tags, that many
    // chips are shown in yellow, blue, orange order.
    holder.setVisible(R.id.tvYellow,false);
    holder.setVisible(R.id.tvBlue,false);
    holder.setVisible(R.id.tvOrange,false);
    if (!CommonUtils.isListNotEmpty(item.getTags())) return;
    switch (item.getTags().size()) {
      case 1:
        holder.setVisible(R.id.tvYellow,true);
        holder.tvYellow.setText(item.getTags().get(0));
        break;
      case 2:
        holder.setVisible(R.id.tvYellow,true);
        holder.setVisible(R.id.tvBlue,true);
        holder.tvYellow.setText(item.getTags().get(0));
        holder.tvBlue.setText(item.getTags().get(1));
        break;
      case 3:
        holder.setVisible(R.id.tvYellow,true);
        holder.setVisible(R.id.tvBlue,true);
        holder.setVisible(R.id.tvOrange,true);
        holder.tvYellow.setText(item.getTags().get(0));
        holder.tvBlue.setText(item.getTags().get(1));
        holder.tvOrange.setText(item.getTags().get(2));
        break;
    }
  }

  public static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.ivGame)
    public ShapeableImageView ivGame;
    @BindView(R.id.tvGameName)
    public TextView tvGameName;
    @BindView(R.id.tv_game_name_label)
    public TextView tv_game_name_label;
    @BindView(R.id.tvGameType)
    public TextView tvGameType;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tvYellow)
    public TextView tvYellow;
    @BindView(R.id.tvBlue)
    public TextView tvBlue;
    @BindView(R.id.tvOrange)
    public TextView tvOrange;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // ButterKnife binds first so that ivGame exists; its corners are then rounded to the x20
      // dimension.
      int cornerSize = view.getResources().getDimensionPixelSize(R.dimen.x20);
      ivGame.setShapeAppearanceModel(ShapeAppearanceModel.builder()
          .setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(cornerSize).build());

    }


  }
}
