/*
 * Renders one game per row from a list of DownInfo records; MyNewGamesAdapter uses it as the inner
 * list of each day group. BaseQuickAdapter inflates the row layout and builds a ViewHolder, whose
 * constructor binds its fields through ButterKnife and rounds the icon's corners. convert then
 * fills the icon, name, optional label, type, start time, discount and up to three tags. It also
 * wires the row click to an ActionClickListener that holds this adapter and the record.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.View;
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

import java.util.List;

import app.util2.CommonUtils;
import app.util2.ResourceUtils;

import app.image.ImageLoader;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import listener.ActionClickListener;

import model.DownInfo;

public class NewGameAdapter extends BaseQuickAdapter<DownInfo, NewGameAdapter.ViewHolder> {

    public NewGameAdapter(@Nullable List<DownInfo> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    public void convert(@NonNull ViewHolder holder, DownInfo downInfo) {
        ImageLoader.loadUrl(downInfo.icon, holder.ivGame);
        holder.tvGameName.setText(downInfo.game_name);
        // The label is shown only when intercept has text. Otherwise it is set to GONE, so it
        // takes no space in rows without one.
        if (OtherUtils.isNotEmpty(downInfo.intercept)) {
            holder.tv_game_name_label.setVisibility(View.VISIBLE);
            holder.tv_game_name_label.setText(downInfo.intercept);
        } else {

            holder.tv_game_name_label.setVisibility(View.GONE);

        }
        if (CommonUtils.isNotEmptyText(downInfo.type_name)) {
            // Comma-separated type names become pipe-separated, so "RPG,Card" shows as "RPG |
            // Card". An empty type clears the view, so a recycled row shows no stale text.
            holder.tvGameType.setText(downInfo.type_name.replace(",", " | "));
        } else {
            holder.tvGameType.setText("");
        }
        // 时间
        holder.tvDesc.setText(downInfo.starttime);
        // 折扣
        if ("10.0".equals(downInfo.discount)) {
            holder.setVisible(R.id.tvDiscount, false);
        } else {
            if (CommonUtils.isNotEmptyText(downInfo.discount)) {
                holder.setVisible(R.id.tvDiscount, true);
                holder.tvDiscount.setText(String.format("%s%s", downInfo.discount, ResourceUtils.getString2(R.string.discount_text)));
            } else {
                holder.setVisible(R.id.tvDiscount, false);

            }
        }
        // 标签
        holder.setVisible(R.id.tvYellow, false);
        // All three tag views are hidden first because holders are recycled; the switch then
        // reveals only as many views as there are tags.
        holder.setVisible(R.id.tvBlue, false);
        holder.setVisible(R.id.tvOrange, false);
        // 黄 蓝 橙
        if (CommonUtils.isListNotEmpty(downInfo.special_tag)) {
            // One, two or three tags fill the yellow, blue and orange views in list order. A list
            // of four or more tags matches no case, so all tags stay hidden.
            switch (downInfo.special_tag.size()) {
                case 1:
                    holder.setVisible(R.id.tvYellow, true);
                    holder.tvYellow.setText(downInfo.special_tag.get(0));
                    break;
                case 2:
                    holder.setVisible(R.id.tvYellow, true);
                    holder.setVisible(R.id.tvBlue, true);
                    holder.tvYellow.setText(downInfo.special_tag.get(0));
                    holder.tvBlue.setText(downInfo.special_tag.get(1));
                    break;
                case 3:
                    holder.setVisible(R.id.tvYellow, true);
                    holder.setVisible(R.id.tvBlue, true);
                    holder.setVisible(R.id.tvOrange, true);
                    holder.tvYellow.setText(downInfo.special_tag.get(0));
                    holder.tvBlue.setText(downInfo.special_tag.get(1));
                    holder.tvOrange.setText(downInfo.special_tag.get(2));
                    break;
            }
        }
        // A listener is created on each bind with the current record, so a recycled row acts on
        // the game it now shows.
        holder.rootView.setOnClickListener(new ActionClickListener(this,downInfo,5));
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
        @BindView(R.id.rootView)
        public LinearLayout rootView;

        public ViewHolder(View itemview) {
            super(itemview);
            // bind must run before the styling below, since it is what fills ivGame.
            ButterKnife.bind(this, itemview);
            // The radius is the x20 dimension in pixels. It is applied to all four icon corners
            // once per holder rather than on every bind.
            int radius = itemview.getResources()
                    .getDimensionPixelSize(R.dimen.x20);
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(new RoundedCornerTreatment())
                    .setAllCornerSizes(radius)
                    .build();
            ivGame.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }
}
