/*
 * Serves a pager from a supplied list of fragments. The tab title for each page is read from the
 * activity's tabTitles array at the same index.
 */
package app.notice;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galsavel.gameapp.ui.activity.message.InteractiveNewsActivity;

import java.util.ArrayList;

public final class NoticePagerAdapter extends FragmentPagerAdapter {

    public final InteractiveNewsActivity activity;
    public final ArrayList fragments;

    @Override
    @Nullable
    public final CharSequence getPageTitle(int index) {
        // tabTitles needs at least as many entries as there are fragments, or an index past its
        // end throws.
        return this.activity.tabTitles[index];
    }

    public NoticePagerAdapter(InteractiveNewsActivity activity, FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // The untyped list is cast item by item, so every element must be a Fragment.
        return (Fragment) this.fragments.get(position);
    }


}
