/*
 * Shows games as a ranked RecyclerView list. replaceData swaps in the whole list and redraws it,
 * and onCreateViewHolder inflates item_ranking_routine into a RankingViewHolder. onBindViewHolder
 * fills one row with its rank, name, rounded icon, discount badge, start time and up to three tag
 * labels. Row taps go to GameInfoClickListener and discount taps go to DiscountClickListener; both
 * read this adapter's context. The labelContainer field is reassigned on every bind, so it always
 * points at the label layout of the row bound most recently.
 */
package com.galsavel.gameapp.ui.fragment.findgame.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import comment.CommentViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.util2.CommonUtils;

import model.DownInfo;

public class RankingRoutineAdapter extends RecyclerView.Adapter {

    /**
     * replaceData copies the caller's items into this list instead of keeping the caller's list,
     * so later changes to the caller's list do not reach the adapter.
     */
    public ArrayList<DownInfo> games = new ArrayList<>();
    /**
     * GameInfoClickListener uses this context to start activities, and DiscountClickListener casts
     * it to Activity.
     */
    public Context context;

    public RankingRoutineAdapter(Context context) {
        this.context = context;
    }

    /**
     * @param games 数据
     */
    public final void replaceData(ArrayList<DownInfo> games) {
        // Passing this.games itself would clear the source before it is copied and leave the list
        // empty.
        this.games.clear();
        this.games.addAll(games);
        // The whole list is redrawn because no per-item changes are tracked.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        RankingViewHolder rankingViewHolder = (RankingViewHolder) holder;
        labelContainer = rankingViewHolder.rl_game_lable;
        // Recycled rows still hold the label TextViews added on an earlier bind, so they are
        // removed before the new labels are built.
        labelContainer.removeAllViews();
        final DownInfo game = games.get(position);
        // Ranks are one-based: position 0 shows 1.
        rankingViewHolder.tv_num.setText("" + (position + 1));
        // An empty name clears the text, so a recycled row does not keep the previous name.
        if (!TextUtils.isEmpty(game.game_name.toString())) {
            rankingViewHolder.tv_game_name.setText(game.game_name.toString());
        } else {
            rankingViewHolder.tv_game_name.setText("");
        }
        ImageLoader.loadRounded(game.icon, rankingViewHolder.iv_icon, 20);
        // The badge is shown only for a non-empty discount that is not exactly the string 10.0;
        // for example 8.5 is shown formatted, while 10.0 is hidden.
        if (!TextUtils.isEmpty(game.discount) && !"10.0".equals(game.discount)) {
            rankingViewHolder.tv_discount.setVisibility(View.VISIBLE);
            SpannableString spannableString = CommonUtils.formatDiscountText(game.discount);
            rankingViewHolder.tv_discount.setText(spannableString);
        } else {
            rankingViewHolder.tv_discount.setVisibility(View.GONE);
        }
        // The concatenated string always holds at least one digit, so only the zero test sends a
        // missing start time to the 动态开服 text.
        if (!TextUtils.isEmpty(game.mstarttime + "") && game.mstarttime != 0) {
            // The start time is split into year, month and day with date patterns and compared
            // field by field with today's date to choose between 今天, 明天 and a full date.
            int mstarttime_year = CommentViewUtils.toIntValue(game.mstarttime, "yyyy");
            int mstarttime_month = CommentViewUtils.toIntValue(game.mstarttime, "MM");
            int mstarttime_day = CommentViewUtils.toIntValue(game.mstarttime, "dd");
            int todayTime_day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, so 1 is added to match the MM value parsed from the
            // start time.
            int todayTime_month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int todayTime_year = Calendar.getInstance().get(Calendar.YEAR);
            // 明天 is the next calendar date, so the 1st of the next month counts on a month's last
            // day.
            if (mstarttime_year == todayTime_year && mstarttime_month == todayTime_month && mstarttime_day == todayTime_day) {
                //今天
                rankingViewHolder.tv_new_clothe_time.setText("今天" + "  " + CommonUtils.formatEpochSeconds(game.mstarttime, "HH:mm"));
            } else if (CommonUtils.isTomorrow(mstarttime_year, mstarttime_month, mstarttime_day)) {
                //明天
                rankingViewHolder.tv_new_clothe_time.setText("明天" + "  " + CommonUtils.formatEpochSeconds(game.mstarttime, "HH:mm"));
            } else {
                //其它日期
                rankingViewHolder.tv_new_clothe_time.setText("" + CommonUtils.formatEpochSeconds(game.mstarttime, "MM月dd日  HH:mm"));
            }
        } else {
            rankingViewHolder.tv_new_clothe_time.setText("动态开服");
        }
        // Positions 0 to 2 (ranks 1 to 3) get a 30-size orange number. Every other row resets
        // colour, typeface, fake bold and size, so a recycled row does not keep the top-three
        // styling.
        if (position == 1 || position == 2 || position == 0) {
            rankingViewHolder.tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rankingViewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.text_main_orange));
            rankingViewHolder.tv_num.setTextSize(30);
            // This call replaces the BOLD typeface set above with italic (style 2 is
            // Typeface.ITALIC); the bold look then comes from setFakeBoldText.
            rankingViewHolder.tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), 2);
            rankingViewHolder.tv_num.getPaint().setFakeBoldText(true);
        } else {
            rankingViewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.text_main_black));
            rankingViewHolder.tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rankingViewHolder.tv_num.getPaint().setFakeBoldText(false);
            rankingViewHolder.tv_num.setTextSize(14);
        }
        // Holds up to three single-entry maps from label text to kind. Kind 1 is a coupon or
        // special tag and is drawn orange with a background; kind 2 is a key tag and is drawn grey
        // without one.
        final ArrayList<Map<String, String>> keytags = new ArrayList<Map<String, String>>();
        if (game.special_tag.size() > 0 || game.key_tag.size() > 0 || game.coupon_count > 0) {
            labelContainer.setVisibility(View.VISIBLE);
            if (keytags.size() < 3) {
                if (game.coupon_count > 0) {
                    Map<String, String> vouchermap = new HashMap<String, String>();
                    // For example, coupon_count 3 produces the label 优惠券(3).
                    vouchermap.put("优惠券(" + game.coupon_count + ")", "1");
                    keytags.add(vouchermap);
                }
            }
            // Because of the limit, the fill order sets priority: the coupon label first, then
            // special tags, then key tags. For example, one coupon, special tags a, b, c and key
            // tag d give the labels coupon, a, b; c and d are dropped.
            for (int i = 0; i < game.special_tag.size(); i++) {
                if (keytags.size() < 3) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(game.special_tag.get(i), "1");
                    keytags.add(map);
                }
            }
            for (int j = 0; j < game.key_tag.size(); j++) {
                if (keytags.size() < 3) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(game.key_tag.get(j), "2");
                    keytags.add(map);
                }
            }
            for (int i = 0; i < keytags.size(); i++) {
                Map<String, String> tag = keytags.get(i);
                Set<String> keyvaluekey = tag.keySet();
                // Each map has exactly one key, so this loop runs once for each label.
                for (String s : keyvaluekey) {
                    if ((tag.get(s)).equals("1")) {
                        TextView textView = new TextView(context);
                        // 初始化LinearLayout.LayoutParams
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(ll);
                        textView.setText(s);
                        textView.setBackgroundResource(R.drawable.bg_select_recomment_label);
                        textView.setMaxEms(5);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setTextColor(context.getResources().getColor(R.color.tag_text_f7642a));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // Padding and the margins below are in pixels, while the text size is in
                        // sp.
                        textView.setPadding(7, 3, 7, 3);
                        textView.setGravity(Gravity.CENTER);
                        if (i > 0) {
                            // The LayoutParams object is already attached to the view, so setting
                            // the margin afterwards still takes effect when the label is laid out.
                            // The 12-pixel gap separates each label from the one before it.
                            ll.setMargins(12, 0, 0, 0);
                        }
                        labelContainer.addView(textView);
                    } else {
                        TextView textView = new TextView(context);
                        // 初始化LinearLayout.LayoutParams
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(ll);
                        textView.setText(String.valueOf(s));
                        textView.setMaxEms(5);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        textView.setTextColor(context.getResources().getColor(R.color.zi_back_9));
                        // A key-tag label gets the left gap when it follows another label, or
                        // whenever the game has any special tags.
                        if (game.special_tag.size() > 0 || i > 0) {
                            ll.setMargins(12, 0, 0, 0);
                        }
                        labelContainer.addView(textView);
                    }
                }
            }
        } else {
            // With no coupons and no tags, the container is hidden so the empty row takes no
            // space.
            labelContainer.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind, so a recycled row acts on the game it now
        // shows.
        rankingViewHolder.ll_item.setOnClickListener(new GameInfoClickListener(this, game));
        DiscountClickListener DiscountClickListener = new DiscountClickListener(this, rankingViewHolder, game);
        rankingViewHolder.tv_discount.setOnClickListener(DiscountClickListener);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking_routine, viewGroup, false);
        RankingViewHolder rangkingViewHolder = new RankingViewHolder(view);
        return rangkingViewHolder;
    }

    /**
     * Public and shared across all rows; it is overwritten at the start of each onBindViewHolder
     * call.
     */
    public LinearLayout labelContainer;

    /**
     * Looks up a row's views once, when the row is inflated, so binds can reuse them without
     * another findViewById call.
     */
    static public final class RankingViewHolder extends RecyclerView.ViewHolder {

        public TextView
                tv_num, // 名次
                tv_game_name, // 游戏名
                tv_discount,// 折扣
                tv_new_clothe_time; // 开服时间
        public ImageView iv_icon;// 图标
        public LinearLayout
                ll_item,  // 子项目
                rl_game_lable;// 标签

        public RankingViewHolder(View view) {
            super(view);
            tv_num = view.findViewById(R.id.tv_num);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_game_name = view.findViewById(R.id.tv_game_name);
            ll_item = view.findViewById(R.id.ll_item);
            rl_game_lable = view.findViewById(R.id.rl_game_lable);
            TextView tv_special_lable = view.findViewById(R.id.tv_special_lable);
            TextView tv_game_lable = view.findViewById(R.id.tv_game_lable);
            tv_new_clothe_time = view.findViewById(R.id.tv_new_clothe_time);
            tv_discount = view.findViewById(R.id.tv_discount);
        }

    }

    @Override
    public final int getItemCount() {
        // The count follows games; within this class, only replaceData changes that list.
        return games.size();
    }
}
