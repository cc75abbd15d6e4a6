/*
 * Restyles the shop screen's three tab titles whenever the transaction pager lands on a page: all
 * go back to 14sp normal, then the title at the selected position becomes 16sp bold, so only the
 * selected tab stands out.
 */
package app.ui.listener;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.ui.fragment.ShopFragment;

public final class ShopPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ShopFragment fragment;

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public ShopPageChangeListener(ShopFragment shopFragment) {
        fragment = shopFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        fragment.tabBuyAccount.setTextSize(14.0f);
        fragment.tabMyTransaction.setTextSize(14.0f);
        fragment.tabTransactionNotice.setTextSize(14.0f);
        fragment.tabBuyAccount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragment.tabMyTransaction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragment.tabTransactionNotice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Relies on the tab layout's title views being in the pager's order, so position i names
        // the matching title.
        TextView currentTab = fragment.tablayoutTransaction.getTitleView(i);
        currentTab.setTextSize(16.0f);
        currentTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
