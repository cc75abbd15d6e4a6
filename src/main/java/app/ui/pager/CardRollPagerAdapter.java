/*
 * Supplies CardRollActivity's pager with page titles and fragments. The page count equals the
 * titles array length, but only position 0 has a fragment. That fragment is a CouponFragment
 * cached on the activity.
 */
package app.ui.pager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouponFragment;

public final class CardRollPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;
    public final CardRollActivity activity;
    public CardRollPagerAdapter(CardRollActivity activity, FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.activity = activity;
        this.titles = titles;
    }
    @Override @Nullable
    public CharSequence getPageTitle(int i) {
        // Throws ArrayIndexOutOfBoundsException for positions outside the titles array.
        return titles[i];
    }
    @Override public int getCount() {
        return titles.length;
    }
    /**
     * Every position other than 0 gets null, so titles beyond the first have no page fragment.
     */
    @Override public Fragment getItem(int i) {
        if (i != 0) {
            return null;
        }
        CardRollActivity activity = this.activity;
        // Created lazily and stored on the activity, so repeated calls reuse the same
        // CouponFragment.
        if (activity.couponFragment == null) {
            activity.couponFragment = new CouponFragment();
        }
        return this.activity.couponFragment;
    }
}
