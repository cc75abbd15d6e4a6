/*
 * Binds DownInfo game rows: the rounded icon, the name, a discount badge and a start-time label.
 * The label reads "today", "tomorrow" or a full date, or shows fixed text when the time is 0. Up
 * to three tag chips are built in code into the rl_game_lable container: first a coupon chip, then
 * special tags as highlighted chips, then key tags as plain chips. The row click gets a
 * GameInfoClickListener and the badge a DiscountClickListener, both holding this adapter and the
 * bean.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.click.DiscountClickListener;
import app.click.GameInfoClickListener;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import comment.CommentViewUtils;
import model.DownInfo;

public class ItemClassAdapter extends BaseQuickAdapter {

    /**
     * Overwritten on every bind, so it refers to the label container of the most recently bound
     * row.
     */
    public LinearLayout rl_game_label;

    public ItemClassAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object o) {
        DownInfo bean = ((DownInfo) o);

        rl_game_label = holder.getView(R.id.rl_game_lable);

        // Chips are added as new views on every bind, so clearing first keeps a recycled row from
        // stacking the previous item's chips.
        rl_game_label.removeAllViews();

        ImageView imageView = ((ImageView) holder.getView(R.id.iv_icon));

        ImageLoader.loadRounded(bean.icon,imageView,20);

        // An empty name clears the text, so a recycled row does not keep the previous item's
        // name.
        if (!TextUtils.isEmpty(bean.game_name)) {
            String text = bean.game_name;
            holder.setText(R.id.tv_game_name, text);
        } else {
            holder.setText(R.id.tv_game_name, "");
        }

        TextView textView = (TextView) holder.getView(R.id.tv_discount);

        // Null, empty or the exact string "10.0" hides the badge. Other values are shown through
        // CommonUtils.formatDiscountText.
        if (TextUtils.isEmpty(bean.discount) || "10.0".equals(bean.discount)) {
            // 隐藏折扣文本
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(CommonUtils.formatDiscountText(bean.discount));
        }


        // Year, month and day are pulled from mstarttime with date patterns and compared with
        // today's calendar fields. Calendar.MONTH is zero-based, so March gives 2 and the +1 makes
        // nowMonth 3 to match the "MM" value.
        long time = bean.mstarttime;

        int year = CommentViewUtils.toIntValue(time,"yyyy") ;

        int month = CommentViewUtils.toIntValue(time,"MM") ;

        int day = CommentViewUtils.toIntValue(time,"dd") ;

        int nowTime = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);

        // A start time of 0 shows the fixed label. Otherwise the label shows the time alone for
        // today or tomorrow, and month, day and time for any other date.
        if (time != 0) {
            if (year == nowYear && month == nowMonth && day == nowTime) {
                StringBuilder stringBuilder = new StringBuilder("今天  ");
                CommentViewUtils.appendAndSetText(bean.mstarttime, "HH:mm", stringBuilder, holder, R.id.tv_new_clothe_time);
            } else if (CommonUtils.isTomorrow(year, month, day)) {
                StringBuilder stringBuilder = new StringBuilder("明天  ");
                CommentViewUtils.appendAndSetText(bean.mstarttime, "HH:mm", stringBuilder, holder, R.id.tv_new_clothe_time);
            } else {
                StringBuilder stringBuilder = new StringBuilder("");
                CommentViewUtils.appendAndSetText(bean.mstarttime, "MM月dd日  HH:mm", stringBuilder, holder, R.id.tv_new_clothe_time);
            }
        } else {
            holder.setText(R.id.tv_new_clothe_time,"动态开服") ;
        }

        // Each map holds one entry: the chip text mapped to "1" for a highlighted chip or "2" for
        // a plain one. The list caps at three in the order coupon, special tags, key tags. For
        // example, a coupon count of 2, special tags [a, b, c] and key tags [x] yield "优惠券(2)", a
        // and b.
        List<Map<String, String>> maps = new ArrayList<>();

        // With no coupons and no tags, the container is hidden and no chips are built.
        if (bean.special_tag.size() > 0 || bean.key_tag.size() > 0 || bean.coupon_count > 0) {
            rl_game_label.setVisibility(View.VISIBLE);
            if (maps.size() < 3){ // 值 "1" 为高亮标签，"2" 为普通标签
                int couponCount = bean.coupon_count;
                if (couponCount > 0) {
                    Map<String,String> item = new HashMap<>();
                    item.put("优惠券(" + couponCount + ")","1");
                    maps.add(item);
                }
            }
            for (int i = 0; i < bean.special_tag.size(); i++) {
                if (maps.size() < 3) {
                    Map<String,String> item = new HashMap<>();
                    item.put(bean.special_tag.get(i),"1");
                    maps.add(item);
                }
            }
            for (int i = 0; i < bean.key_tag.size(); i++) {
                if (maps.size() < 3) {
                    Map<String,String> item = new HashMap<>();
                    item.put(bean.key_tag.get(i),"2");
                    maps.add(item);
                }
            }
            // Each map has a single key, so the inner loop runs once per chip.
            for (int i = 0; i < maps.size(); i++) {
                Map<String, String> map = maps.get(i);
                for (String key : map.keySet()){
                    if (map.get(key).equals("1")) {
                        // Highlighted chips use the label background and accent colour, hold at
                        // most 5 ems on one line and are ellipsized at the end.
                        TextView tv1 = new TextView(getContext());
                        tv1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        tv1.setText(key);
                        tv1.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        tv1.setMaxEms(5);
                        tv1.setEllipsize(TextUtils.TruncateAt.END);
                        tv1.setSingleLine(true);
                        tv1.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
                        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // setPadding and setMargins take raw pixels, so chip spacing varies with
                        // screen density.
                        tv1.setPadding(7, 3, 7, 3);
                        tv1.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
                        // This fetches the params set just above, and addView keeps them, so the
                        // margin set here takes effect.
                        LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) tv1.getLayoutParams();
                        // The first chip gets no left margin and each later chip gets 12px.
                        if (i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);
                        }
                        rl_game_label.addView(tv1);
                    } else {
                        TextView tv = new TextView(getContext());
                        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        tv.setText(String.valueOf(key));
                        tv.setMaxEms(5);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setSingleLine(true);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        tv.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));
                        LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();

                        // A plain chip gets the margin when it is not first, or when any special
                        // tag exists. If only key tags are present, the first chip starts flush.
                        if (bean.special_tag.size() > 0 || i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);
                        }
                        rl_game_label.addView(tv);
                    }
                }
            }

        } else {
            rl_game_label.setVisibility(View.GONE);
        }

        LinearLayout root_layout = (LinearLayout) holder.getView(R.id.root_layout);

        root_layout.setOnClickListener(new GameInfoClickListener(this,bean));
        // The badge listener receives the badge view itself along with the bean.
        DiscountClickListener listener = new DiscountClickListener(this,textView, bean);

        textView.setOnClickListener(listener);
    }

}
