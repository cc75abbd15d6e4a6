/*
 * Feeds a ViewPager2 from a list of fragments: position i shows list element i, and the page count
 * is the list's size. The list is held by reference, so changes to it change what the pager sees.
 */
package app.ui.listener;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    @Override
    @NonNull
    public final Fragment createFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    public HomePagerAdapter(@NonNull Fragment fragment, List<Fragment> list) {
        super(fragment);
        fragments = list;
    }
}
