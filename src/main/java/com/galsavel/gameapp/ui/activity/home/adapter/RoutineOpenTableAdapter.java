/*
 * Binds DownInfo records to rows of the item_routine_open_table layout: a rounded icon, the name,
 * a discount badge, a start-time line and up to three label chips created at bind time. Each
 * convert call first empties the label container so that a reused row starts with no chips, then
 * rebuilds them from the record. It ends by attaching new click listeners that hold this adapter
 * and the record; the discount listener also holds the badge view. The labelLayout field is
 * reassigned on every call and points at the most recently bound row's container.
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

import app.home.click.RoutineOpenTableGameInfoClick;
import app.home.click.RoutineOpenTableDiscountClick;

public class RoutineOpenTableAdapter extends BaseQuickAdapter<DownInfo, BaseViewHolder> {
  public LinearLayout labelLayout;

  public RoutineOpenTableAdapter() {
    super(R.layout.item_routine_open_table);
  }


  @Override
  public final void convert(@NonNull BaseViewHolder itemView, DownInfo childBean) {

    final DownInfo info = childBean;

    HashMap<String, String> userMap = new HashMap<>();


    // This view is fetched early but used only at the end, where it gets the row's click listener.
    LinearLayout rlRootView = itemView.getView(R.id.ll_rootlayout);

    labelLayout = itemView.getView(R.id.rl_game_lable);
    labelLayout.removeAllViews();


    ImageView ivGameIcon = (ImageView) itemView.getView(R.id.iv_icon);
    ImageLoader.loadRounded(info.icon, ivGameIcon, 20);

    // An empty name clears the view's current text.
    if (!TextUtils.isEmpty(info.game_name)) {
      itemView.setText(R.id.tv_game_name, info.game_name);
    } else {
      itemView.setText(R.id.tv_game_name, "");
    }

    TextView tvDiscount = (TextView) itemView.getView(R.id.tv_discount);
    // A discount of empty text or exactly "10.0" hides the badge; any other value is shown as
    // formatted by CommonUtils.formatDiscountText.
    if (!TextUtils.isEmpty(info.discount) && !"10.0".equals(info.discount)) {
      tvDiscount.setVisibility(View.VISIBLE);

      tvDiscount.setText(CommonUtils.formatDiscountText(info.discount));
    } else {
      tvDiscount.setVisibility(View.GONE);
    }

    long gameStartTime = info.mstarttime;
    int gameStartTimeYear = CommentViewUtils.toIntValue(gameStartTime, "yyyy");
    int gameStartTimeMonth = CommentViewUtils.toIntValue(gameStartTime, "MM");
    int gameStartTimeDay = CommentViewUtils.toIntValue(gameStartTime, "dd");

    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH is zero-based, so adding 1 lines it up with the 1 to 12 "MM" value of the
    // start time; December gives 11 + 1 = 12.
    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    // A zero start time shows a fixed label instead of a date. A non-zero time is shown as a time
    // of day with a prefix when its year, month and day equal today's, or when
    // CommonUtils.isTomorrow accepts them. Any other date is shown with its month and day before
    // the time.
    if (gameStartTime == 0) {
      itemView.setText(R.id.tv_new_clothe_time, "动态开服");
    } else {
      if (gameStartTimeYear == currentYear && gameStartTimeMonth == currentMonth && gameStartTimeDay == currentDay) {
        CommentViewUtils.appendAndSetText(info.mstarttime, "HH:mm", new StringBuilder("今天  "), itemView, R.id.tv_new_clothe_time);
      } else if (CommonUtils.isTomorrow(gameStartTimeYear, gameStartTimeMonth, gameStartTimeDay)) {
        CommentViewUtils.appendAndSetText(info.mstarttime, "HH:mm", new StringBuilder("明天  "), itemView, R.id.tv_new_clothe_time);
      } else {
        CommentViewUtils.appendAndSetText(info.mstarttime, "MM月dd日  HH:mm", new StringBuilder(""), itemView, R.id.tv_new_clothe_time);
      }
    }


    // At most three labels: the coupon count and special tags are highlighted ("1"), key tags are plain ("2")
    List<Map<String, String>> resultList = new ArrayList<>();
    // Entries are added in priority order, coupon, special tags, key tags, and each addition needs
    // fewer than three entries already present. With coupon_count 0, special_tag [A, B] and
    // key_tag [C, D], the list becomes A, B, C, and D is left out. Each map holds a single key, so
    // each entry yields exactly one chip.
    if (info.special_tag.size() > 0 || info.key_tag.size() > 0 || info.coupon_count > 0) {
      labelLayout.setVisibility(View.VISIBLE);
      if (resultList.size() < 3) {
        if (info.coupon_count > 0) {
          userMap.put("优惠券(" + info.coupon_count + ")", "1");
          resultList.add(userMap);
        }

      }

      for (int i = 0; i < info.special_tag.size(); i++) {
        if (resultList.size() < 3) {
          HashMap<String, String> resultMap = new HashMap<>();
          resultMap.put(info.special_tag.get(i), "1");
          resultList.add(resultMap);
        }

      }

      for (int i = 0; i < info.key_tag.size(); i++) {
        if (resultList.size() < 3) {
          HashMap<String, String> resultMap = new HashMap<>();
          resultMap.put(info.key_tag.get(i), "2");
          resultList.add(resultMap);
        }
      }


      for (int i = 0; i < resultList.size(); i++) {
        Map<String, String> resultMap = resultList.get(i);
        for (String key : resultMap.keySet()) {
          if (resultMap.get(key).equals("1")) {

            TextView tvIntro = new TextView(getContext());
            tvIntro.setLayoutParams(
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tvIntro.setText(key);
            tvIntro.setBackgroundResource(R.drawable.bg_select_recomment_label);
            tvIntro.setMaxEms(5);
            tvIntro.setEllipsize(TextUtils.TruncateAt.END);
            tvIntro.setSingleLine(true);
            tvIntro.setTextColor(getContext().getResources().getColor(R.color.tag_text_f7642a));
            tvIntro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tvIntro.setPadding(7, 3, 7, 3);
            tvIntro.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvIntro
                .getLayoutParams();
            // Highlighted chips after list index 0 get a 12 px left margin to space them from the
            // previous chip; the values are pixels, not dp.
            if (i > 0) {
              lp.setMargins(12, 0, 0, 0);

            }
            labelLayout.addView(tvIntro);
          } else {

            TextView tvIntro = new TextView(getContext());
            tvIntro.setLayoutParams(
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tvIntro.setText(String.valueOf(key));
            tvIntro.setMaxEms(5);
            tvIntro.setEllipsize(TextUtils.TruncateAt.END);
            tvIntro.setSingleLine(true);
            tvIntro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvIntro.setTextColor(getContext().getResources().getColor(R.color.zi_back_9));

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvIntro
                .getLayoutParams();
            // A plain chip is never ahead of coupon or special entries. It is at index 0 only when
            // neither exists, and then it gets no margin; every other plain chip gets the 12 px
            // spacing.
            if ((info.special_tag.size() > 0) || (i > 0)) {
              lp.setMargins(12, 0, 0, 0);
            }
            labelLayout.addView(tvIntro);
          }
        }
      }
    } else {
      labelLayout.setVisibility(View.GONE);
    }

    // These listeners are replaced on every bind, so a recycled row always reports the record it
    // currently shows.
    rlRootView.setOnClickListener(new RoutineOpenTableGameInfoClick(this,info));
    tvDiscount.setOnClickListener(new RoutineOpenTableDiscountClick(this,tvDiscount,info));
  }
}
