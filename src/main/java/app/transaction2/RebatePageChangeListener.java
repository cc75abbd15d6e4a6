/*
 * Keeps the RebateFragment's tab colours in step with the pager: each selected position is passed
 * to RebateFragment.updateTabColors, while scroll progress and scroll-state changes are ignored.
 */
package app.transaction2;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.ui.activity.transaction.fragment.RebateFragment;

/**
 *
 * it is rebate page listener
 */
public final class RebatePageChangeListener implements ViewPager.OnPageChangeListener {

    public final RebateFragment fragment;

    public RebatePageChangeListener(RebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        RebateFragment.updateTabColors(fragment, position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
