/*
 * Keeps CardRollActivity's tab styling in step with the ViewPager. It forwards each selected page
 * index to updateTabStyle and ignores scroll events.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;

public final class CardRollPageListener implements ViewPager.OnPageChangeListener {
    public final CardRollActivity activity;
    public CardRollPageListener(CardRollActivity activity) {
        this.activity = activity;
    }
    @Override public void onPageScrollStateChanged(int i) {
    }
    @Override public void onPageScrolled(int i, float f, int i2) {
    }
    /**
     * i is the newly selected page position.
     */
    @Override public void onPageSelected(int i) {
        CardRollActivity.updateTabStyle(this.activity, i);
    }
}
