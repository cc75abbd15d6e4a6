/*
 * Keeps CouponFragment's tab styling in step with the ViewPager by passing each newly selected
 * position to CouponFragment.updateTabStyle; scroll progress and scroll state are ignored.
 */
package app.coupon;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouponFragment;

public final class CouponPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CouponFragment fragment;

    public CouponPageChangeListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // CouponTabCallback.setState goes through this same call.
        CouponFragment.updateTabStyle(this.fragment, position);
    }
}
