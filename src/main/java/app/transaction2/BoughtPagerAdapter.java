/*
 * Pager adapter for the bought-records pages of a BoughtFragment. The page count and tab labels
 * both come from that fragment's titles array. Each page object is created lazily and cached in a
 * field of the same fragment, so the fragment owns the pages and repeated getItem calls for a
 * label return one instance. The fragment's titles must be set before the pager asks for its
 * count.
 */
package app.transaction2;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.AllTransactionRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.ShippedRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.ToBenPaidRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.TobeauditedRecord;

/**
 *
 * 我买到的全部记录
 */
public final class BoughtPagerAdapter extends FragmentPagerAdapter {

    public final BoughtFragment fragment;

    public BoughtPagerAdapter(BoughtFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    /**
     * Chooses the page by the title at position among four labels. For example, if titles[1] is
     * "待支付", the first call creates a ToBenPaidRecord and stores it in toBePaidRecord, and later
     * calls return that cached one. Returns null when the title matches none of the labels.
     */
    @Override
    public final Fragment getItem(int position) {
        if (fragment.titles[position] == "全部记录") {
            if (fragment.allRecord == null) {
                fragment.allRecord = new AllTransactionRecord();
            }
            return fragment.allRecord;
        } else if (fragment.titles[position] == "待支付") {
            if (fragment.toBePaidRecord == null) {
                fragment.toBePaidRecord = new ToBenPaidRecord();
            }
            return fragment.toBePaidRecord;
        } else if (fragment.titles[position] == "已完成") {
            if (fragment.shippedRecord == null) {
                fragment.shippedRecord = new ShippedRecord();
            }
            return fragment.shippedRecord;
        } else if (fragment.titles[position] == "已取消") {
            if (fragment.tobeAuditedRecord == null) {
                fragment.tobeAuditedRecord = new TobeauditedRecord();
            }
            return fragment.tobeAuditedRecord;
        }
        return null;
    }

    @Override
    public final int getCount() {
        // One page per entry in the fragment's titles array, so adding a title without a matching
        // branch in getItem yields a null page.
        return fragment.titles.length;
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        return fragment.titles[position];
    }
}
