/*
 * Supplies the not-used, used and overdue coupon fragments to a ViewPager, picking each by the
 * title at its position. Each fragment is created on its first request and stored on the owning
 * CouponFragment, so later calls return that same instance; page count and page titles come
 * straight from the titles array.
 */
package app.coupon;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouNotUsedFragment;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouOverdueFragment;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouUsedFragment;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouponFragment;

public final class CouponPagerAdapter extends FragmentPagerAdapter {
    public final CouponFragment fragment;
    public final String[] titles;

    @Override
    public final Fragment getItem(int position) {
        // Titles are compared by reference: position 0 always matches its own entry, and the later
        // branches match only when the array holds the same interned literal instances.
        if (this.titles[position] == this.titles[0]) {
            if (this.fragment.notUsedFragment == null) {
                this.fragment.notUsedFragment = new CouNotUsedFragment();
                // Only the not-used fragment is handed the fragment's tabListener, as its
                // pageCounter.
                this.fragment.notUsedFragment.pageCounter = this.fragment.tabListener;
            }
            return this.fragment.notUsedFragment;
        } else if (this.titles[position] == "已使用") {
            if (this.fragment.usedFragment == null) {
                this.fragment.usedFragment = new CouUsedFragment();
            }
            return this.fragment.usedFragment;
        } else if (this.titles[position] == "已过期") {
            if (this.fragment.overdueFragment == null) {
                this.fragment.overdueFragment = new CouOverdueFragment();
            }
            return this.fragment.overdueFragment;
        } else {
            // A position whose title matches no branch yields null.
            return null;
        }
    }

    public CouponPagerAdapter(CouponFragment fragment, FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        return this.titles.length;
    }

    @Override
    @Nullable
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
