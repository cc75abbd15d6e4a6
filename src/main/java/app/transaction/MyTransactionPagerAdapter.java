/*
 * Supplies the pages of the bought and sold tabs from the owning fragment's titles array, creating
 * each child fragment once and caching it on that fragment.
 */
package app.transaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.SoldFragment;
import com.galsavel.gameapp.ui.fragment.transaction.home.MyTransactionFragment;

public final class MyTransactionPagerAdapter extends FragmentPagerAdapter {
    public final MyTransactionFragment fragment;

    public MyTransactionPagerAdapter(MyTransactionFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public final Fragment getItem(int position) {
        // Pages are chosen by title text, not by index: "我买到的" gives the bought page and "我卖出的"
        // the sold page, each reused on later calls; any other title returns null.
        if (fragment.titles[position].equals("我买到的")) {
            if (fragment.boughtFragment == null) {
                fragment.boughtFragment = new BoughtFragment();
            }
            return fragment.boughtFragment;
        } else if (fragment.titles[position].equals("我卖出的")) {
            if (fragment.soldFragment == null) {
                fragment.soldFragment = new SoldFragment();
            }
            return fragment.soldFragment;
        }
        return null;
    }

    @Override
    public final int getCount() {
        // One page per title.
        return fragment.titles.length;
    }
}
