/*
 * Shows a list of game entries. Each row has an icon, a name, an optional label, types, a time
 * value, a discount badge, up to three tag texts, an optional banner and a click action. The
 * caller fills arrayList and notifies the adapter. onBindViewHolder reads one GameItem by position
 * and sets every view, hiding the optional ones when their data is empty so reused rows keep
 * nothing stale. Images load from URLs through ImageLoader, and each holder rounds both images
 * once when it is made.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.GameItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import listener.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util2.ResourceUtils;

import app.util2.CommonUtils;

/**
 * 新游列表
 */

public class NewGameInfoAdapter extends RecyclerView.Adapter {
    /**
     * The caller fills this public list, and both getItemCount and binding read it, so any change
     * needs a notify call.
     */
    public ArrayList<GameItem> arrayList = new ArrayList<>();
    public Context context;

    public NewGameInfoAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NewGameInfoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_game_info, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NewGameInfoHolder holder = (NewGameInfoHolder) viewHolder;
        GameItem gameItem = arrayList.get(position);
        ImageLoader.loadUrl(gameItem.icon, holder.ivGame);
        holder.tvGameName.setText(gameItem.name);
        // The label shows only when CommonUtils reports the intercept text as non-empty. Otherwise
        // it is hidden.
        if (CommonUtils.isNotEmptyText(gameItem.intercept)) {
            holder.tv_game_name_label.setVisibility(View.VISIBLE);
            holder.tv_game_name_label.setText(gameItem.intercept);
        } else {
            holder.tv_game_name_label.setVisibility(View.GONE);
        }
        // Type names are comma-separated; for example, "RPG,Card" becomes "RPG | Card".
        if (app.util2.CommonUtils.isNotEmptyText(gameItem.typeName)) {
            holder.tvGameType.setText(gameItem.typeName.replace(",", " | "));
        } else {
            // The text is set to empty rather than left alone, so a recycled row loses its old
            // types.
            holder.tvGameType.setText("");
        }
        // serverTime is shown in its plain string form, with no formatting.
        holder.tvDesc.setText(String.valueOf(gameItem.serverTime));
        // Only the exact string "10.0" hides the badge. A value such as "8.5" shows as "8.5"
        // followed by the discount_text string.
        if ("10.0".equals(gameItem.discount)) {
            holder.tvDiscount.setVisibility(View.GONE);
        } else {
            if (app.util2.CommonUtils.isNotEmptyText(gameItem.discount)) {
                holder.tvDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscount.setText(String.format("%s%s", gameItem.discount, ResourceUtils.getString2(R.string.discount_text)));
            } else {
                holder.tvDiscount.setVisibility(View.GONE);
            }
        }

        // tags must not be null. All three tags are hidden first, so a recycled row drops labels
        // from its last item.
        List<String> labels = gameItem.tags;
        int labelSize = labels.size();
        holder.tvYellow.setVisibility(View.GONE);
        holder.tvBlue.setVisibility(View.GONE);
        holder.tvOrange.setVisibility(View.GONE);
        // The cases fall through until the break after case 1. Size 3 fills orange, blue and
        // yellow, size 2 fills blue and yellow, and size 1 fills only yellow. An empty list, or
        // more than three tags, leaves all three hidden.
        switch (labelSize) {
            case 3:
                holder.tvOrange.setVisibility(View.VISIBLE);
                holder.tvOrange.setText(labels.get(2));
            case 2:
                holder.tvBlue.setVisibility(View.VISIBLE);
                holder.tvBlue.setText(labels.get(1));
            case 1:
                holder.tvYellow.setVisibility(View.VISIBLE);
                holder.tvYellow.setText(labels.get(0));
                break;
        }

        // The banner is hidden for an empty URL, so a reused row shows no old picture.
        if (CommonUtils.isEmptyText(gameItem.bannerGround)) {
            holder.ivPicture.setVisibility(View.GONE);
        } else {
            holder.ivPicture.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(gameItem.bannerGround, holder.ivPicture);
        }

        // A click passes this adapter, the bound item and the fixed code 13 to
        // ActionClickListener, and each bind replaces the previous listener.
        holder.rootView.setOnClickListener(new ActionClickListener(NewGameInfoAdapter.this, gameItem, 13));
    }

    @Override
    public final int getItemCount() {
        return arrayList.size();
    }

    public static class NewGameInfoHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ivPicture)
        public ShapeableImageView ivPicture;


        /**
         * ButterKnife.bind must run before the shape calls below, since it is what fills ivGame
         * and ivPicture.
         */
        public NewGameInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //适配器图片圆角
            int corner = view.getResources().getDimensionPixelSize(R.dimen.x20);
            ivGame.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                            .setAllCorners(new RoundedCornerTreatment())
                            .setAllCornerSizes(corner)
                            .build());
            ivPicture.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                            .setAllCorners(new RoundedCornerTreatment())
                            .setAllCornerSizes(corner)
                            .build());

        }
    }
}
