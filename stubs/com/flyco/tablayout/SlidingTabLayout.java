/*
 * Replacement for FlycoTabLayout's SlidingTabLayout, written from this app's calls: a scrollable
 * strip of one TextView tab per page title over a ViewPager, with an indicator under the current
 * tab. Tapping a tab switches the pager and tells the OnTabSelectListener (onTabSelect, or
 * onTabReselect for the current tab); page changes made otherwise move the selection too.
 * getTitleView(i) is tab i's TextView. Inflatable from XML (the library's tl_* attributes are not
 * read; it draws in fixed colours).
 * The app's build also hands it tab listeners under their shrunk name resources.StateListener
 * (setState = onTabSelect, reset = onTabReselect); setOnTabSelectListener takes both.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import resources.StateListener;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    private float textSizeSp = 14;
    /** Indicator width in px; 0 = as wide as the tab. */
    private int indicatorWidthPx;
    private final int indicatorHeightPx;
    private int indicatorGravity = Gravity.BOTTOM;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeightPx = dp(2);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Tabs from the pager adapter's page titles. */
    public void setViewPager(ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("setViewPager needs a pager that has an adapter");
        }
        PagerAdapter adapter = pager.getAdapter();
        List<String> pageTitles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            pageTitles.add(title == null ? "" : title.toString());
        }
        attach(pager, pageTitles);
    }

    /** Tabs with these titles, one per page. */
    public void setViewPager(ViewPager pager, String[] pageTitles) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("setViewPager needs a pager that has an adapter");
        }
        if (pageTitles == null || pageTitles.length == 0) {
            throw new IllegalStateException("setViewPager needs at least one title");
        }
        List<String> list = new ArrayList<>();
        for (String title : pageTitles) {
            list.add(title);
        }
        attach(pager, list);
    }

    private void attach(ViewPager pager, List<String> pageTitles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        titles.clear();
        titles.addAll(pageTitles);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles (nothing to build before a pager is set). */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setPadding(dp(10), 0, dp(10), 0);
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        updateTabSelection();
    }

    private void onTabClick(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** The same listener under the app's shrunk name: setState = onTabSelect, reset = onTabReselect. */
    public void setOnTabSelectListener(final StateListener stateListener) {
        this.listener = stateListener == null ? null : new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                stateListener.setState(position);
            }

            @Override
            public void onTabReselect(int position) {
                stateListener.reset();
            }
        };
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    /** Indicator width in dp (the tab's width until set). */
    public void setIndicatorWidth(float widthDp) {
        indicatorWidthPx = dp(widthDp);
        invalidate();
    }

    /** Gravity.TOP or Gravity.BOTTOM (default) of the strip; other values keep it at the bottom. */
    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        invalidate();
    }

    /** Tab text size in sp. */
    public void setTextsize(float sizeSp) {
        textSizeSp = sizeSp;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int width = indicatorWidthPx > 0 ? Math.min(indicatorWidthPx, tab.getWidth()) : tab.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        int top = indicatorGravity == Gravity.TOP ? 0 : getHeight() - indicatorHeightPx;
        canvas.drawRect(left, top, left + width, top + indicatorHeightPx, indicatorPaint);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
