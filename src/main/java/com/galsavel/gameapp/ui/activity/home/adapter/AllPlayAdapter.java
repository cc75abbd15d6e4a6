/*
 * Binds each DownInfoBean into an item_all_play row of a BaseQuickAdapter list. convert loads the
 * rounded icon and the name, and shows a discount label unless the discount is empty or "10.0". It
 * labels the start time as 今天, 明天, a month-day date or 动态开服, and rebuilds up to three tag chips.
 * Rows are reused, so every convert call clears the tag container and reattaches both click
 * listeners. A row click opens GameInfoActivity with game_id as a string extra, and a discount
 * click shows DiscountPopup anchored to the label.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import app.util2.ThrottledClickListener;
import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import app.util2.DiscountPopup;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AllPlayAdapter extends BaseQuickAdapter<DownInfoBean, BaseViewHolder> {
    /**
     * Points at the tag container of the row bound most recently; convert reassigns it at the
     * start of every call, so it carries nothing from one row to the next.
     */
    private LinearLayout rlGameLable;

    public AllPlayAdapter() {
        super(R.layout.item_all_play);
    }


    @Override
    protected void convert(BaseViewHolder helper, DownInfoBean item) {
        rlGameLable = helper.getView(R.id.rl_game_lable);
        // A reused row still holds the chips added for its previous item, so they are removed
        // before the new ones are added.
        rlGameLable.removeAllViews();
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        GlideUtils.loadCornerGifImage(item.icon, ivIcon, 20);
        if (!TextUtils.isEmpty(item.game_name)) {
            helper.setText(R.id.tv_game_name, item.game_name);
        } else {
            helper.setText(R.id.tv_game_name, "");
        }
        final TextView tvDiscount = helper.getView(R.id.tv_discount);
        final String discount = item.discount;
        // "10.0" is compared as text and hides the label just like an empty discount, so a value
        // such as "10" would still be shown.
        if (!TextUtils.isEmpty(discount) && !"10.0".equals(discount)) {
            tvDiscount.setVisibility(View.VISIBLE);

            SpannableString string = CommonUtils.formatDiscountText(discount);
            tvDiscount.setText(string);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        long mstarttime = item.mstarttime;
        // These three parse, in order, to the start time's four-digit year, its month and its day
        // of month. They are compared below with now_year, now_month and now_day; Calendar.MONTH
        // counts from 0, so one is added to get now_month.
        int month = Integer.valueOf(CommonUtils.formatEpochSeconds(mstarttime, "yyyy"));
        int day = Integer.valueOf(CommonUtils.formatEpochSeconds(mstarttime, "MM"));
        int week = Integer.valueOf(CommonUtils.formatEpochSeconds(mstarttime, "dd"));
        int now_day = Calendar.getInstance().get(Calendar.DATE);
        int now_month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int now_year = Calendar.getInstance().get(Calendar.YEAR);
        // A start time of 0 shows 动态开服 instead of a date; the three parses above have already run
        // for it.
        if (mstarttime != 0) {
            // "明天" is the next calendar date, so on the last day of a month a start on the next
            // month's first day shows it too.
            if (month == now_year && day == now_month && week == now_day) {
                helper.setText(R.id.tv_new_clothe_time, "今天  " + CommonUtils.formatEpochSeconds(item.mstarttime, "HH:mm"));
            } else if (CommonUtils.isTomorrow(month, day, week)) {
                helper.setText(R.id.tv_new_clothe_time, "明天  " + CommonUtils.formatEpochSeconds(item.mstarttime, "HH:mm"));
            } else {
                helper.setText(R.id.tv_new_clothe_time, "" + CommonUtils.formatEpochSeconds(item.mstarttime, "MM月dd日  HH:mm"));
            }
        } else {
            helper.setText(R.id.tv_new_clothe_time, "动态开服");
        }
        LinearLayout llItem = helper.getView(R.id.root_view);
        // The listener captures this item, so a click opens the game last bound to this row;
        // onRapidClick is empty, so clicks routed there do nothing.
        llItem.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                getContext().startActivity(new Intent(getContext(), GameInfoActivity.class).putExtra("game_id", item.game_id + ""));
            }

            @Override
            public void onRapidClick() {

            }
        });
        tvDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_discount:
                        // The adapter's context must be an Activity, or this cast throws
                        // ClassCastException; the listener is attached only to tvDiscount, so this
                        // case is the one taken.
                        DiscountPopup.showDiscountPopupAtLocation((Activity) getContext(), tvDiscount, discount);
                        break;
                    default:
                        break;
                }
            }
        });
        // Each entry is a one-key map from chip text to kind: "1" gets the feature-tag styling,
        // which the coupon chip also uses, and "2" gets the plain key-tag styling.
        List<Map<String, String>> tag_list = new ArrayList<>();

        int coupon_count = item.coupon_count;
        // Chips fill in priority order up to three: coupon, then special_tag, then key_tag. For
        // example coupon_count 2, special_tag [A, B, C] and key_tag [K] yield 优惠券(2), A, B; C and
        // K are dropped.
        if (item.special_tag.size() > 0 || item.key_tag.size() > 0 || coupon_count > 0) {
            rlGameLable.setVisibility(View.VISIBLE);

            // tag_list is still empty here, so only coupon_count decides.
            if (tag_list.size() < 3 && coupon_count > 0) {
                Map<String, String> temp = new HashMap<>();
                temp.put("优惠券(" + coupon_count + ")", "1");
                tag_list.add(temp);
            }
            //优先答应特色标签
            if (item.special_tag.size() > 0) {
                for (int i = 0; i < item.special_tag.size(); i++) {
                    if (tag_list.size() < 3) {
                        Map<String, String> temp = new HashMap<>();
                        temp.put(item.special_tag.get(i), "1");
                        tag_list.add(temp);
                    }
                }
            }
            if (item.key_tag.size() > 0) {
                for (int i = 0; i < item.key_tag.size(); i++) {
                    if (tag_list.size() < 3) {
                        Map<String, String> temp = new HashMap<>();
                        temp.put(item.key_tag.get(i), "2");
                        tag_list.add(temp);
                    }
                }
            }
            for (int i = 0; i < tag_list.size(); i++) {
                Map<String, String> map = tag_list.get(i);
                Set<String> set = map.keySet();
                // Each map holds exactly one key, so this loop body runs once per chip.
                for (String str : set) {
                    if (map.get(str).equals("1")) {
                        //特色标签
                        TextView textView = new TextView(getContext());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        textView.setText(str);
                        textView.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        textView.setMaxEms(5);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // Padding here and the margins below are raw pixels, because these View
                        // and LayoutParams calls take pixels, not dp.
                        textView.setPadding(7, 3, 7, 3);
                        textView.setGravity(Gravity.CENTER);
                        // This is the same params object set just above, so changing its margins
                        // takes effect when the view is added.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView
                                .getLayoutParams();
                        // 设置 textview 在 linearLayout 容器中的位置
                        if (i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                        }
                        rlGameLable.addView(textView);
                    } else {
                        //key属性标签
                        TextView textView = new TextView(getContext());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        textView.setText(str + "");
                        textView.setMaxEms(5);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        textView.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        // 设置 textview 在 linearLayout 容器中的位置
                        if (item.special_tag.size() > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                        } else {
                            if (i > 0) {
                                layoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                            }
                        }
                        rlGameLable.addView(textView);
                    }
                }
            }
        } else {
            rlGameLable.setVisibility(View.GONE);
        }
    }

}
