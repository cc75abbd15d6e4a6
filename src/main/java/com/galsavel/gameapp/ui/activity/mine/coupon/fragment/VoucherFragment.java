/*
 * Hosts a three-page voucher screen: a SlidingTabLayout linked to a ViewPager whose pages are the
 * not-used, used and expired voucher fragments. onCreateView binds the views, builds the adapter
 * and tabs, then adds listeners, in that order because each step reads fields the previous one
 * filled. The selected tab's title is drawn at size 16 in bold and the others at 14 in normal
 * type, whether the change comes from a tab tap or a swipe. The not-used page reports its count
 * through a callback that rewrites the first tab's label, with the number shown smaller and grey.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.callback.VouNotUsedNumCallBack;

/**
 * 代金券
 */
public class VoucherFragment extends Fragment {


    @BindView(R.id.tab_voucher)
    SlidingTabLayout tabVoucher;
    @BindView(R.id.vp_voucher)
    ViewPager vpVoucher;
    private Unbinder unbinder;
    /**
     * Array order fixes page and tab order; getItem picks pages by comparing these entries by
     * reference.
     */
    private String[] titles;
    private VouNotUsedFragment vouNotUsedFragment;
    private VouUsedFragment vouUsedFragment;
    private VouOverdueFragment vouOverdueFragment;
    /**
     * Title views of the three tabs, captured after setViewPager creates them; they stay null
     * until initView runs, so the listeners and count callback depend on it having run first.
     */
    private TextView tab_titleView0, tab_titleView1, tab_titleView2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_voucher_layout, null);
        // Fills tabVoucher and vpVoucher through VoucherFragment_ViewBinding; initView uses both,
        // so binding must come first.
        unbinder = ButterKnife.bind(this, layout);
        initView();
        initData();
        initListener();
        return layout;
    }

    private void initView() {
        // The first title starts with a count of 0, which the count callback later replaces.
        titles = new String[]{"未使用(0)", "已使用", "已过期"};
        VPSetAdapter(titles);
        // The adapter must already be set here, and the tab labels come from this titles array,
        // since the adapter's getPageTitle defers to the base class.
        tabVoucher.setViewPager(vpVoucher, titles);
        // getTitleView only works once setViewPager has built the tabs; the initial styling marks
        // tab 0 as selected.
        tab_titleView0 = tabVoucher.getTitleView(0);
        tab_titleView1 = tabVoucher.getTitleView(1);
        tab_titleView2 = tabVoucher.getTitleView(2);
        tab_titleView0.setTextSize(16);
        tab_titleView0.setTypeface(Typeface.DEFAULT_BOLD);
        tab_titleView1.setTextSize(14);
        tab_titleView1.setTypeface(null);
        tab_titleView2.setTextSize(14);
        tab_titleView2.setTypeface(null);
    }

    private void VPSetAdapter(String[] titles) {
        vpVoucher.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public CharSequence getPageTitle(int position) {
                return super.getPageTitle(position);
            }

            @Override
            public Fragment getItem(int position) {
                // The first branch matches the same array element; the other two rely on identical
                // string literals being the same interned object as those in initView, so
                // positions 0 to 2 each hit one branch and any other title yields null.
                if (titles[position] == titles[0]) {
                    // Each page is created once and kept in its field, so repeated getItem calls
                    // return the same instance.
                    if (vouNotUsedFragment == null) {
                        vouNotUsedFragment = new VouNotUsedFragment();
                        // The count callback is attached only when the not-used page is first
                        // created.
                        vouNotUsedFragment.setNotUsed(vouNotUsedNumCallBack);
                    }
                    return vouNotUsedFragment;
                } else if (titles[position] == "已使用") {
                    if (vouUsedFragment == null) {
                        vouUsedFragment = new VouUsedFragment();
                    }
                    return vouUsedFragment;
                } else if (titles[position] == "已过期") {
                    if (vouOverdueFragment == null) {
                        vouOverdueFragment = new VouOverdueFragment();
                    }
                    return vouOverdueFragment;
                } else {
                    return null;
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
    }

    private void initListener() {
        tabVoucher.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabSelectTextSize(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpVoucher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabSelectTextSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Positions 0 to 2 enlarge and bold that tab and reset the other two; for example, position 2
     * gives tab 2 size 16 bold and tabs 0 and 1 size 14 normal. Any other position changes
     * nothing.
     */
    private void setTabSelectTextSize(int position) {
        switch (position) {
            case 0:
                tab_titleView0.setTextSize(16);
                tab_titleView0.setTypeface(Typeface.DEFAULT_BOLD);
                tab_titleView1.setTextSize(14);
                tab_titleView1.setTypeface(null);
                tab_titleView2.setTextSize(14);
                tab_titleView2.setTypeface(null);
                break;
            case 1:
                tab_titleView1.setTextSize(16);
                tab_titleView1.setTypeface(Typeface.DEFAULT_BOLD);
                tab_titleView0.setTextSize(14);
                tab_titleView0.setTypeface(null);
                tab_titleView2.setTextSize(14);
                tab_titleView2.setTypeface(null);
                break;
            case 2:
                tab_titleView2.setTextSize(16);
                tab_titleView2.setTypeface(Typeface.DEFAULT_BOLD);
                tab_titleView0.setTextSize(14);
                tab_titleView0.setTypeface(null);
                tab_titleView1.setTextSize(14);
                tab_titleView1.setTypeface(null);
                break;
        }
    }

    /**
     * Given to the not-used page through setNotUsed; each call replaces tab 0's whole text.
     */
    VouNotUsedNumCallBack vouNotUsedNumCallBack = new VouNotUsedNumCallBack() {
        @Override
        public void setNotUsedNuM(int notUsed) {
            // Counts above 99 are capped in the label: 150 shows "(99+)", while 42 shows "(42)".
            if (notUsed > 99) {
                tab_titleView0.setText(setTextSize("未使用(99+)"));
            } else {
                tab_titleView0.setText(setTextSize("未使用(" + notUsed + ")"));
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is cleared after use because unbinding the same binding twice throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initData() {

    }

    // 传入未使用总数文字，将括号内的数量部分字体变小并置灰
    private SpannableString setTextSize(String notUsedNum) {
        SpannableString spanString = new SpannableString(notUsedNum);
        // Index 3 is just past the three-character label prefix, so the span covers the bracketed
        // count: for a label of length 6 such as the one with "(5)", characters 3 to 6 become 0.75
        // size and grey.
        spanString.setSpan(new RelativeSizeSpan(0.75f), 3, notUsedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#8a8a8a")), 3, notUsedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

}
