/*
 * Fills each row of a personalised game recommendation list. convert takes a DownInfo item and
 * sets the icon, name and discount badge. It also formats the opening time as today, tomorrow, a
 * full date or a dynamic-opening fallback, and rebuilds up to three coupon, special or keyword tag
 * views. Click listeners for the row and the badge are then attached. The public tagLayout field
 * is rewritten on every bind and names the tag container of the last row filled.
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
import java.util.Set;

import app.util2.CommonUtils;

import model.DownInfo;

import app.home.click.CustomRecDiscountClick;
import app.home.click.CustomRecGameInfoClick;

/**
 * 个性化推荐游戏适配器
 */
public class CustomRecAdapter extends BaseQuickAdapter {

    /**
     * Points at whichever row convert handled last, not at any fixed row.
     */
    public LinearLayout tagLayout;

    /**
     * Rows are inflated from R.layout.item_select_custom_layout; there is a single row type.
     */
    public CustomRecAdapter() {
        super(R.layout.item_select_custom_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        // A non-DownInfo item makes this cast throw ClassCastException.
        DownInfo down = (DownInfo) item;
        tagLayout = helper.getView(R.id.rl_game_lable);
        // Removing old children first matters because rows are recycled; otherwise each rebind
        // would append another set of tags.
        tagLayout.removeAllViews();
        ImageView ivLogo = helper.getView(R.id.iv_icon);
        // 20 is handed to ImageLoader as-is for the rounded corners.
        ImageLoader.loadRounded(down.icon, ivLogo,20);
        if (!TextUtils.isEmpty(down.game_name))
            helper.setText(R.id.tv_game_name, down.game_name);
        else
            helper.setText(R.id.tv_game_name, "");


        //折扣
        final TextView tvDiscount = helper.getView(R.id.tv_discount);
        // Hidden for a null, empty or exactly "10.0" discount; otherwise CommonUtils formats the
        // string for display.
        if (TextUtils.isEmpty(down.discount) || "10.0".equals(down.discount)) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(CommonUtils.formatDiscountText(down.discount));
        }

        //开服时间
        long virtual_time = down.mstarttime;
        // Year, month and day of the start time are read through three patterns so they can be
        // compared field by field with today.
        int yearonlf = CommentViewUtils.toIntValue(virtual_time, "yyyy");//返回年
        int monthonsf = CommentViewUtils.toIntValue(virtual_time, "MM");//返回月份
        int dayonsf = CommentViewUtils.toIntValue(virtual_time, "dd");//返回日
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//返回日
        // The +1 corrects Calendar's zero-based month: January comes back as 0 and becomes 1,
        // matching "MM".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;//返回月份
        int year = Calendar.getInstance().get(Calendar.YEAR);//返回年
        // A zero start time means no scheduled opening; the dynamic-opening text is shown and the
        // date values are ignored.
        if (virtual_time != 0) {
            // A same-day start reads like 今天  20:00; the tomorrow branch asks CommonUtils with the
            // extracted year, month and day.
            if (yearonlf == year && monthonsf == month && dayonsf == day) {
                StringBuilder sbTime = new StringBuilder();
                sbTime.append("今天").append("  ");
                CommentViewUtils.appendAndSetText(down.mstarttime, "HH:mm", sbTime, helper, R.id.tv_new_clothe_time);
            } else if (CommonUtils.isTomorrow(yearonlf, monthonsf, dayonsf)) {
                StringBuilder sbTime = new StringBuilder();
                sbTime.append("明天").append("  ");
                CommentViewUtils.appendAndSetText(down.mstarttime, "HH:mm", sbTime, helper, R.id.tv_new_clothe_time);
            } else {
                StringBuilder sbTime = new StringBuilder();
                sbTime.append("");
                // Other dates show month, day and time with no prefix, such as 07月01日  10:00.
                CommentViewUtils.appendAndSetText(down.mstarttime, "MM月dd日" + "  " + "HH:mm", sbTime, helper, R.id.tv_new_clothe_time);
            }
        } else {
            // Always setting this text keeps a recycled row from showing a previous game's time.
            helper.setText(R.id.tv_new_clothe_time, "动态开服");
        }

        //展示标签
        List<Map<String, String>> listLabels = new ArrayList<>();

        // The tag row is visible when any special tag, keyword tag or coupon exists; otherwise it
        // is hidden in the else branch.
        if (down.special_tag.size() > 0 || down.key_tag.size() > 0 || down.coupon_count > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            if (listLabels.size() < 3) {
                // The coupon label claims the first slot and is marked "1", so it gets the
                // special-label style.
                if (down.coupon_count > 0) {
                    Map<String, String> hashMap = new HashMap<>();
                    int couponCount = down.coupon_count;
                    hashMap.put("优惠券" + "(" + couponCount + ")", "1");
                    listLabels.add(hashMap);
                }

            }
            // Special tags then keyword tags (marked "2") fill slots until three labels exist.
            // Example: no coupon, special tags A, B and keywords K1, K2 give A, B and K1.
            for (int x = 0; x < down.special_tag.size(); x++) {
                if (listLabels.size() < 3) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(down.special_tag.get(x), "1");
                    listLabels.add(hashMap);
                }

            }
            for (int y = 0; y < down.key_tag.size(); y++) {
                if (listLabels.size() < 3) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(down.key_tag.get(y), "2");
                    listLabels.add(hashMap);
                }
            }
            // Each map holds exactly one label, so the inner loop adds one view per entry and t is
            // that view's position.
            for (int t = 0; t < listLabels.size(); t++) {
                Map<String, String> hashMap = listLabels.get(t);
                Set<String> sets = hashMap.keySet();
                for (String set : sets) {
                    if (hashMap.get(set).equals("1")) {
                        TextView tvSpecial = new TextView(getContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvSpecial.setLayoutParams(lp);
                        tvSpecial.setText(set);
                        tvSpecial.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        //设置最大宽度（em）
                        tvSpecial.setMaxEms(5);
                        //超出部分采用省略号的形式
                        tvSpecial.setEllipsize(TextUtils.TruncateAt.END);
                        //强制单行显示
                        tvSpecial.setSingleLine(true);
                        tvSpecial.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        // Both label styles here use 9sp text; special labels add the background
                        // drawable and 7 by 3 pixel padding.
                        tvSpecial.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
                        tvSpecial.setPadding(7, 3, 7, 3);
                        tvSpecial.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) tvSpecial.getLayoutParams();
                        // The first label is flush and each later one is indented by 12 pixels.
                        if (t > 0) {
                            marginLayoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                        }
                        tagLayout.addView(tvSpecial);
                    } else {
                        TextView tvKeyword = new TextView(getContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvKeyword.setLayoutParams(lp);String keyWords=set;
                        tvKeyword.setText(String.valueOf(keyWords));
                        //设置最大宽度（em）
                        tvKeyword.setMaxEms(5);
                        //超出部分采用省略号的形式
                        tvKeyword.setEllipsize(TextUtils.TruncateAt.END);
                        //强制单行显示
                        tvKeyword.setSingleLine(true);
                        // Keyword labels are grey with no background, at the same 9sp as special
                        // labels.
                        tvKeyword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        tvKeyword.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) tvKeyword.getLayoutParams();
                        // Any special tag on the game indents keyword labels at every position,
                        // including t=0; without special tags only keyword labels after the first
                        // are indented.
                        if (down.special_tag.size() > 0 || t > 0) {
                            marginLayoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                        }
                        tagLayout.addView(tvKeyword);
                    }
                }
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        //条目点击
        LinearLayout llClick = helper.getView(R.id.root_layout);
        // Both listeners are rebuilt on each bind so taps act on the current DownInfo; each
        // receives this adapter, and the badge listener also gets the badge view.
        llClick.setOnClickListener(new CustomRecGameInfoClick(this, down));

        //折扣标签点击
        tvDiscount.setOnClickListener(new CustomRecDiscountClick(this, tvDiscount, down));



    }

}
