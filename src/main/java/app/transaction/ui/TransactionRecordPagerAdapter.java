/*
 * Supplies the tabs of the transaction record screen to a fragment pager, one page per title.
 * getItem picks the fragment by title text. It creates BoughtFragment or SoldFragment only on
 * first use and caches it on the activity, so the activity keeps one instance of each for later
 * calls.
 */
package app.transaction.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.transaction.TransactionRecordActivity;
import com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.SoldFragment;

public final class TransactionRecordPagerAdapter extends FragmentPagerAdapter {
    public final TransactionRecordActivity activity;
    public final String[] titles;

    public TransactionRecordPagerAdapter(TransactionRecordActivity activity, FragmentManager fm, String[] titles) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes straight from the titles, so a two-title array gives two pages.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (titles[position] == "我买到的") {
            if (activity.mBoughtFragment == null) {
                activity.mBoughtFragment = new BoughtFragment();
            }
            return activity.mBoughtFragment;
        } else if (titles[position] == "我卖出的") {
            if (activity.mSoldFragment == null) {
                activity.mSoldFragment = new SoldFragment();
            }
            return activity.mSoldFragment;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Each tab label is the title at the same position used to pick its fragment.
        return titles[position];
    }
}
