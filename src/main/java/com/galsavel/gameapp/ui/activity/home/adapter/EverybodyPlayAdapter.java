/*
 * Binds one DownInfo game row into the item_select_everybody_play_layout card: icon, name, a
 * discount badge, an opening-time label and up to three tag chips built in code. convert runs on
 * every bind of a recycled holder, so each view it touches is reset or rewritten rather than left
 * over from the previous item. Labels are first gathered into a capped list and then turned into
 * TextViews styled by the marker stored with each label. Last, the row and the badge get click
 * handlers built from this adapter and the bound item.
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

import app.home.click.EverybodyPlayDiscountClick;
import app.home.click.EverybodyPlayGameInfoClick;

/**
 * The adapter is untyped, and each item is cast to DownInfo in convert, so the data list must hold
 * only DownInfo objects.
 */
public class EverybodyPlayAdapter extends BaseQuickAdapter {

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object o) {
        DownInfo list = (DownInfo) o;
        LinearLayout gameLabelLayout = (LinearLayout) holder.getView(R.id.rl_game_lable);
        // Holders are reused, so chips added for an earlier item are removed first; without this
        // they would pile up on every rebind.
        gameLabelLayout.removeAllViews();
        TextView tv_discount = holder.getView(R.id.tv_discount);
        // The badge is hidden for a null, empty or exactly "10.0" discount string; any other value
        // goes through formatDiscountText.
        if (!TextUtils.isEmpty(list.discount) && !"10.0".equals(list.discount)) {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(CommonUtils.formatDiscountText(list.discount));
        } else {
            tv_discount.setVisibility(View.GONE);
        }
        ImageView iconIv = holder.getView(R.id.iv_icon);
        ImageLoader.loadRounded(list.icon, iconIv, 20);
        // Both branches write the name, so a recycled row never keeps the previous game's title.
        if (!TextUtils.isEmpty(list.game_name)) {
            holder.setText(R.id.tv_game_name, list.game_name);
        } else {
            holder.setText(R.id.tv_game_name, "");
        }
        long openServerTime = list.mstarttime;
        int openServerTimeYear = CommentViewUtils.toIntValue(openServerTime, "yyyy");
        int openServerTimeMonth = CommentViewUtils.toIntValue(openServerTime, "MM");
        int openServerTimeDay = CommentViewUtils.toIntValue(openServerTime, "dd");
        int currentTimeDay = Calendar.getInstance().get(Calendar.DATE);
        // Calendar.MONTH counts from 0, hence the +1: in March it gives 2, which becomes 3 to
        // match the "MM" value of the open time.
        int currentTimeMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentTimeYear = Calendar.getInstance().get(Calendar.YEAR);
        // A zero mstarttime shows the fixed "动态开服" label. Otherwise the label depends on the date:
        // today gives "今天" plus HH:mm, a date that isTomorrow accepts gives "明天" plus HH:mm, and
        // any other date shows month, day and time. For example, an opening today at 14:30 shows
        // "今天  14:30".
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
        int coupon_count = list.coupon_count;        //优惠券
        // Each entry is a one-key map from the label text to a marker, "1" for the coupon and
        // special tags and "2" for keywords, and the marker picks the chip style below.
        List<Map<String, String>> recommentLabels = new ArrayList<>();    //游戏标签
        //游戏标签
        if (list.special_tag.size() > 0 || list.key_tag.size() > 0 || coupon_count > 0) {
            gameLabelLayout.setVisibility(View.VISIBLE);
            // The list is still empty here, so a positive coupon_count always puts the coupon chip
            // first; 2 coupons give "优惠券(2)".
            if (recommentLabels.size() < 3 && coupon_count > 0) {
                Map<String, String> couponLabels = new HashMap<>();
                couponLabels.put("优惠券(" + coupon_count + ")", "1");
                recommentLabels.add(couponLabels);
            }
            //特殊标签
            for (int i = 0; i < list.special_tag.size(); i++) {
                // Every add checks the size first, so at most three chips appear, filled in the
                // order coupon, special tags, keywords. With one coupon and four special tags, no
                // keyword gets a slot.
                if (recommentLabels.size() < 3) {
                    Map<String, String> tagMap = new HashMap<>();
                    tagMap.put(list.special_tag.get(i), "1");
                    recommentLabels.add(tagMap);
                }
            }
            //关键词
            for (int i = 0; i < list.key_tag.size(); i++) {
                if (recommentLabels.size() < 3) {
                    Map<String, String> tagMap = new HashMap<>();
                    tagMap.put(list.key_tag.get(i), "2");
                    recommentLabels.add(tagMap);
                }
            }
            for (int i = 0; i < recommentLabels.size(); i++) {
                Map<String, String> labelText = recommentLabels.get(i);
                for (String s : labelText.keySet()) {
                    if (labelText.get(s).equals("1")) {
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tv.setText(s);
                        tv.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // setPadding and setMargins take raw pixels, so these gaps change in size
                        // with screen density.
                        tv.setPadding(7, 3, 7, 3);
                        tv.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        // Only chips after the first get the 12 px left gap.
                        if (i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);
                        }
                        gameLabelLayout.addView(tv);
                    } else {
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tv.setText(String.valueOf(s));
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        tv.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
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
        // setOnClickListener replaces any earlier listener, so a recycled row always acts on the
        // item it now shows.
        rootLayout.setOnClickListener(new EverybodyPlayGameInfoClick(this,list));
        tv_discount.setOnClickListener(new EverybodyPlayDiscountClick(this,tv_discount,list));
    }

    public EverybodyPlayAdapter() {
        super(R.layout.item_select_everybody_play_layout);
    }
}
