/*
 * List adapter that fills one row for a game opening entry. It sets the game's rounded icon, its
 * name and a discount badge, then a start-time label worded by how near the start is. It adds up
 * to three tag labels built in code and click handlers for the row and the badge. All views come
 * from the row's BaseViewHolder, so every field is reset on each bind to clear state left by
 * recycled rows.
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

import app.home.click.TodayOpenClothesDiscountClick;
import app.home.click.TodayOpenClothesGameInfoClick;
import app.image.ImageLoader;
import app.util2.CommonUtils;

import comment.CommentViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.DownInfo;

public class TodayOpenClothesAdapter extends BaseQuickAdapter {

    /**
     * Holds the tag container of the row bound most recently; it is replaced on every convert
     * call.
     */
    public LinearLayout rl_game_lable;

    public TodayOpenClothesAdapter() {
        super(R.layout.item_today_open_clothes_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {

        // Items are assumed to be DownInfo; any other type fails this cast.
        DownInfo data = (DownInfo) o;

        rl_game_lable = baseViewHolder.getView(R.id.rl_game_lable);
        // Recycled rows still hold the previous item's tag views, so they are cleared before new
        // ones are added.
        rl_game_lable.removeAllViews();
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        ImageLoader.loadRounded(data.icon, imageView, 20);
        if (!TextUtils.isEmpty(data.game_name)) {
            baseViewHolder.setText(R.id.tv_game_name, data.game_name);
        } else {
            baseViewHolder.setText(R.id.tv_game_name, "");
        }


        TextView tv_discount = baseViewHolder.getView(R.id.tv_discount);       //折扣
        // The badge is hidden when the discount is empty or exactly the string "10.0"; any other
        // value is formatted and shown.
        if (!TextUtils.isEmpty(data.discount) && !"10.0".equals(data.discount)) {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(CommonUtils.formatDiscountText(data.discount));
        } else {
            tv_discount.setVisibility(View.GONE);
        }


        // The start time is split into year, month and day fields to compare with the current
        // date.
        long mstarttime = data.mstarttime;
        int year = CommentViewUtils.toIntValue(mstarttime, "yyyy");
        int month = CommentViewUtils.toIntValue(mstarttime, "MM");
        int day = CommentViewUtils.toIntValue(mstarttime, "dd");

        Calendar ca = Calendar.getInstance();
        int dayday = ca.get(Calendar.DATE);
        // Calendar months count from 0, so 1 is added to match the "MM" value, which counts from
        // 1.
        int mon = ca.get(Calendar.MONTH) + 1;
        int yyyy = ca.get(Calendar.YEAR);
        if (mstarttime != 0) {
            // Year, month and day are compared as separate fields. "明天" is checked against the
            // next calendar date, so a start on the 1st of next month, viewed on the 31st, shows it.
            if (year == yyyy && month == mon && day == dayday) {
                StringBuilder newClothTime = new StringBuilder();
                newClothTime.append("今天" + "  ");
                CommentViewUtils.appendAndSetText(data.mstarttime, "HH:mm", newClothTime, baseViewHolder, R.id.tv_new_clothe_time);
            } else if (CommonUtils.isTomorrow(year, month, day)) {
                StringBuilder newClothTime = new StringBuilder();
                newClothTime.append("明天" + "  ");
                CommentViewUtils.appendAndSetText(data.mstarttime, "HH:mm", newClothTime, baseViewHolder, R.id.tv_new_clothe_time);
            } else {
                StringBuilder newClothTime = new StringBuilder();
                // Any date other than today or tomorrow shows month and day before the time.
                newClothTime.append("");
                CommentViewUtils.appendAndSetText(data.mstarttime, "MM月dd日" + "  HH:mm", newClothTime, baseViewHolder, R.id.tv_new_clothe_time);
            }
        } else {
            // A start time of 0 shows this fixed text instead of a time.
            baseViewHolder.setText(R.id.tv_new_clothe_time, "动态开服");
        }


        // Each entry is a one-key map from label text to a style code: "1" gives a highlighted tag
        // and "2" a plain grey one. At most three are kept, filled in this order: coupon count,
        // special tags, then key tags. Example: 2 coupons, 3 special tags and 1 key tag keep
        // "优惠券(2)" and the first two special tags, and the key tag is dropped.
        List<Map<String, String>> Tas = new ArrayList<>();
        if (data.special_tag.size() > 0 || data.key_tag.size() > 0 || data.coupon_count > 0) {
            rl_game_lable.setVisibility(View.VISIBLE);
            if (Tas.size() < 3 && data.coupon_count > 0) {
                Map<String, String> map = new HashMap<>();
                String keyOne = "优惠券(" + data.coupon_count + ")";
                String ValueOne = "1";
                map.put(keyOne, ValueOne);
                Tas.add(map);
            }
            for (int i = 0; i < data.special_tag.size(); i++) {
                if (Tas.size() < 3) {
                    Map<String, String> map = new HashMap<>();
                    map.put(data.special_tag.get(i), "1");
                    Tas.add(map);
                }
            }
            for (int i = 0; i < data.key_tag.size(); i++) {
                if (Tas.size() < 3) {
                    Map<String, String> map = new HashMap<>();
                    map.put(data.key_tag.get(i), "2");
                    Tas.add(map);
                }

            }
            // Because each map has a single key, the inner loop adds exactly one view per entry,
            // in list order.
            for (int i = 0; i < Tas.size(); i++) {
                Map<String, String> temp = Tas.get(i);
                Set<String> keys = temp.keySet();
                for (String key : keys) {
                    if (temp.get(key).equals("1")) {
                        TextView textView = new TextView(getContext());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        textView.setText(key);
                        textView.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        textView.setMaxEms(5);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        // Padding and the margins below are raw pixel values, so their size on
                        // screen depends on display density.
                        textView.setPadding(7, 3, 7, 3);
                        textView.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        // Only the first tag sits flush left; later highlighted tags get a 12 px
                        // left gap. The layout params object is changed in place before addView.
                        if (i > 0) {
                            lp.setMargins(12, 0, 0, 0);
                        }
                        rl_game_lable.addView(textView);
                    } else {

                        TextView textView2 = new TextView(getContext());
                        textView2.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        textView2.setText(key + "");
                        textView2.setMaxEms(5);
                        textView2.setEllipsize(TextUtils.TruncateAt.END);
                        textView2.setSingleLine(true);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        textView2.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView2.getLayoutParams();
                        // A plain tag also gets the gap at position 0 when special tags exist. At
                        // position 0 nothing precedes it, so the gap shows as leading space.
                        if (data.special_tag.size() > 0 || i > 0) {
                            lp.setMargins(12, 0, 0, 0);
                        }
                        rl_game_lable.addView(textView2);
                    }
                }
            }
        } else {
            rl_game_lable.setVisibility(View.GONE);
        }
        LinearLayout rl_Item = baseViewHolder.getView(R.id.root_view);
        // A tap on the whole row and a tap on the discount badge get separate handlers, each given
        // this adapter and the row's data.
        rl_Item.setOnClickListener(new TodayOpenClothesGameInfoClick(this, data));
        tv_discount.setOnClickListener(new TodayOpenClothesDiscountClick(this, tv_discount, data));
    }
}
