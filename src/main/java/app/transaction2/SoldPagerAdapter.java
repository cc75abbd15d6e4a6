/*
 * Pager adapter for the sold-records pages of a SoldFragment, driven by the titles array given to
 * the constructor. That array sets the page count and the tab labels. Each page object is built
 * only when first requested and is stored in a field of the fragment. The fragment therefore holds
 * the pages, and this adapter only picks or creates them.
 */
package app.transaction2;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.transaction.fragment.SoldFragment;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AllTransactionOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AlreadysoldOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.DeleteOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.InsaleOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.RejectedOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.TobePaidOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.TobeauditedOutRecord;

/**
 *
 * This is sold pager adapter
 */

public final class SoldPagerAdapter extends FragmentPagerAdapter {

    public final SoldFragment fragment;
    /**
     * The order of these labels fixes which record page appears at each position.
     */
    public final String[] titles;

    public SoldPagerAdapter(SoldFragment fragment, FragmentManager fm, String[] titles) {
        super(fm);
        this.fragment = fragment;
        this.titles = titles;
    }

    /**
     * Matches the title at position against seven labels. For example, titles[3] equal to "出售中"
     * yields an InsaleOutRecord, created once and kept in onSaleRecord. "已驳回" maps to a
     * DeleteOutRecord in deletedRecord, and "已下架" maps to a RejectedOutRecord in rejectedRecord.
     * Any other title returns null.
     */
    @Override
    public final Fragment getItem(int position) {
        if (titles[position] == "全部记录") {
            if (fragment.allRecord == null) {
                fragment.allRecord = new AllTransactionOutRecord();
            }
            return fragment.allRecord;
        } else if (titles[position] == "待审核") {
            if (fragment.tobeAuditedRecord == null) {
                fragment.tobeAuditedRecord = new TobeauditedOutRecord();
            }
            return fragment.tobeAuditedRecord;
        } else if (titles[position] == "已驳回") {
            if (fragment.deletedRecord == null) {
                fragment.deletedRecord = new DeleteOutRecord();
            }
            return fragment.deletedRecord;
        } else if (titles[position] == "出售中") {
            if (fragment.onSaleRecord == null) {
                fragment.onSaleRecord = new InsaleOutRecord();
            }
            return fragment.onSaleRecord;
        } else if (titles[position] == "待付款") {
            if (fragment.toBePaidRecord == null) {
                fragment.toBePaidRecord = new TobePaidOutRecord();
            }
            return fragment.toBePaidRecord;
        } else if (titles[position] == "已售出") {
            if (fragment.soldRecord == null) {
                fragment.soldRecord = new AlreadysoldOutRecord();
            }
            return fragment.soldRecord;
        } else if (titles[position] == "已下架") {
            if (fragment.rejectedRecord == null) {
                fragment.rejectedRecord = new RejectedOutRecord();
            }
            return fragment.rejectedRecord;
        }
        return null;
    }

    @Override
    public final int getCount() {
        // One page per title, so every label added here needs a matching branch in getItem.
        return titles.length;
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
