/*
 * Renders a DownInfo into an item_h5_open_table row: icon with rounded corners, title, a discount
 * badge, a label telling when the server opens, and up to three tag chips. Because holders are
 * recycled, convert empties the chip container and sets every text and visibility again on each
 * call. Labels are gathered by priority into a list capped at three and then inflated into
 * TextViews, with the style picked by a marker. The row and the badge finally get click handlers
 * that carry this adapter and the bound item.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import comment.CommentViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.CommonUtils;

import model.DownInfo;

import app.home.click.H5OpenTableGameInfoClick;
import app.home.click.H5OpenTableDiscountClick;

/**
 * Takes raw Object items and casts each to DownInfo, so any other element type in the data would
 * make convert throw.
 */
public class H5OpenTableAdapter extends BaseQuickAdapter {

    /**
     * Overwritten in each convert call, so it always points at the label container of the latest
     * bound row.
     */
    public LinearLayout gameLabelLayout;

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object o) {
        DownInfo list = (DownInfo) o;
        gameLabelLayout = ((LinearLayout) holder.getView(R.id.rl_game_lable));
        // Without this, chips from the holder's earlier item would stay and new ones would be
        // appended after them.
        gameLabelLayout.removeAllViews();

        ImageView iconIv = holder.getView(R.id.iv_icon);
        ImageLoader.loadRounded(list.icon, iconIv, 20);
        if (!TextUtils.isEmpty(list.game_name)) {
            holder.setText(R.id.tv_game_name, list.game_name);
        } else {
            holder.setText(R.id.tv_game_name, "");
        }
        TextView tv_discount = holder.getView(R.id.tv_discount);
        // The badge shows only for a non-empty discount string other than "10.0"; the text shown
        // comes from formatDiscountText.
        if (!TextUtils.isEmpty(list.discount) && !"10.0".equals(list.discount)) {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(CommonUtils.formatDiscountText(list.discount));
        } else {
            tv_discount.setVisibility(View.GONE);
        }
        long openServerTime = list.mstarttime;
        int openServerTimeYear = CommentViewUtils.toIntValue(openServerTime, "yyyy");
        int openServerTimeMonth = CommentViewUtils.toIntValue(openServerTime, "MM");
        int openServerTimeDay = CommentViewUtils.toIntValue(openServerTime, "dd");
        int currentTimeDay = Calendar.getInstance().get(Calendar.DATE);
        // The +1 turns Calendar's zero-based month into the 1-12 range that "MM" yields; December
        // reads 11 and becomes 12.
        int currentTimeMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentTimeYear = Calendar.getInstance().get(Calendar.YEAR);
        // The start time picks the label. Zero means no set time and shows "动态开服". A date matching
        // today's year, month and day shows "今天" with HH:mm, a date that isTomorrow accepts shows
        // "明天" with HH:mm, and any other date shows the full "MM月dd日  HH:mm".
        if (openServerTime != 0) {
            if (openServerTimeYear == currentTimeYear && openServerTimeMonth == currentTimeMonth && openServerTimeDay == currentTimeDay) {
                StringBuilder text = new StringBuilder("今天  ");
                CommentViewUtils.appendAndSetText(list.mstarttime, "HH:mm", text, holder, R.id.tv_new_clothe_time);
            } else if (CommonUtils.isTomorrow(openServerTimeYear, openServerTimeMonth, openServerTimeDay)) {
                StringBuilder text = new StringBuilder("明天  ");
                CommentViewUtils.appendAndSetText(list.mstarttime, "HH:mm", text, holder, R.id.tv_new_clothe_time);
            } else {
                StringBuilder text = new StringBuilder("");
                CommentViewUtils.appendAndSetText(list.mstarttime, "MM月dd日  HH:mm", text, holder, R.id.tv_new_clothe_time);
            }
        } else {
            holder.setText(R.id.tv_new_clothe_time, "动态开服");
        }
        // Entries are single-key maps of label text to marker: "1" for the coupon and special
        // tags, "2" for keywords.
        List<Map<String, String>> recommentLabels = new ArrayList<>();    //游戏标签
        //游戏标签
        if (list.special_tag.size() > 0 || list.key_tag.size() > 0 || list.coupon_count > 0) {
            gameLabelLayout.setVisibility(View.VISIBLE);
            // The list is new and empty, so a coupon count above zero always takes slot one, shown
            // as "优惠券(n)".
            if (recommentLabels.size() < 3 && list.coupon_count > 0) {
                Map<String, String> couponLabels = new HashMap<>();
                couponLabels.put("优惠券(" + list.coupon_count + ")", "1");
                recommentLabels.add(couponLabels);
            }
            //特殊标签
            for (int i = 0; i < list.special_tag.size(); i++) {
                if (recommentLabels.size() < 3) {
                    Map<String, String> tagMap = new HashMap<>();
                    tagMap.put(list.special_tag.get(i), "1");
                    recommentLabels.add(tagMap);
                }
            }
            //关键词
            for (int i = 0; i < list.key_tag.size(); i++) {
                // Like the other sources, keywords are added only while fewer than three labels
                // exist. Two special tags plus a coupon leave no room for keywords.
                if (recommentLabels.size() < 3) {
                    Map<String, String> tagMap = new HashMap<>();
                    tagMap.put(list.key_tag.get(i), "2");
                    recommentLabels.add(tagMap);
                }
            }
            for (int i = 0; i < recommentLabels.size(); i++) {
                Map<String, String> labelText = recommentLabels.get(i);
                for (String s : labelText.keySet()) {
                    // The marker value, not the source list, decides the style: "1" gets the
                    // bordered 10 sp look with padding, and "2" gets plain 11 sp grey text.
                    if (labelText.get(s).equals("1")) {
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        //设置文本
                        tv.setText(s);
                        //设置填充方式
                        tv.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        tv.setPadding(7, 3, 7, 3);
                        tv.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        // The first chip sits flush, and each later chip is pushed 12 px right, a
                        // pixel value rather than dp.
                        if (i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);
                        }
                        gameLabelLayout.addView(tv);
                    } else {
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        //设置文本
                        tv.setText(String.valueOf(s));
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        // A keyword chip is spaced when special tags are present or when it is not
                        // at index 0.
                        if (list.special_tag.size() > 0 || i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);
                        }
                        gameLabelLayout.addView(tv);
                    }
                }
            }
        } else {
            gameLabelLayout.setVisibility(View.GONE);
        }
        LinearLayout rootLayout = (LinearLayout) holder.getView(R.id.root_layout);
        // Listeners are rebuilt per bind; setOnClickListener drops the previous one, so clicks
        // always use this row's item.
        rootLayout.setOnClickListener(new H5OpenTableGameInfoClick(this,list));
        tv_discount.setOnClickListener(new H5OpenTableDiscountClick(this,tv_discount,list));
    }

    public H5OpenTableAdapter() {
        super(R.layout.item_h5_open_table);
    }
}
