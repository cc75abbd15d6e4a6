/*
 * Shows rebate orders in five swipeable tabs, one fragment per tab, under a toolbar titled from a
 * string resource. getLayout supplies the layout, initToolbar sets the title, and initView builds
 * a pager adapter whose page titles and page count come from one array, then links the tab strip
 * to the pager.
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
import com.galsavel.gameapp.ui.activity.order.fragment.AllStateFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.AuditedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.IssuedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.RejectedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.TobeauditedFragment;

public class RebateOrderActivity extends BaseTitleBarActivity {
    @BindView(R.id.tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    /**
     * Each tab's fragment is created on first request in getItem and kept in these fields, so
     * repeat requests for a position return the same instance.
     */
    public AllStateFragment allStateFragment;
    //待审核
    public TobeauditedFragment tobeauditedFragment;
    //已审核
    public AuditedFragment auditedFragment;
    //已驳回
    public RejectedFragment rejectedFragment;
    //已发放
    public IssuedFragment issuedFragment;

    /**
     * This and the next two callbacks from the base class are left empty, so this screen ignores
     * their url and result strings.
     */
    @Override
    public final void onSuccess2(String url, String str) {

    }

    @Override
    public final void onFailure(String url, String str) {

    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public final int getLayout() {
        return R.layout.activity_order_rebate;
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_rebate);
    }

    @Override
    public final void initView() {
        // Order here fixes tab order: title i labels the page that case i of getItem returns, so
        // adding or moving a tab needs the same change in both places.
        final String[] stringArray = {getString(R.string.all_order),
                getString(R.string.wait_verify),
                getString(R.string.wait_provide),
                getString(R.string.is_return),
                getString(R.string.is_provide)};

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public final Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        if (allStateFragment == null) {
                            allStateFragment = new AllStateFragment();
                        }
                        return allStateFragment;
                    case 1:
                        if (tobeauditedFragment == null) {
                            tobeauditedFragment = new TobeauditedFragment();
                        }
                        return tobeauditedFragment;
                    case 2:
                        if (auditedFragment == null) {
                            auditedFragment = new AuditedFragment();
                        }
                        return auditedFragment;
                    case 3:
                        if (rejectedFragment == null) {
                            rejectedFragment = new RejectedFragment();
                        }
                        return rejectedFragment;
                    case 4:
                        if (issuedFragment == null) {
                            issuedFragment = new IssuedFragment();
                        }
                        return issuedFragment;
                }
                // Reached only for positions outside 0 to 4; with getCount tied to the five titles
                // the pager does not ask for these.
                return null;
            }

            @Override
            public final int getCount() {
                // Page count follows the title array, so for example a sixth title without a case
                // 5 would make position 5 return null.
                return stringArray.length;
            }

            @Nullable
            @Override
            public final CharSequence getPageTitle(int position) {
                return stringArray[position];
            }
        });

        // Done after setAdapter so the tab strip can read the five titles from the adapter when it
        // builds its tabs.
        mTabLayout.setViewPager(mViewPager);

        // The added listener's callbacks are all empty, so page changes run no extra code here.
        mViewPager.addOnPageChangeListener(new PageChangeListener());
    }



}
