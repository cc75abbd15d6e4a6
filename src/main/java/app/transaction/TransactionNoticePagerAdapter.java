/*
 * Supplies the seller and buyer tutorial pages for the notice tabs, driven by the owning
 * fragment's titles array and caching each child fragment on that fragment so it is built once.
 */
package app.transaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.fragment.transaction.home.TransactionNoticeFragment;
import com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions.NoticeToBuyerFragment;
import com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions.NoticeToSellerFragment;

public final class TransactionNoticePagerAdapter extends FragmentPagerAdapter {
    public final TransactionNoticeFragment fragment;

    public TransactionNoticePagerAdapter(TransactionNoticeFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public final Fragment getItem(int position) {
        String[] items = fragment.titles;

        // The page is chosen by the title at position, not by the index: "卖家教程" yields the seller
        // page and "买家教程" the buyer page; any other title falls through to null.
        if (items[position] == "卖家教程") {
            if (fragment.sellerNoticeFragment == null) {
                fragment.sellerNoticeFragment = new NoticeToSellerFragment();
            }
            return fragment.sellerNoticeFragment;
        } else if (items[position] == "买家教程") {
            if (fragment.buyerNoticeFragment == null) {
                fragment.buyerNoticeFragment = new NoticeToBuyerFragment();
            }
            return fragment.buyerNoticeFragment;
        }
        return null;
    }

    @Override
    public final int getCount() {
        // One page per title.
        return fragment.titles.length;
    }
}
