/*
 * Relays tab state changes to CouponFragment.updateTabStyle and relabels the not-used tab with the
 * given count, capping the shown number at 99+; reset does nothing.
 */
package app.coupon;

import callback.PageCounter;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouponFragment;
import resources.StateListener;

public final class CouponTabCallback implements PageCounter, StateListener {
    public final CouponFragment fragment;

    public CouponTabCallback(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setState(int position) {
        CouponFragment.updateTabStyle(this.fragment, position);
    }

    public void refreshUnusedTitle(int count) {
        // For example, count 150 gives 未使用(99+) and count 7 gives 未使用(7).
        if (count > 99) {
            this.fragment.notUsedTab.setText("未使用(99+)");
            // The plain text set just before is replaced right away by the buildTitle result.
            this.fragment.notUsedTab.setText(CouponFragment.buildTitle(this.fragment, "未使用(99+)"));
        } else {
            this.fragment.notUsedTab.setText("未使用(" + count + ")");
            this.fragment.notUsedTab.setText(CouponFragment.buildTitle(this.fragment, "未使用(" + count + ")"));
        }
    }

    @Override
    public void reset() {
    }
}
