/*
 * Hosts two child pages, TodayFragment and LastDayFragment, in a ViewPager, with two image tabs
 * above it. onCreateView binds the views, then initView builds the pager adapter and sets the
 * starting tab images, and initListener keeps those images in step when the user swipes. Tapping a
 * tab switches the page directly. Each tab has a "true" and a "false" drawable that mark whether
 * its page is the current one. onDestroyView unbinds, clearing the ButterKnife fields.
 */
package com.galsavel.gameapp.ui.fragment.findgame;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.TodayServerListBean;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.ui.fragment.findgame.opentable.LastDayFragment;
import com.galsavel.gameapp.ui.fragment.findgame.opentable.TodayFragment;
import com.galsavel.gameapp.uitls.LogUtils;

import java.util.ArrayList;

public class FindGanmeOpenTableFragment extends Fragment implements View.OnClickListener
{
    private String TAG = "FindGanmeOpenTableFragment";

    private ArrayList<TodayServerListBean> openTodayTableList;
    private ArrayList<TodayServerListBean> openLastTableList;
    private ViewPager opentable_vp;
    private TodayFragment todayFragment;
    private LastDayFragment lastDayFragment;
    private String[] titles;
    Unbinder unbinder;
    @BindView(R.id.today_open)
    ImageView todayOpen;
    @BindView(R.id.tomorrow_open)
    ImageView tomorrowOpen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_findgame_opentable, null);
        opentable_vp = (ViewPager) view.findViewById(R.id.opentable_vp);
        // Binding has to come before the setOnClickListener calls, because todayOpen and
        // tomorrowOpen are only assigned by ButterKnife.bind.
        unbinder = ButterKnife.bind(this, view);
        todayOpen.setOnClickListener(this);
        tomorrowOpen.setOnClickListener(this);
        // initView relies on opentable_vp, which is looked up just above, and on the bound tab
        // images.
        initView();
        initData();
        initListener();
        LogUtils.d(TAG,"onCreateView");
        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        LogUtils.d(TAG,"onAttach");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d(TAG,"onActivityCreated");
    }

    private void initData()
    {

    }

    private void initView()
    {
        initfragments();
        GlideUtils.loadImage(R.drawable.iv_todayopen_true, todayOpen);
        GlideUtils.loadImage(R.drawable.iv_soonopen_false, tomorrowOpen);
    }

    private void initfragments()
    {
        // The order of the titles fixes the page order, with position 0 for today and 1 for
        // tomorrow; onPageSelected and onClick assume the same order.
        titles = new String[]{"今日新服", "明日新服"};
        opentable_vp.setOffscreenPageLimit(0);
        // The child fragment manager nests the page fragments inside this fragment. The cached
        // fields make getItem hand back the same instance each time it is asked for a page.
        opentable_vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {

                if (titles[position] == "今日新服")
                {
                    if (todayFragment == null)
                    {
                        todayFragment = new TodayFragment();
                    }
                    return todayFragment;
                } else if (titles[position] == "明日新服")
                {
                    if (lastDayFragment == null)
                    {
                        lastDayFragment = new LastDayFragment();
                    }
                    return lastDayFragment;
                }
                return null;
            }

            @Override
            public int getCount()
            {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return titles[position];
            }
        });

    }


    private void initListener()
    {

        opentable_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Position 0 highlights the today tab and position 1 highlights the tomorrow tab;
                // both images are reloaded on every page selection.
                if (position == 0)
                {
                    GlideUtils.loadImage(R.drawable.iv_todayopen_true, todayOpen);
                    GlideUtils.loadImage(R.drawable.iv_soonopen_false, tomorrowOpen);
                } else if (position == 1)
                {
                    GlideUtils.loadImage(R.drawable.iv_todayopen_false, todayOpen);
                    GlideUtils.loadImage(R.drawable.iv_soonopen_true, tomorrowOpen);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        LogUtils.d(TAG,"onDestroyView");
        // Clears the bound ImageViews. The Unbinder throws if it is asked to unbind a second time.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.today_open:
                // setCurrentItem also fires onPageSelected when the page actually changes, which
                // loads the same pair of images a second time.
                opentable_vp.setCurrentItem(0);
                GlideUtils.loadImage(R.drawable.iv_todayopen_true, todayOpen);
                GlideUtils.loadImage(R.drawable.iv_soonopen_false, tomorrowOpen);
                break;
            case R.id.tomorrow_open:
                GlideUtils.loadImage(R.drawable.iv_todayopen_false, todayOpen);
                GlideUtils.loadImage(R.drawable.iv_soonopen_true, tomorrowOpen);
                opentable_vp.setCurrentItem(1);

                break;
        }
    }
}
