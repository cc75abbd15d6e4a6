/*
 * Supplies MainActivity's ViewPager2 with its pages. It builds a new fragment for a position
 * whenever ViewPager2 asks for one.
 */
package com.galsavel.gameapp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galsavel.gameapp.ui.fragment.FindGameFragment;
import com.galsavel.gameapp.ui.fragment.HomeFragment;
import com.galsavel.gameapp.ui.fragment.MineFragment2;
import com.galsavel.gameapp.ui.fragment.ShopFragment;
import com.galsavel.gameapp.ui.fragment.TaskFragment;

/**
 * MainActivity's five pages, in the order its tabs use: 0 recommend, 1 find game, 2 task, 3 shop,
 * 4 mine.
 */
public class MainFragmentAdapter extends FragmentStateAdapter {
    /**
     * getItemCount returns this value. createFragment has cases only for 1 to 4, so raising the
     * count without adding a case would show extra home pages.
     */
    public static final int PAGE_COUNT = 5;

    public MainFragmentAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0, and any value outside 1 to 4, falls to default and gives a HomeFragment.
        switch (position) {
            case 1:
                return new FindGameFragment();
            case 2:
                return new TaskFragment();
            case 3:
                return new ShopFragment();
            case 4:
                return new MineFragment2();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
