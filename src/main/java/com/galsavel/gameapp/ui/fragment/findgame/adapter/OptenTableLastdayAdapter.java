/*
 * Fills each row of the latest-opening server list from a game entry: icon, name, a discount
 * badge, an opening-time label and up to three tag labels that are built as views at bind time.
 * The time label comes from comparing the entry's formatted year, month and day with the device's
 * current date, and a zero start time shows a dynamic-opening text instead. Tags are drawn from
 * the coupon count, the special tags and the key tags, in that order. The row and the badge get
 * click listeners that open the game detail screen or a discount popup.
 */
package com.galsavel.gameapp.ui.fragment.findgame.adapter;

import app.util2.ThrottledClickListener;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 找游戏--> 开服表--> 最新开服 adapter
 */

public class OptenTableLastdayAdapter extends BaseQuickAdapter<DownInfoBean, BaseViewHolder> {


    /**
     * Holds the tag container of the row being bound; it is reassigned at the start of every
     * convert call, so it only refers to the current row during that call.
     */
    private LinearLayout rlGameLable;

    public OptenTableLastdayAdapter() {
        super(R.layout.item_findgame_opentable_lastday);
    }


    @Override
    protected void convert(BaseViewHolder holder, DownInfoBean item) {
        rlGameLable = holder.getView(R.id.rl_game_lable);
        // Rows are recycled, so tag views added for a previous entry must be cleared before this
        // entry's tags are added.
        rlGameLable.removeAllViews();

        //加载游戏icon
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        GlideUtils.loadCornerGifImage(item.icon, ivIcon,20);
        if (!TextUtils.isEmpty(item.game_name)) {
            holder.setText(R.id.tv_game_name, item.game_name);
        } else {
            // A null or empty name clears the text so a recycled row does not keep the previous
            // game's name.
            holder.setText(R.id.tv_game_name, "");
        }

        //加载游戏折扣
        TextView tv_discount = (TextView) holder.getView(R.id.tv_discount);
        // The discount is compared as a string, so only an empty value or the exact text "10.0"
        // hides the badge; any other value is shown through formatDiscountText.
        if (!TextUtils.isEmpty(item.discount) && !"10.0".equals(item.discount)) {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(CommonUtils.formatDiscountText(item.discount));
        } else {
            tv_discount.setVisibility(View.GONE);
        }

        //开服时间
        long mstarttime = item.mstarttime;

        // The start time is split into year, month and day by formatting each part and parsing it
        // back to an int; this runs even when mstarttime is 0, and that case's display branch
        // ignores the parsed values.
        int startYear = Integer.valueOf(CommonUtils.formatEpochSeconds(mstarttime, "yyyy"));
        int startMonth = Integer.valueOf(CommonUtils.formatEpochSeconds(mstarttime, "MM"));
        int startDay = Integer.valueOf(CommonUtils.formatEpochSeconds(mstarttime, "dd"));

        int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 values parsed from
        // "MM"; January gives 0 + 1 = 1.
        int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);

        if (mstarttime != 0) {
            // Same date shows "今天 HH:mm"; the next calendar date shows "明天",
            // e.g. today the 31st and start the 1st of next month; anything else shows month, day and time.
            if (startYear == nowYear && startMonth == nowMonth && startDay == nowDay) {
                holder.setText(R.id.tv_new_clothe_time, "今天" + "  " + CommonUtils.formatEpochSeconds(item.mstarttime, "HH:mm"));
            } else if (CommonUtils.isTomorrow(startYear, startMonth, startDay)) {
                holder.setText(R.id.tv_new_clothe_time, "明天" + "  " + CommonUtils.formatEpochSeconds(item.mstarttime, "HH:mm"));
            } else {
                holder.setText(R.id.tv_new_clothe_time, CommonUtils.formatEpochSeconds(item.mstarttime, "MM月dd日  HH:mm") + "");
            }
        } else {
            // A start time of 0 has no fixed opening moment and shows the dynamic-opening text
            // instead of a date.
            holder.setText(R.id.tv_new_clothe_time, "动态开服");
        }

