/*
 * Hosts a ViewPager of three coupon pages with a sliding tab strip above it. initView gives the
 * pager an adapter built from three titles and links the tab strip to it. It also keeps the three
 * tab title views, so updateTabStyle can enlarge and bold the selected tab and reset the other
 * two. Tab taps and page swipes reach listener objects that are given this fragment. buildTitle
 * styles a title from its fourth character onward.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.coupon.CouponPageChangeListener;
import app.coupon.CouponPagerAdapter;
import app.coupon.CouponTabCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

public class CouponFragment extends Fragment {

    @BindView(R.id.tab_coupon)
    public SlidingTabLayout tabCoupon;
    @BindView(R.id.vp_coupon)
    public ViewPager vpCoupon;
    public CouNotUsedFragment notUsedFragment;
    public CouUsedFragment usedFragment;
    public CouOverdueFragment overdueFragment;
    /**
     * Taken from the tab strip in initView; updateTabStyle dereferences all three, so it must not
     * run before initView.
     */
    public TextView notUsedTab, usedTab, overdueTab;
    public CouponTabCallback tabListener;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_coupon_layout, null);
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        // The adapter and the tab strip get the same array, so the tab count matches the page
        // count of three.
        String[] titles = {"\u672a\u4f7f\u7528(0)", "\u5df2\u4f7f\u7528", "\u5df2\u8fc7\u671f"};
        CouponPagerAdapter adapter = new CouponPagerAdapter(this,
                getChildFragmentManager(), titles);
        vpCoupon.setAdapter(adapter);
        tabCoupon.setViewPager(vpCoupon, titles);
        // Fetched after setViewPager, once the strip has been given its titles.
        notUsedTab = tabCoupon.getTitleView(0);
        usedTab = tabCoupon.getTitleView(1);
        overdueTab = tabCoupon.getTitleView(2);

        // Initial styling equals updateTabStyle position 0, matching the pager's starting page.
        notUsedTab.setTextSize(16);
        notUsedTab.setTypeface(Typeface.DEFAULT_BOLD);// Set to bold
        usedTab.setTextSize(14);
        usedTab.setTypeface(null);// Cancel bold
        overdueTab.setTextSize(14);
        overdueTab.setTypeface(null);// Cancel bold

        tabListener = new CouponTabCallback(this);
         tabCoupon.setOnTabSelectListener(new CouponTabCallback(this));
        vpCoupon.addOnPageChangeListener(new CouponPageChangeListener(this));
    }

    /**
     * Scales characters from index 3 to the end to 0.75 and colours them #8a8a8a. For a
     * 6-character tag, characters 3, 4 and 5 are styled. The tag needs at least three characters,
     * since setSpan rejects a start beyond the end.
     */
    public static SpannableString buildTitle(CouponFragment f, String tag) {
        SpannableString spannableString = new SpannableString(tag);
        int start = 3;
        int end = tag.length();
        spannableString.setSpan(new RelativeSizeSpan(0.75f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = Color.parseColor("#8a8a8a");
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Update label style
     */
    public static void updateTabStyle(CouponFragment f, int position) {
        // The selected tab gets 16 and bold, the others 14 and plain. Any position outside 0 to 2
        // leaves all three unchanged.
        switch (position) {
            case 0:
                f.notUsedTab.setTextSize(16);
                f.notUsedTab.setTypeface(Typeface.DEFAULT_BOLD);// Set to bold
                f.usedTab.setTextSize(14);
                f.usedTab.setTypeface(null);// Cancel bold
                f.overdueTab.setTextSize(14);
                f.overdueTab.setTypeface(null);// Cancel bold
                break;
            case 1:
                f.usedTab.setTextSize(16);
                f.usedTab.setTypeface(Typeface.DEFAULT_BOLD);// Set to bold
                f.notUsedTab.setTextSize(14);
                f.notUsedTab.setTypeface(null);// Cancel bold
                f.overdueTab.setTextSize(14);
                f.overdueTab.setTypeface(null);// Cancel bold
                break;
            case 2:
                f.overdueTab.setTextSize(16);
                f.overdueTab.setTypeface(Typeface.DEFAULT_BOLD);// Set to bold
                f.notUsedTab.setTextSize(14);
                f.notUsedTab.setTypeface(null);// Cancel bold
                f.usedTab.setTextSize(14);
                f.usedTab.setTypeface(null);// Cancel bold
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind means a repeated onDestroyView skips unbind, which would otherwise
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
