/*
 * Binds one DownInfo search result into an item_search_item row of a BaseQuickAdapter list. The
 * row shows a rounded icon, the name, an optional name label, the start time, the type text, a
 * discount badge and up to three coloured tag chips. Each convert call resets the views it touches
 * before filling them, because BaseQuickAdapter reuses holders across rows. Clicks on the row and
 * on the discount badge go to listener objects that are built with this adapter and the row's
 * item.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.home.click.SearchDiscountClick;
import app.home.click.SearchGameInfoClick;
import app.image.ImageLoader;
import app.util2.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import model.DownInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter {
    /**
     * Holds the tag container of the holder bound most recently; each convert call overwrites it.
     */
    public LinearLayout labelLayout;

    public SearchAdapter() {
        super(R.layout.item_search_item);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {

        DownInfo downInfo = (DownInfo) o;

        // Tag chips are added below as new child views, so the container is emptied first;
        // otherwise a reused holder would keep the previous row's chips and add more.
        labelLayout = baseViewHolder.getView(R.id.rl_game_lable);
        labelLayout.removeAllViews();

        ImageView iconView = baseViewHolder.getView(R.id.iv_icon);

        ImageLoader.loadRounded(downInfo.icon, iconView, 20);
        // Sets an empty string when there is no name, so a reused holder does not show the
        // previous game's name.
        if (!TextUtils.isEmpty(downInfo.game_name)) {
            baseViewHolder.setText(R.id.tv_game_name, downInfo.game_name);
        } else {
            baseViewHolder.setText(R.id.tv_game_name, "");
        }

        TextView gameNameLable = baseViewHolder.getView(R.id.tv_game_name_label);
        if (CommonUtils.isNotEmptyText(downInfo.intercept)) {
            gameNameLable.setVisibility(View.VISIBLE);
            gameNameLable.setText(downInfo.intercept);
        }else{
            gameNameLable.setVisibility(View.GONE);
        }


        baseViewHolder.setText(R.id.tv_new_clothe_time, downInfo.starttime);


        String type_name = downInfo.type_name;

        // Commas become bars, so "RPG,Action" shows as "RPG|Action"; the view is hidden when the
        // type is null or empty.
        if (!TextUtils.isEmpty(type_name)) {
            type_name = type_name.replace(",", "|");
            baseViewHolder.setText(R.id.tv_new_clothe, type_name);
        }
        baseViewHolder.setGone(R.id.tv_new_clothe, TextUtils.isEmpty(type_name));

        TextView discountView = baseViewHolder.getView(R.id.tv_discount);

        String discountText;
        // The check compares strings, so only the exact text "10.0" hides the badge; "10" or
        // "10.00" would still show it.
        if (!TextUtils.isEmpty(downInfo.discount) && !"10.0".equals(downInfo.discount)) {
            discountView.setVisibility(View.VISIBLE);
            discountText = downInfo.discount;
            discountView.setText(CommonUtils.formatDiscountText(discountText));
        } else {
            discountView.setVisibility(View.GONE);
        }

        // Collects at most three tags, taking special_tag entries first and filling the rest from
        // key_tag; with 2 special and 4 key tags, the chips are s0, s1, k0.
        List<String> items = new ArrayList<>();
        if (downInfo.special_tag.size() > 0 || downInfo.key_tag.size() > 0) {
            labelLayout.setVisibility(View.VISIBLE);
            int itemListSize = downInfo.special_tag.size();
            for (int i = 0; i < itemListSize; i++) {
                if (items.size() < 3) {
                    items.add(downInfo.special_tag.get(i));
                }
            }
            itemListSize = downInfo.key_tag.size();
            for (int i = 0; i < itemListSize; i++) {
                if (items.size() < 3) {
                    items.add(downInfo.key_tag.get(i));
                }
            }
            // The chip's index picks its style: 0 uses the ffb500 background and colour, 1 the
            // 40c0ff pair, and 2 the fb5648 pair.
            for (int i = 0; i < items.size(); i++) {
                TextView labelView = new TextView(getContext());
                labelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                labelView.setText(items.get(i));
                labelView.setBackgroundResource(i == 0 ? R.drawable.bg_select_19ffb500_label : i == 1 ? R.drawable.bg_select_1940c0ff_label : R.drawable.bg_select_19fb5648_label);
                labelView.setTextColor(i == 0 ? getContext().getResources().getColor(R.color.color_ffb500) : getContext().getResources().getColor(i == 1 ? R.color.color_40c0ff : R.color.color_fb5648));
                // Each tag is limited to about five ems on one line and cut with an ellipsis at
                // the end.
                labelView.setMaxEms(5);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setSingleLine(true);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                // Padding and the left margin below are in pixels, while the text size above is in
                // sp.
                labelView.setPadding(7, 3, 7, 3);
                labelView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelView.getLayoutParams();
                // Only chips after the first get a 12 px left gap, so the row starts flush with
                // the container.
                if (i > 0) {
                    layoutParams.setMargins(12, 0, 0, 0);
                }
                labelLayout.addView(labelView);
            }

        }else {
            labelLayout.setVisibility(View.GONE);
        }

        baseViewHolder.getView(R.id.root_layout).setOnClickListener(new SearchGameInfoClick(this, downInfo));

        discountView.setOnClickListener(new SearchDiscountClick(this, discountView, downInfo));
    }
}
