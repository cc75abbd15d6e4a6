/*
 * Binds each row of a server-opening table of games. convert casts the item to DownInfo and fills
 * in the icon, name, discount badge and opening-time text. It then rebuilds a row of at most three
 * tag views and sets two click listeners that receive the adapter and the item. The shared
 * tagLayout field is reassigned on every bind, so it only ever points at the latest row's tag
 * container.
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

import app.home.click.BtOpenTableDiscountClick;
import app.home.click.BtOpenTableGameInfoClick;

/**
 * 开服表
 */

public class BtOpenTableAdapter extends BaseQuickAdapter {
    /**
     * All rows use R.layout.item_bt_open_table; no other row type is registered.
     */
    public BtOpenTableAdapter() {
        super(R.layout.item_bt_open_table);
    }

    /**
     * Reassigned by each convert call rather than held per row.
     */
    public LinearLayout tagLayout;

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        // The unchecked cast means any list element that is not a DownInfo throws
        // ClassCastException here.
        DownInfo downInfo = (DownInfo) item;
        tagLayout = helper.getView(R.id.rl_game_lable);
        // Row views are reused, so tags from the previous item must be removed before new ones are
        // added, or they would accumulate.
        tagLayout.removeAllViews();
        ImageView ivLogo = helper.getView(R.id.iv_icon);
        // 20 goes to ImageLoader unchanged as the rounding argument.
        ImageLoader.loadRounded(downInfo.icon,ivLogo,20);
        // Null or empty names are replaced with an empty string so a reused row does not show the
        // old name.
        if (!TextUtils.isEmpty(downInfo.game_name))
            helper.setText(R.id.tv_game_name, downInfo.game_name);
        else
            helper.setText(R.id.tv_game_name, "");
        //折扣
        final TextView tvDiscount = helper.getView(R.id.tv_discount);
        // An empty, null or exactly "10.0" discount hides the badge; any other string is formatted
        // by CommonUtils and shown.
        if (TextUtils.isEmpty(downInfo.discount) || "10.0".equals(downInfo.discount)) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(CommonUtils.formatDiscountText(downInfo.discount));
        }
        //开服时间
        long virtual_time = downInfo.mstarttime;
        // The three patterns split the start timestamp into year, month and day numbers, which are
        // compared with the current date below.
        int yearonlf = CommentViewUtils.toIntValue(virtual_time, "yyyy");//返回年
        int monthonsf = CommentViewUtils.toIntValue(virtual_time, "MM");//返回月份
        int dayonsf = CommentViewUtils.toIntValue(virtual_time, "dd");//返回日
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//返回日
        // Adding 1 converts Calendar's zero-based month, for example 11 for December, into 12 to
        // match the "MM" value.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;//返回月份
        int year = Calendar.getInstance().get(Calendar.YEAR);//返回年
        // Zero means no fixed start time, so the dynamic-opening text is written and the date
        // values go unused.
        if (virtual_time != 0) {
            // Only an exact year, month and day match counts as today; the today or tomorrow word
            // plus two spaces is prefixed to the HH:mm time.
            if (yearonlf == year && monthonsf == month && dayonsf == day) {
                StringBuilder sbTime = new StringBuilder();
                sbTime.append("今天");
                sbTime.append("  ");
                CommentViewUtils.appendAndSetText(downInfo.mstarttime, "HH:mm", sbTime, helper, R.id.tv_new_clothe_time);
            } else if (CommonUtils.isTomorrow(yearonlf, monthonsf, dayonsf)) {
                StringBuilder sbTime = new StringBuilder();
                sbTime.append("明天");
                sbTime.append("  ");
                CommentViewUtils.appendAndSetText(downInfo.mstarttime, "HH:mm", sbTime, helper, R.id.tv_new_clothe_time);
            } else {
                StringBuilder sbTime = new StringBuilder();
                sbTime.append("");
                // Dates that are neither today nor tomorrow show month, day and time with no
                // prefix, for example 12月31日  09:00.
                CommentViewUtils.appendAndSetText(downInfo.mstarttime, "MM月dd日" + "  " + "HH:mm", sbTime, helper, R.id.tv_new_clothe_time);
            }
        } else {
            // Written explicitly so a reused row never keeps an older time label.
            helper.setText(R.id.tv_new_clothe_time, "动态开服");
        }
        //展示标签
        List<Map<String, String>> listLabels = new ArrayList<>();
        // The tag row stays visible only if some tag or coupon exists; with none it is set to GONE
        // in the else branch.
        if (downInfo.special_tag.size() > 0 || downInfo.key_tag.size() > 0 || downInfo.coupon_count > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            if (listLabels.size() < 3) {
                // The coupon label goes first and uses kind "1", sharing the special-tag style.
                if (downInfo.coupon_count > 0) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put( "优惠券" + "(" + downInfo.coupon_count + ")", "1");
                    listLabels.add(hashMap);
                }
            }
            // Special tags come next, then keyword tags (kind "2"), until three labels exist. With
            // no coupon, special tag S and keywords K1, K2, K3, the labels are S, K1 and K2.
            for (int x = 0; x < downInfo.special_tag.size(); x++) {
                if (listLabels.size() < 3) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(downInfo.special_tag.get(x), "1");
                    listLabels.add(hashMap);
                }
            }
            for (int y = 0; y < downInfo.key_tag.size(); y++) {
                if (listLabels.size() < 3) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(downInfo.key_tag.get(y), "2");
                    listLabels.add(hashMap);
                }
            }
            // Every map has a single entry, so each pass of the outer loop adds one view and t
            // equals that view's position in the row.
            for (int t = 0; t < listLabels.size(); t++) {
                Map<String, String> hashMap = listLabels.get(t);
                Set<String> sets = hashMap.keySet();
                for (String set : sets) {
                    // Kind "1" covers both coupon and special labels, which get the highlighted
                    // background and 10sp colored text.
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
                        tvSpecial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        // These padding numbers, like the 12 margin below, are in pixels, not dp.
                        tvSpecial.setPadding(7, 3, 7, 3);
                        tvSpecial.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) tvSpecial.getLayoutParams();
                        // The first label is flush; later labels are indented 12 pixels from the
                        // one before.
                        if (t > 0) {
                            marginLayoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                        }
                        tagLayout.addView(tvSpecial);
                    } else {
                        TextView tvKeyword = new TextView(getContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvKeyword.setLayoutParams(lp);
                        String keyWords = set;
                        tvKeyword.setText(String.valueOf(keyWords));
                        //设置最大宽度（em）
                        tvKeyword.setMaxEms(5);
                        //超出部分采用省略号的形式
                        tvKeyword.setEllipsize(TextUtils.TruncateAt.END);
                        //强制单行显示
                        tvKeyword.setSingleLine(true);
                        // Keyword labels use 11sp grey text and no background, which sets them
                        // apart from special labels.
                        tvKeyword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tvKeyword.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) tvKeyword.getLayoutParams();
                        // If the game has any special tag, a keyword label is indented even at
                        // t=0; otherwise only keyword labels after the first are indented.
                        if (downInfo.special_tag.size() > 0 || t > 0) {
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
        LinearLayout llClick = helper.getView(R.id.ll_root_layout);
        // The row root here is R.id.ll_root_layout; both listeners are replaced on each bind so
        // clicks refer to the current DownInfo.
        llClick.setOnClickListener(new BtOpenTableGameInfoClick(this, downInfo));
        //折扣标签点击
        tvDiscount.setOnClickListener(new BtOpenTableDiscountClick(this, tvDiscount, downInfo));
    }
}
