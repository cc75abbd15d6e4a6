/*
 * Shows a list of labels as wrapped chips in a flex layout that can fold to about one row and
 * unfold again. setData rebuilds the chips and then posts a pass that runs after layout. That pass
 * compares the full height with the first chip's height plus a margin, then shows or hides the
 * toggle icon and sets or clears the tap handler. The expanded flag is shared by that pass, the
 * tap handler and applyExpandState, which sets the flex height and icon to match.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.galsavel.gameapp.R;

import java.util.List;

import model.LabelCountHolder;

import widget.DensityUtil2;

public class GoodsTagGroupView extends LinearLayout{

    /**
     * Read when the posted pass in setData runs and flipped on each tap, so it carries over
     * between setData calls; setIsExpand must run before that pass to choose the starting state.
     */
    public boolean expanded = false;

    public ImageView toggleIcon;

    public FlexboxLayout flexLayout;

    public LinearLayout llTags;
    public List<LabelCountHolder> tags;

    /**
     * Called after each tap, once the new state and height are applied; when null, no one is told.
     */
    public OnToggleListener toggleListener;

    public interface OnToggleListener {
        void onToggle();
    }

    public GoodsTagGroupView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsTagGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaching with true makes the layout's contents children of this LinearLayout; the three
        // views looked up below must exist in that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.goods_tag_group_view, this, true);
        llTags = view.findViewById(R.id.ll_tags);
        flexLayout = view.findViewById(R.id.flexLayout);
        toggleIcon = view.findViewById(R.id.iv_toggle);
    }

    public void setIsExpand(boolean is) {
        expanded = is;
    }

    public void setData(List<LabelCountHolder> list) {
        this.tags = list;
        flexLayout.removeAllViews();

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) flexLayout.getLayoutParams();
        // Going back to wrap content undoes a collapsed or expanded height from an earlier pass,
        // so the posted pass measures the real full height of the new chips.
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setIncludeFontPadding(false);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12f);
            textView.setPadding(5,5,5,5);
            ViewGroup.MarginLayoutParams params2 = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params2.topMargin = DensityUtil2.dpToPx(getContext());
            params2.rightMargin = DensityUtil2.dpToPx(getContext());
            // Count 0 gets the highlighted color and background, 1 the grey ones; any other value
            // keeps the TextView's default color and no background.
            if (0 == list.get(i).count) {
                // 0 是true
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f67940));
                textView.setBackgroundResource(R.drawable.bg_details_lab_true);
            } else if (1 == list.get(i).count){
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8a8a8a));
                textView.setBackgroundResource(R.drawable.bg_details_lab_false);
            }
            textView.setText(list.get(i).label);
            flexLayout.addView(textView, params2);
        }
        // Posting waits until the new chips have been laid out, since measured heights are not
        // ready right after addView.
        flexLayout.post(new Runnable() {
            @Override
            public final void run() {
                if (flexLayout.getChildCount() == 0) {
                    toggleIcon.setVisibility(GONE);
                    return;
                }
                int fullHeight = flexLayout.getMeasuredHeight();
                int firstChildHeight = flexLayout.getChildAt(0).getMeasuredHeight();
                int defaultHeight = DensityUtil2.dpToPx(getContext());
                // Example: a first chip 40 px tall plus a dpToPx result of 6 gives a collapsed
                // height of 46; a full height of 90 for two rows exceeds it, so the toggle shows.
                int collapsedHeight = firstChildHeight + defaultHeight;
                if (fullHeight > collapsedHeight) {
                    toggleIcon.setVisibility(VISIBLE);
                    applyExpandState(GoodsTagGroupView.this, expanded, fullHeight, collapsedHeight);

                    // The handler keeps the heights from this pass; each setData posts a new pass
                    // that sets a new handler or clears the old one.
                    llTags.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            expanded = !expanded;
                            applyExpandState(GoodsTagGroupView.this, expanded, fullHeight, collapsedHeight);
                            if (toggleListener != null) {
                                toggleListener.onToggle();
                            }
                        }
                    });
                } else {
                    // Everything fits in the collapsed height, so the flex keeps wrap content and
                    // tapping the row does nothing.
                    toggleIcon.setVisibility(GONE);
                    llTags.setOnClickListener(null);
                    llTags.setClickable(false);
                }
            }
        });

    }

    public void setToggleListener(OnToggleListener listener) {
        this.toggleListener = listener;
    }

    /**
     * Used both for the starting state and for each tap; requestLayout is needed because changing
     * the params' height field alone does not measure the view again.
     */
    public static void applyExpandState(GoodsTagGroupView view, boolean isExpanded, int expandedHeight, int collapsedHeight) {
        ViewGroup.LayoutParams params = view.flexLayout.getLayoutParams();
        if (isExpanded) {
            params.height = expandedHeight;
            view.toggleIcon.setImageResource(R.drawable.top_more);
        } else {
            params.height = collapsedHeight;
            view.toggleIcon.setImageResource(R.drawable.see_more);
        }
        view.flexLayout.requestLayout();
    }

}
