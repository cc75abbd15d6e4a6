/*
 * Supplies the shop screen's transaction pages: the page count follows the fragment's tab titles,
 * and each title picks one of three page fragments. Pages are cached in fields on the ShopFragment
 * and created only on first request, so later calls return the same instance.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.fragment.ShopFragment;
import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;
import com.galsavel.gameapp.ui.fragment.transaction.home.MyTransactionFragment;
import com.galsavel.gameapp.ui.fragment.transaction.home.TransactionNoticeFragment;

public final class ShopPagerAdapter extends FragmentPagerAdapter {
    public final ShopFragment fragment;

    @Override
    public final int getCount() {
        return fragment.tabTitles.length;
    }

    @Override
    public final Fragment getItem(int i) {
        // Titles are compared by reference, not equals, so tabTitles must hold these same string
        // literals; equal compile-time literals are interned and therefore match.
        if (fragment.tabTitles[i] == "买号") {
            if (fragment.buyAccountFragment == null) {
                fragment.buyAccountFragment =  new BuyAccountFragment();
            }
            return fragment.buyAccountFragment;
        } else if (fragment.tabTitles[i] == "我的交易") {
            if (fragment.myTransactionFragment == null) {
                fragment.myTransactionFragment = new MyTransactionFragment();
            }
            return fragment.myTransactionFragment;
        } else if (fragment.tabTitles[i] != "交易须知") {
            return null;
        } else {
            if (fragment.transactionNoticeFragment == null) {
                fragment.transactionNoticeFragment = new TransactionNoticeFragment();
            }
            return fragment.transactionNoticeFragment;
        }
    }

    public ShopPagerAdapter(ShopFragment shopFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        fragment = shopFragment;
    }
}
