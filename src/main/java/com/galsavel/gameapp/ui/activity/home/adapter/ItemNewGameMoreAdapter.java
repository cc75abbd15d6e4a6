/*
 * Shows a RecyclerView list of DownInfoBean games in item_new_game_more_layout rows, each with
 * icon, name, start-time label (今天, 昨天, a month-day date or 动态开服), discount label and up to three
 * tag chips. setNewData stores the Context and appends items, and it must run before any row is
 * bound. Binding uses mContext to build chips, start GameInfoActivity and show DiscountPopup.
 * onCreateViewHolder inflates a row, and ItemNewGameHolder looks up its views once.
 * onBindViewHolder then refills every part of the row for its position, clearing the chip
 * container first because rows are recycled.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import app.util2.ThrottledClickListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class ItemNewGameMoreAdapter extends RecyclerView.Adapter<ItemNewGameMoreAdapter.ItemNewGameHolder> {
    /**
     * Grows only through setNewData, which appends; nothing here clears or replaces it.
     */
    ArrayList<DownInfoBean> datas = new ArrayList<DownInfoBean>();
    Context mContext;
    /**
     * Records, per game_id, the holder most recently bound for that game; each later bind of the
     * same id overwrites the entry.
     */
    private Map<String, ItemNewGameHolder> holderMap = new HashMap<String, ItemNewGameHolder>();
    private String TAG = "ItemNewGameMoreAdapter";
    /**
     * Today's date is read once, when the adapter is created, so 今天 and 昨天 stay relative to that
     * date for as long as this adapter is used.
     */
    int now_day=Calendar.getInstance().get(Calendar.DATE);
    int now_month=Calendar.getInstance().get(Calendar.MONTH) + 1;
    int now_year=Calendar.getInstance().get(Calendar.YEAR);
    private LinearLayout rlGameLable;

    /**
     * 返回视图
     */
    @Override
    public ItemNewGameHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the layout's root params resolve.
        ItemNewGameHolder holder = new ItemNewGameHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_game_more_layout, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemNewGameHolder holder, final int position) {
        holderMap.put(datas.get(position).game_id, holder);
        rlGameLable = holder.rl_game_lable;
        rlGameLable.removeAllViews();
        GlideUtils.loadCornerGifImage(datas.get(position).icon, holder.ivIcon, 20);
        if (!TextUtils.isEmpty(datas.get(position).game_name)) {
            holder.tv_game_name.setText(datas.get(position).game_name);
        } else {
            holder.tv_game_name.setText("");
        }
        // These parse, in order, to the start time's year, month and day of month, for comparison
        // with now_year, now_month and now_day.
        int month = Integer.valueOf(CommonUtils.formatEpochSeconds(datas.get(position).mstarttime, "yyyy"));
        int day = Integer.valueOf(CommonUtils.formatEpochSeconds(datas.get(position).mstarttime, "MM"));
        int week = Integer.valueOf(CommonUtils.formatEpochSeconds(datas.get(position).mstarttime, "dd"));
        if(datas.get(position).mstarttime!=0){
            // "昨天" is worked out with a calendar, so it rolls back across month and year
            // boundaries.
            Calendar yesterday = Calendar.getInstance();
            // now_month counts from 1 while Calendar.set expects a month counted from 0, hence the
            // minus one; the comparison below adds one back. With now_day 1 and now_month 1,
            // adding -1 gives day 31 of month 12 in the previous year.
            yesterday.set(now_year, now_month - 1, now_day);
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            if (month == now_year && day == now_month && week == now_day) {
                holder.tv_new_clothe_time.setText("今天" + "  " + CommonUtils.formatEpochSeconds(datas.get(position).mstarttime, "HH:mm"));
            } else if (month == yesterday.get(Calendar.YEAR) && day == 1 + yesterday.get(Calendar.MONTH)
                    && week == yesterday.get(Calendar.DAY_OF_MONTH)) {
                holder.tv_new_clothe_time.setText("昨天" + "  " + CommonUtils.formatEpochSeconds(datas.get(position).mstarttime, "HH:mm"));
            } else {
                holder.tv_new_clothe_time.setText("" + CommonUtils.formatEpochSeconds(datas.get(position).mstarttime, "MM月dd日" + "  " + "HH:mm"));
            }
        }else {
            holder.tv_new_clothe_time.setText("动态开服");
        }

        // "10.0" is compared as text and hides the label just like an empty discount.
        if (!TextUtils.isEmpty(datas.get(position).discount)&&!"10.0".equals(datas.get(position).discount)) {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            SpannableString string = CommonUtils.formatDiscountText(datas.get(position).discount);
            holder.tvDiscount.setText(string);
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }

        DownInfoBean bean = datas.get(position);
        List<Map<String, String>> tag_list = new ArrayList<>();
        // Chips fill in priority order up to three: coupon count, then special_tag entries, then
        // key_tag entries. For example coupon_count 1, special_tag [A] and key_tag [K, L] yield
        // 优惠券(1), A, K; L is dropped.
        if (bean.special_tag.size() > 0 || bean.key_tag.size() > 0 || bean.coupon_count > 0) {
            rlGameLable.setVisibility(View.VISIBLE);
            //优先答应优惠券
            if (datas.get(position).coupon_count > 0 && tag_list.size() < 3) {
                Map<String, String> temp = new HashMap<>();
                // The coupon chip is marked "1", so it is drawn with the feature-tag background
                // and color rather than the key-tag style.
                temp.put("优惠券(" + bean.coupon_count + ")", "1");
                tag_list.add(temp);
            }
            //优先答应特色标签
            for (int i = 0; i < bean.special_tag.size(); i++) {
                if (tag_list.size() < 3) {
                    Map<String, String> temp = new HashMap<>();
                    temp.put(bean.special_tag.get(i), "1");
                    tag_list.add(temp);
                }
            }
            for (int i = 0; i < bean.key_tag.size(); i++) {
                if (tag_list.size() < 3) {
                    Map<String, String> temp = new HashMap<>();
                    temp.put(bean.key_tag.get(i), "2");
                    tag_list.add(temp);
                }
            }

            for (int i = 0; i < tag_list.size(); i++) {
                Map<String, String> map = tag_list.get(i);
                Set<String> set = map.keySet();
                // Each map holds exactly one key, so this loop body runs once per chip.
                for (String str : set) {
                    if (map.get(str).equals("1")) {
                        //特色标签
                        TextView textView = new TextView(mContext);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        textView.setText(str);
                        textView.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        textView.setMaxEms(5);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setTextColor(mContext.getResources().getColor(R.color.tag_text_f7642a));
                        // Feature chips use 10sp text and key chips 11sp, while padding and
                        // margins are raw pixels.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        textView.setPadding(7, 3, 7, 3);
                        textView.setGravity(Gravity.CENTER);
                        // This is the same params object set above, so the margin change takes
                        // effect when addView lays the chip out.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView
                                .getLayoutParams();
                        // 设置 textview 在 linearLayout 容器中的位置
                        if (i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                        }
                        rlGameLable.addView(textView);
                    } else {
                        //key属性标签
                        TextView textView = new TextView(mContext);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        textView.setText(str + "");
                        textView.setMaxEms(5);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        textView.setTextColor(mContext.getResources().getColor(R.color.zi_back_9));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        // 设置 textview 在 linearLayout 容器中的位置
                        if (bean.special_tag.size() > 0 || i > 0) {
                            layoutParams.setMargins(12, 0, 0, 0);//4个参数按顺序分别是左上右下
                        }
                        rlGameLable.addView(textView);
                    }
                }
            }
        } else {
            rlGameLable.setVisibility(View.GONE);
        }
        // position is captured at bind time, and the click reads datas at that index; onRapidClick
        // is empty, so clicks routed there do nothing.
        holder.ll_item.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                mContext.startActivity(new Intent(mContext, GameInfoActivity.class).putExtra("game_id", datas.get(position).game_id + ""));
            }

            @Override
            public void onRapidClick() {

            }
        });

        View.OnClickListener o1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_discount:
                        // mContext must be an Activity, or this cast throws ClassCastException;
                        // the popup receives the raw discount string at this position.
                        DiscountPopup.showDiscountPopupAtLocation((Activity) mContext, holder.tvDiscount, datas.get(position).discount);
                        break;
                    default:
                        break;
                }
            }
        };
        holder.tvDiscount.setOnClickListener(o1);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Appends rather than replaces, then redraws every row; the Context from the latest call
     * serves all rows.
     */
    public void setNewData(Context mContext, ArrayList<DownInfoBean> list) {
        this.mContext = mContext;
        datas.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Holds each row's child views, found once at creation, so binding need not search the row
     * again; ll_item is the row's click target.
     */
    class ItemNewGameHolder extends RecyclerView.ViewHolder {

        TextView tv_game_name;
        TextView tv_special_lable;
        TextView tv_game_lable;
        ImageView ivIcon;
        TextView tv_new_clothe_time;
        LinearLayout ll_item;
        LinearLayout rl_game_lable;
        TextView tvDiscount;

        public ItemNewGameHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            ll_item = itemView.findViewById(R.id.ll_item);
            rl_game_lable = itemView.findViewById(R.id.rl_game_lable);
            tv_special_lable = itemView.findViewById(R.id.tv_special_lable);
            tv_game_lable = itemView.findViewById(R.id.tv_game_lable);
            tv_new_clothe_time = itemView.findViewById(R.id.tv_new_clothe_time);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
        }
    }
}
