/*
 * Shows a four-tab pager of child fragments under a sliding tab strip, and reports an analytics
 * event when the user settles on a different tab. onCreateView inflates the layout, binds the view
 * fields through ButterKnife and calls initView. initView builds the adapter, ties the tab strip
 * to the pager and installs the page listener. setUserVisibleHint holds a second path to initView,
 * guarded by needsInit so the pages are built once. The page listener shares currentPage and
 * lastPage with the fragment, and a timestamp with app.ads.CommonUtils; onDestroyView releases the
 * bindings, leaving the bound view fields null until the next onCreateView.
 */
package com.galsavel.gameapp.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.FindGameFragmentPagerAdapter;
import com.galsavel.gameapp.ui.fragment.findgame.newService.ClassificationFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.DownLoadRankingFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.NewServiceFragment;
import com.galsavel.gameapp.ui.fragment.findgame.newService.PopularityRankingFragment;

import java.util.ArrayList;

import app.util2.AnalyticsReporter;
import app.util2.CommonUtils;


import listeners.ViewClickListener;

public class FindGameFragment extends Fragment {

	@BindView(R.id.main_circle_viewpager)
	public ViewPager                                          mainCircleViewpager;
	@BindView(R.id.ranking_slidingtablayout)
	public SlidingTabLayout                                          rankingSlidingtablayout;
	@BindView(R.id.layout_error)
	public RelativeLayout                                          layoutError;
	/**
	 * Index of the page last passed to onPageScrolled; it is read when scrolling goes idle.
	 */
	public int currentPage = 0;
	/**
	 * Page whose event was last handled; it starts at 0, so settling on the first tab right away
	 * reports nothing.
	 */
	public int lastPage = 0;
	public Unbinder unbinder;
	public boolean needsInit = true;          // 专门用于懒加载判断的标记

	public FindGameFragment() {
	}

	@RequiresApi (api = Build.VERSION_CODES.M)
	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		CommonUtils.logInfo("FindGameFragment", "onCreateView");
		View view = inflater.inflate(R.layout.fragment_main_circle_v2, null);

		unbinder = ButterKnife.bind(this, view);//绑定ButterKnife
		CommonUtils.logDebug("FindGameFragment", "FindGameFragment的生命周期-------onCreateView()");
		initView();
		layoutError.setOnClickListener(new ViewClickListener(this, 21));//错误页点击监听
		// Cleared here so that a later visible hint on this instance does not call initView again,
		// which would build a second adapter and add a second page listener that reports each
		// event twice.
		needsInit = false;
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check and reset keep a repeated onDestroyView from calling unbind twice, which
		// the binding rejects with an exception; unbind also sets the three bound view fields to
		// null.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@RequiresApi (api = Build.VERSION_CODES.M)
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		CommonUtils.logDebug("FindGameFragment",
				"FindGameFragment的生命周期-------setUserVisibleHint()" + isVisibleToUser);
		// Builds the pages only on the first visible call once the view exists; clearing needsInit
		// stops later visibility changes from building a second adapter and page set.
		if (isVisibleToUser && needsInit && mainCircleViewpager != null) {
			initView();//初始化方法
			layoutError.setOnClickListener(new ViewClickListener(this, 21));//错误页点击监听
			needsInit = false;
		}
	}

	//初始化方法
	@RequiresApi (api = Build.VERSION_CODES.M)
	public final void initView() {
		// These titles feed the tab strip, and titleList below repeats them for the adapter; both
		// must keep the fragmentList order, which the switch in the page listener also relies on
		// for indexes 1, 2 and 3.
		String[] titles = new String[]{"分类", "人气榜", "下载榜", "最新开服"};

		rankingSlidingtablayout.setIndicatorGravity(Gravity.CENTER);
		rankingSlidingtablayout.setTextsize(16);


		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(new ClassificationFragment());
		fragmentList.add(new PopularityRankingFragment());
		fragmentList.add(new DownLoadRankingFragment());
		fragmentList.add(new NewServiceFragment());

		ArrayList<String> titleList = new ArrayList<String>();
		titleList.add("分类") ;
		titleList.add("人气榜") ;
		titleList.add("下载榜") ;
		titleList.add("最新开服") ;

		FindGameFragmentPagerAdapter mViewPagerAvatar = new FindGameFragmentPagerAdapter(
				getChildFragmentManager(), titleList, fragmentList);
		mainCircleViewpager.setAdapter(mViewPagerAvatar);

		// With four pages the farthest neighbour is three away, so a limit of 4 keeps every child
		// fragment alive once it has been created.
		mainCircleViewpager.setOffscreenPageLimit(4); //设置缓存
		rankingSlidingtablayout.setViewPager(mainCircleViewpager, titles);
		mainCircleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public final void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// At rest on a page the offset is zero and position is that page's index, so the
				// value seen when scrolling goes idle is the settled page.
				currentPage = position;
			}

			@Override
			public final void onPageSelected(int position) {

			}

			@Override
			public final void onPageScrollStateChanged(int state) {
				// 0 is ViewPager.SCROLL_STATE_IDLE, meaning the swipe or fling has finished.
				if (state == 0) {
					// 两次停止滚动间隔不足50毫秒时忽略
					long currentTimeMillis = System.currentTimeMillis();
					boolean isClick = currentTimeMillis - app.ads.CommonUtils.lastTime >= 50L;
					// The timestamp is stored even when the check fails, so a burst of idle events
					// keeps pushing the window forward; because it is a static field in
					// app.ads.CommonUtils, any other writer of lastTime shifts this window too.
					app.ads.CommonUtils.lastTime = currentTimeMillis;

					if (isClick) {
						// Example: settling on page 2 from page 0 reports event 23 and sets
						// lastPage to 2; settling back on page 0 updates lastPage but reports
						// nothing, since index 0 falls to the default case.
						if (currentPage != lastPage) {
							lastPage = currentPage;
							switch (currentPage){
								case 1:
									AnalyticsReporter.reportEvent(22, "");
									break;
								case 2:
									AnalyticsReporter.reportEvent(23, "");
									break;
								case 3:
									AnalyticsReporter.reportEvent(24, "");
									break;
								default:
									break;
							}
						}
					}

				}
			}
		});
	}
}
