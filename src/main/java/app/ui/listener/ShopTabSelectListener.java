/*
 * Applies the same tab styling as ShopPageChangeListener through the StateListener callback:
 * setState(i) resets all three shop tab titles to 14sp normal and makes title i 16sp bold.
 */
package app.ui.listener;

import android.graphics.Typeface;
import android.widget.TextView;

import com.galsavel.gameapp.ui.fragment.ShopFragment;

import resources.StateListener;

public final class ShopTabSelectListener implements StateListener {
    public final ShopFragment fragment;

    @Override
    public final void setState(int i) {
        fragment.tabBuyAccount.setTextSize(14.0f);
        fragment.tabMyTransaction.setTextSize(14.0f);
        fragment.tabTransactionNotice.setTextSize(14.0f);
        fragment.tabBuyAccount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragment.tabMyTransaction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragment.tabTransactionNotice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        TextView currentTab = fragment.tablayoutTransaction.getTitleView(i);
        currentTab.setTextSize(16.0f);
        currentTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public final void reset() {
    }

    public ShopTabSelectListener(ShopFragment shopFragment) {
        fragment = shopFragment;
    }
}
