/*
 * BaseQuickAdapter that renders each DownInfo into an item_mygame_buyer row. convert fills the
 * icon, name, optional intercept label and discount badge. It then writes a start-time text and
 * rebuilds up to three tag views in the label row. Last, it attaches click listeners to the whole
 * row and to the badge.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame.adapter;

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

import app.click.DiscountClickListener;
import app.click.GameInfoClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.CommonUtils;

import model.DownInfo;

public class MyGameBuyerAdapter extends BaseQuickAdapter<DownInfo, BaseViewHolder> {
    /**
     * Reassigned on every convert, so this only ever points at the label row of the most recently
     * bound item.
     */
    public LinearLayout labelLayout;

    public MyGameBuyerAdapter() {
        super(R.layout.item_mygame_buyer);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownInfo item) {
        labelLayout = helper.getView(R.id.rl_game_lable);
        // Rows are recycled and tags are added as new views, so old tags must be cleared first or
        // they would pile up on every bind.
        labelLayout.removeAllViews();
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageLoader.loadRounded(item.icon, iv_icon, 20);

        // A null or empty name still writes "", so a recycled row does not keep the previous
        // game's name.
        if (!TextUtils.isEmpty(item.game_name)) {
            helper.setText(R.id.tv_game_name, item.game_name);
        } else {
            helper.setText(R.id.tv_game_name, "");
        }
        TextView tv_game_name_label = helper.getView(R.id.tv_game_name_label);
        if (CommonUtils.isNotEmpty(item.intercept)) {
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(item.intercept);
        } else {
            tv_game_name_label.setVisibility(View.GONE);
        }
        TextView tv_discount = helper.getView(R.id.tv_discount);
        // The discount is compared as text, so only the exact string "10.0" hides the badge, along
        // with null or empty values.
        if (TextUtils.isEmpty(item.discount) || "10.0".equals(item.discount)) {
            tv_discount.setVisibility(View.GONE);
        } else {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(app.util2.CommonUtils.formatDiscountText(item.discount));
        }
        long mstarttime = item.mstarttime;
        //时间
        int startYear = CommentViewUtils.toIntValue(mstarttime, "yyyy");
        int startMonth = CommentViewUtils.toIntValue(mstarttime, "MM");
        int startDay = CommentViewUtils.toIntValue(mstarttime, "dd");
        int nowDay = Calendar.getInstance().get(Calendar.DATE);
        // Calendar.MONTH counts from 0, so 1 is added to match the month parsed with the "MM"
        // pattern.
        int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // A start time of 0 means there is none, and the fixed "动态开服" text is shown instead.
        if (mstarttime != 0) {
            // When the start time falls on today, the "今天  " prefix is passed to appendAndSetText
            // with pattern HH:mm, so a 14:30 start reads "今天  14:30". Tomorrow uses "明天  " in the
            // same way. Any other day gets the full month-day-time pattern with no prefix.
            if (startYear == nowYear && startMonth == nowMonth && startDay == nowDay) {//今天
                StringBuilder sb = new StringBuilder("今天" + "  ");
                CommentViewUtils.appendAndSetText(item.mstarttime, "HH:mm", sb, helper, R.id.tv_new_clothe_time);
            } else if (app.util2.CommonUtils.isTomorrow(startYear, startMonth, startDay)) {//明天
                StringBuilder sb = new StringBuilder("明天" + "  ");
                CommentViewUtils.appendAndSetText(item.mstarttime, "HH:mm", sb, helper, R.id.tv_new_clothe_time);
            } else {// 其他时间日期
                StringBuilder sb = new StringBuilder("");
                CommentViewUtils.appendAndSetText(item.mstarttime, "MM月dd日  HH:mm", sb, helper, R.id.tv_new_clothe_time);
            }
        } else {
            helper.setText(R.id.tv_new_clothe_time, "动态开服");
        }
        // Each entry is a one-key map from tag text to a style code. "1" is the orange,
        // backgrounded style used for coupons and special tags, and "2" is the grey style used for
        // key tags.
        List<Map<String, String>> lisList = new ArrayList<>();
        // The list is capped at 3 entries and filled in this order: coupon, then special tags,
        // then key tags. With coupon_count 2, two special tags and three key tags, it holds
        // "优惠券(2)" and both special tags, and no key tags.
        if (item.special_tag.size() > 0 || item.key_tag.size() > 0 || item.coupon_count > 0) {
            // the view is recycled and may have been hidden for an earlier item
            labelLayout.setVisibility(View.VISIBLE);
            //优惠券
            if (lisList.size() < 3 && item.coupon_count > 0) {
                Map<String, String> details = new HashMap<>();
                details.put("优惠券" + "(" + item.coupon_count + ")", "1");
                lisList.add(details);
            }
            //特殊标签(橙色标签)
            for (int j = 0; j < item.special_tag.size(); j++) {
                if (lisList.size() < 3) {
                    Map<String, String> details2 = new HashMap<>();
                    details2.put(item.special_tag.get(j), "1");
                    lisList.add(details2);
                }
            }
            //关键词标签(灰色)
            for (int i = 0; i < item.key_tag.size(); i++) {
                if (lisList.size() < 3) {
                    Map<String, String> details1 = new HashMap<>();
                    details1.put(item.key_tag.get(i), "2");
                    lisList.add(details1);
                }
            }
            // Each map holds exactly one key, so the inner loop adds one TextView per list entry.
            for (int k = 0; k < lisList.size(); k++) {
                Map<String, String> map = lisList.get(k);
                Set<String> set = map.keySet();
                for (String s : set) {
                    if (map.get(s).equals("1")) {
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tv.setText(s);
                        tv.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // Padding and margin values here are raw pixels, not dp.
                        tv.setPadding(7, 3, 7, 3);
                        tv.setGravity(Gravity.CENTER);
                        // These are the same params object set above, so changing its margins
                        // takes effect when the view is added.
                        LinearLayout.LayoutParams relPar = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        // Every tag except the first gets a 12-pixel left gap.
                        if (k > 0) {
                            relPar.setMargins(12, 0, 0, 0);
                        }
                        labelLayout.addView(tv);
                    } else {
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tv.setText(String.valueOf(s));
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        tv.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams relPar = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        if (item.special_tag.size() > 0 || k > 0) {
                            relPar.setMargins(12, 0, 0, 0);
                        }
                        labelLayout.addView(tv);
                    }
                }
            }
        } else {
            // An item with no coupons and no tags hides the whole label row.
            labelLayout.setVisibility(View.GONE);
        }
        //整布局
        LinearLayout rootLayout = helper.getView(R.id.root_layout);
        // Both listeners are rebuilt per bind so that they act on the item currently shown in this
        // recycled row.
        rootLayout.setOnClickListener(new GameInfoClickListener(this, item));
        tv_discount.setOnClickListener(new DiscountClickListener(this, tv_discount, item));
    }
}
