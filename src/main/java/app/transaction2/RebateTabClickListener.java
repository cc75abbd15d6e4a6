/*
 * Click handler for the five rebate tabs of a RebateFragment. Each tab view id maps to a fixed
 * page index from 0 to 4. The tab colours for that index are updated first, and then the
 * fragment's rebateOrderVp is moved to that page.
 */
package app.transaction2;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.fragment.RebateFragment;

/**
 *
 * This class is for rebate tab listeners
 */
public final class RebateTabClickListener implements View.OnClickListener {

    public final RebateFragment fragment;

    public RebateTabClickListener(RebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Ids not listed here fall through with no effect. The indices follow the pager's page
        // order, so tv_rejected selects index 3.
        switch (view.getId()) {
            case R.id.tv_allstate:
                RebateFragment.updateTabColors(fragment, 0);
                fragment.rebateOrderVp.setCurrentItem(0);
                break;
            case R.id.tv_audited:
                RebateFragment.updateTabColors(fragment, 1);
                fragment.rebateOrderVp.setCurrentItem(1);
                break;
            case R.id.tv_tobe_issued:
                RebateFragment.updateTabColors(fragment, 2);
                fragment.rebateOrderVp.setCurrentItem(2);
                break;
            case R.id.tv_rejected:
                RebateFragment.updateTabColors(fragment, 3);
                fragment.rebateOrderVp.setCurrentItem(3);
                break;
            case R.id.tv_issued:
                RebateFragment.updateTabColors(fragment, 4);
                fragment.rebateOrderVp.setCurrentItem(4);
                break;
        }
    }

}
