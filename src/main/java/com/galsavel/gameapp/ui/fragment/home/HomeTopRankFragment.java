/*
 * Shows two ranking lists, popularity and downloads, as pages of a ViewPager with two text tabs
 * above it. onCreateView binds the views and builds the pager adapter from matching lists of
 * fragments and titles. It then hands tab clicks and page changes to separate listener objects
 * that each get this fragment. onDestroyView releases the binding.
 */
package com.galsavel.gameapp.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.FindGameFragmentPagerAdapter;
import com.galsavel.gameapp.ui.fragment.findgame.newService.DownLoadRankingFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.PopularityRankingFragment;

import app.home2.TopRankTabClickListener;
import app.home2.TopRankPageChangeListener;

import java.util.ArrayList;

public class HomeTopRankFragment extends Fragment {

    @BindView(R.id.popularRank)
    public TextView popularRank;
    @BindView(R.id.downRank)
    public TextView downRank;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    public Unbinder unbinder;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root view are not applied.
        View view = inflater.inflate(R.layout.fragment_home_top_rank, null);
        unbinder = ButterKnife.bind(this, view);

        // A limit of 2 keeps both pages alive when switching, so neither ranking fragment is
        // rebuilt.
        mViewPager.setOffscreenPageLimit(2);
        ArrayList<Fragment> tabFragmentList = new ArrayList<>();
        tabFragmentList.add(new PopularityRankingFragment());
        tabFragmentList.add(new DownLoadRankingFragment());
        // Titles must stay in the same order as tabFragmentList: popularity at index 0, downloads
        // at index 1.
        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("人气榜");
        mTitles.add("下载榜");
        FindGameFragmentPagerAdapter findGameFragmentPagerAdapter =
                new FindGameFragmentPagerAdapter(getChildFragmentManager(), mTitles, tabFragmentList);
        mViewPager.setAdapter(findGameFragmentPagerAdapter);

        mViewPager.addOnPageChangeListener(new TopRankPageChangeListener(this));
        // Indices 0 and 1 here match the page positions set above.
        popularRank.setOnClickListener(new TopRankTabClickListener(this, 0));
        downRank.setOnClickListener(new TopRankTabClickListener(this, 1));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unbinding because the binding throws on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
