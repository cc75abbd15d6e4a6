/*
 * Tab state listener that passes the new state to CardRollActivity.updateTabStyle as the tab
 * index.
 */
package app.ui.pager;

import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;

import resources.StateListener;

public final class CardRollTabListener implements StateListener {
    public final CardRollActivity activity;
    public CardRollTabListener(CardRollActivity activity) {
        this.activity = activity;
    }
    /**
     * Does nothing.
     */
    @Override public void reset() {
    }
    @Override
    public void setState(int state) {
        CardRollActivity.updateTabStyle(activity, state);
    }
}
