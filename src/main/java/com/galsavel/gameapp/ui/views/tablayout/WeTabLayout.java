/*
 * Builds one equally weighted TextView per title inside a horizontal container in this scroll
 * view, and links them to a ViewPager. Each tab gets a TabClickListener holding this layout, and a
 * page-change listener on the pager repaints the tabs. updateTabs paints the tab whose index
 * matches the selected page in the highlight colour and bold, and every other tab in grey and
 * normal. It runs once at setup for the pager's current item, then on every page selection.
 */
package com.galsavel.gameapp.ui.views.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.tabs.TabClickListener;

/**
 * A strip of text tabs for a ViewPager: one tab per title, a tap shows that page and the tab of
 * the shown page is highlighted.
 */
public class WeTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#0FC8C8");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * Holds only the tab TextViews, in title order, so a child's index equals its page index.
     * updateTabs relies on this and casts every child to TextView.
     */
    public final LinearLayout tabContainer;
    public ViewPager viewPager;

    public WeTabLayout(Context context) {
        this(context, null);
    }

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to at least the scroll view's width, so weighted tabs share the
        // full width when they fit.
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Drops the tabs from an earlier call before building the new ones.
        tabContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(this));
            // A width of 0 with weight 1 gives every tab an equal share of the container's width.
            tabContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        // Paints the starting selection, because onPageSelected only fires on later changes.
        updateTabs(viewPager.getCurrentItem());
    }

    private void updateTabs(int selected) {
        // If the selected index is past the last tab, for example when there are fewer titles than
        // pages, every tab stays grey.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
