/*
 * Pager adapter for the rebate order pages of a RebateFragment. The titles array comes from the
 * constructor rather than from the fragment, and it sets both the page count and the tab labels.
 * The page objects are created on first request and cached in fields of the fragment, so they
 * outlive any single getItem call and are reused across calls.
 */
package app.transaction2;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.order.fragment.AllStateFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.AuditedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.IssuedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.RejectedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.TobeauditedFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.RebateFragment;

/**
 *
 * It is related to rebate order pager adapter
 */

public final class RebateOrderPagerAdapter extends FragmentPagerAdapter {

    public final RebateFragment fragment;
    /**
     * Its order decides which page sits at each position; getCount and getPageTitle read it
     * directly.
     */
    public final String[] titles;

    public RebateOrderPagerAdapter(RebateFragment fragment, FragmentManager fm, String[] titles) {
        super(fm);
        this.fragment = fragment;
        this.titles = titles;
    }

    /**
     * Picks the page from the title at position among five labels. For example, with titles[2]
     * equal to "待发放", the first call creates an AuditedFragment, stores it in
     * fragment.auditedFragment and returns it, and later calls return the cached one. Returns null
     * for a title that matches no branch.
     */
    @Override
    public final Fragment getItem(int position) {
        if (titles[position] == "全部订单") {
            if (fragment.allStateFragment == null) {
                fragment.allStateFragment = new AllStateFragment();
            }
            return fragment.allStateFragment;
        } else if (titles[position] == "待审核") {
            if (fragment.tobeAuditedFragment == null) {
                fragment.tobeAuditedFragment = new TobeauditedFragment();
            }
            return fragment.tobeAuditedFragment;
        } else if (titles[position] == "待发放") {
            if (fragment.auditedFragment == null) {
                fragment.auditedFragment = new AuditedFragment();
            }
            return fragment.auditedFragment;
        } else if (titles[position] == "已驳回") {
            if (fragment.rejectedFragment == null) {
                fragment.rejectedFragment = new RejectedFragment();
            }
            return fragment.rejectedFragment;
        } else if (titles[position] == "已发放") {
            if (fragment.issuedFragment == null) {
                fragment.issuedFragment = new IssuedFragment();
            }
            return fragment.issuedFragment;
        }
        return null;
    }

    @Override
    public final int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
