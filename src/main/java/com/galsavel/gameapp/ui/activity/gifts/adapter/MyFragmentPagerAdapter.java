package com.galsavel.gameapp.ui.activity.gifts.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galsavel.gameapp.ui.fragment.findgame.adapter.FindGameFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The pages of "my gifts" (usable, expired) with their tab titles.
 */
public class MyFragmentPagerAdapter extends FindGameFragmentPagerAdapter {

    public MyFragmentPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm, Arrays.asList(titles), fragments);
    }
}
