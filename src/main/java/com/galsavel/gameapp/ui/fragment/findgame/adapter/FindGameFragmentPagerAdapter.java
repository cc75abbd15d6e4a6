/*
 * Backs a FragmentPagerAdapter with two caller-supplied lists. For each position it returns the
 * fragment and the title at the same index.
 */
package com.galsavel.gameapp.ui.fragment.findgame.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages and their tab titles, both in page order.
 */
public class FindGameFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are kept as passed, not copied. titles needs at least as many entries as
     * fragments, or getPageTitle throws for the extra pages.
     */
    private final List<String> titles;
    private final List<Fragment> fragments;

    public FindGameFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments alone.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