        //游戏标签(最多展示三个)
        List<Map<String, String>> labellist = new ArrayList<>();


        // The container is shown only when at least one tag source has data; otherwise it is
        // hidden and no tag views are built.
        if (item.special_tag.size() > 0 || item.key_tag.size() > 0 || item.coupon_count > 0) {
            rlGameLable.setVisibility(View.VISIBLE);
            //添加优惠券标签
            if (labellist.size() < 3 && item.coupon_count > 0) {
                Map<String, String> labelmap1 = new HashMap<>();
                // Each map holds a single entry: the label text as key and a style code as value,
                // "1" for the highlighted coupon and special style, "2" for the plain key-tag
                // style.
                labelmap1.put("优惠券(" + item.coupon_count + ")", "1");
                labellist.add(labelmap1);
            }
            //添加特服标签
            for (int i = 0; i < item.special_tag.size(); i++) {
                if (labellist.size() < 3) {//不能超过三个
                    Map<String, String> labelmap2 = new HashMap<>();
                    labelmap2.put(item.special_tag.get(i), "1");
                    labellist.add(labelmap2);
                }
            }
            //添加状态标签
            for (int j = 0; j < item.key_tag.size(); j++) {
                if (labellist.size() < 3) {//不能超过三个
                    Map<String, String> labelmap3 = new HashMap<>();
                    labelmap3.put(item.key_tag.get(j), "2");
                    labellist.add(labelmap3);
                }
            }

            // Labels are rendered in list order, so the on-screen order matches the coupon,
            // special, key order built above.
            for (int m = 0; m < labellist.size(); m++) {
                Map<String, String> map = labellist.get(m);
                Set<String> keys = map.keySet();
                for (String str : keys) {
                    String value = map.get(str);
                    if (value.equals("1")) {
                        //特服标签及优惠券标签
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        tv.setText(str);
                        tv.setBackgroundResource(R.drawable.bg_select_recomment_label);//设置背景
                        // At most five ems show on one line, and a longer tag is cut off with an
                        // ellipsis at the end.
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // Padding and margins are given in raw pixels, while the text size is set
                        // in scaled pixels.
                        tv.setPadding(7, 3, 7, 3);
                        tv.setGravity(Gravity.CENTER);
                        // The params object set just above is fetched back and changed in place,
                        // so the margin applies without setting the params again.
                        LinearLayout.LayoutParams ll = ((LinearLayout.LayoutParams) tv.getLayoutParams());
                        if (m > 0)
                            ll.setMargins(12, 0, 0, 0);
                        rlGameLable.addView(tv);
                    } else {
                        // 状态标签
                        TextView tv2 = new TextView(getContext());
                        tv2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        tv2.setText(str + "");
                        tv2.setMaxEms(5);
                        tv2.setEllipsize(TextUtils.TruncateAt.END);
                        tv2.setSingleLine(true);
                        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        tv2.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams ll2 = ((LinearLayout.LayoutParams) tv2.getLayoutParams());
                        // A key tag can only be first when there are no coupon or special labels,
                        // so in both styles only labels after the first get the 12 pixel left gap.
                        if (item.special_tag.size() > 0 || m > 0)
                            ll2.setMargins(12, 0, 0, 0);
                        rlGameLable.addView(tv2);
                    }

                }
            }

        }else {
            rlGameLable.setVisibility(View.GONE);
        }
        LinearLayout rootLayout = holder.getView(R.id.root_layout);
        // Opens the detail screen with game_id as a string extra; clicks the throttling listener
        // reports as rapid do nothing.
        rootLayout.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void onValidClick(View view) {
                getContext().startActivity(new Intent(getContext(), GameInfoActivity.class)
                        .putExtra("game_id", item.game_id + ""));
            }

            @Override
            public void onRapidClick() {

            }
        });

        //折扣弹窗
        tv_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity; any other context
                // would throw a ClassCastException on tap.
                DiscountPopup.showDiscountPopupAtLocation((Activity) getContext(), tv_discount, item.discount);
            }
        });

    }

}
