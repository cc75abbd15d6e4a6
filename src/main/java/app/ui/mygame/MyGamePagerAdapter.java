/*
 * Feeds a fixed list of fragments to a view pager and takes each page title from the activity's
 * tabTitles at the same position.
 */
package app.ui.mygame;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.mine.mygame.MyGameActivity;

import java.util.ArrayList;

public final class MyGamePagerAdapter extends FragmentPagerAdapter {

    public final MyGameActivity activity;
    public final ArrayList fragments;

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        // tabTitles needs at least getCount() entries, or this index goes out of bounds.
        return activity.tabTitles[position];
    }

    @Override
    public final int getCount() {
        // The page count comes from the fragment list alone, so the titles never change how many
        // pages exist.
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // The list is raw, so each element is cast here, and an entry that is not a Fragment fails
        // with ClassCastException.
        return (Fragment) fragments.get(position);
    }

    public MyGamePagerAdapter(MyGameActivity activity, FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }
}
