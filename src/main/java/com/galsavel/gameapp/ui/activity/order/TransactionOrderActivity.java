/*
 * Shows the user's transactions as two swipeable pages, with BoughtFragment at position 0 and
 * SoldFragment at position 1. getLayout supplies the layout, initToolbar sets the title bar, and
 * initView wires the pages. initView builds a pager adapter over a two-entry title array, attaches
 * it to the ViewPager, and then gives the same pager and titles to the sliding tab strip so tab
 * labels and pages line up. Each page's fragment is created the first time the adapter asks for it
 * and is kept in a field.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.SoldFragment;

public class TransactionOrderActivity extends BaseTitleBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    /**
     * These start null and are set the first time the adapter asks for that position; every later
     * request for the same position returns the same instance.
     */
    public BoughtFragment boughtFragment;
    public SoldFragment soldFragment;
    @Override
    public final int getLayout() {
        return R.layout.activity_order_transaction;
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_my_transaction);
    }

    @Override
    public final void initView() {
        // The titles decide both the page count and which fragment getItem returns, so adding a
        // tab means adding a title here and a matching branch in getItem.
        final String[] titles = {"我买到的", "我卖出的"};
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public final Fragment getItem(int position) {
                if (titles[position] == "我买到的") {
                    if (boughtFragment == null) {
                        boughtFragment = new BoughtFragment();
                    }
                    return boughtFragment;
                } else if(titles[position] == "我卖出的"){
                    if (soldFragment == null) {
                        soldFragment = new SoldFragment();
                    }
                    return soldFragment;
                }else{
                    return null;
                }
            }

            @Override
            public final int getCount() {
                return titles.length;
            }
            @Override
            @Nullable
            public final CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        mViewPager.setAdapter(mAdapter);
        // The tab strip gets the same titles array as the adapter, so tab i is labelled and linked
        // to page i.
        mTabLayout.setViewPager(mViewPager, titles);
        mTabLayout.setIndicatorWidth(20);
    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public final void onSuccess2(String result, String msg) {

    }

    @Override
    public final void onFailure(String msg, String code) {

    }
}
