/*
 * Top-level pager adapter for a TransactionFragment with a bought page and a sold page. The
 * constructor's titles array gives the count and the labels. getItem creates a BoughtFragment or a
 * SoldFragment once and caches each in the fragment's fields.
 */
package app.transaction2;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.SoldFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.TransactionFragment;

/**
 *
 * This is for TransactionPagerAdapter
 */

public final class TransactionPagerAdapter extends FragmentPagerAdapter {

    public final TransactionFragment fragment;
    public final String[] titles;

    public TransactionPagerAdapter(TransactionFragment fragment, FragmentManager fm, String[] titles) {
        super(fm);
        this.fragment = fragment;
        this.titles = titles;
    }

    /**
     * Title "我买到的" yields the BoughtFragment and "我卖出的" yields the SoldFragment. With two titles,
     * positions 0 and 1 map in array order. Any other title gives null.
     */
    @Override
    public final Fragment getItem(int position) {
        if (titles[position] == "我买到的") {
            if (fragment.boughtFragment == null) {
                fragment.boughtFragment = new BoughtFragment();
            }
            return fragment.boughtFragment;
        } else if (titles[position] == "我卖出的") {
            if (fragment.soldFragment == null) {
                fragment.soldFragment = new SoldFragment();
            }
            return fragment.soldFragment;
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
