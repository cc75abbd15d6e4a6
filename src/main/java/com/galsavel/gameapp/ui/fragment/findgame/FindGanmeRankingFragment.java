/*
 * Builds the ranking page: an auto-playing card banner filled by a server request, and three
 * ranking lists in a ViewPager that two SlidingTabLayouts drive at once. onCreateView binds the
 * views and wires the pager, both tab strips, the refresh listeners and the scroll listener, then
 * calls loadGameBanner, whose reply reaches getGameBanner through bannerCallback.
 * onActivityCreated resizes the banner once its width is known, and autoplay follows onResume and
 * onStop. Helper listener classes receive this fragment and work on its public fields, such as
 * selectedTab and the per-tab page counters.
 */
package com.galsavel.gameapp.ui.fragment.findgame;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingBTFragment;
import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingNewGameFragment;
import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingRoutineFragment;
import com.galsavel.gameapp.ui.views.ApiScrollView;
import com.galsavel.gameapp.ui.views.WrapContentHeightViewPager;

import app.fragment.listener.BannerLoaderAdapter;
import app.fragment.listener.RankingBannerClickListener;
import app.fragment.listener.RankingPageChangeListener;
import app.fragment.listener.RankingPagerAdapter;
import app.fragment.listener.RankingRefreshListener;
import app.fragment.listener.RankingScrollCallback;
import app.fragment.listener.RankingScrollListener;
import app.fragment.listener.RankingTabSelectListener;
import app.fragment.listener.RankingTabSyncListener;

import app.util2.CommonUtils;

import callback.ResultCallback;

import model.RecommendBannerBean;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindGanmeRankingFragment extends Fragment {
    @BindView(R.id.ranking_tablayout)
    public SlidingTabLayout rankingTablayout;
    @BindView(R.id.ranking_viewpager)
    public WrapContentHeightViewPager rankingViewpager;
    @BindView(R.id.ranking_cardbanner)
    public XBanner rankingCardbanner;
    @BindView(R.id.home_rank_smart)
    public RefreshViewLayout homeRankSmart;
    @BindView(R.id.ranking_tablayout_loder)
    public SlidingTabLayout mRankingTablayoutLoder;
    @BindView(R.id.ranking_scroller)
    public ApiScrollView ranking_scroller;
    public Unbinder unbinder;
    public View rootView;
    public String tag = FindGanmeRankingFragment.class.getSimpleName();
    public final static int defaultFlag = 0;
    //Tab标题集合
    public String[] tabTitles;
    //Fragment集合
    public RankingRoutineFragment routineFragment = null;
    public RankingBTFragment btFragment = null;
    public RankingNewGameFragment newGameFragment = null;
    //加载轮播数据加载List列表
    public ArrayList<RecommendBannerBean> bannerList;

    public int selectedTab;
    public int routinePage = 1, btPage = 1, newGamePage = 1;

    public ResultCallback bannerCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String requestTag) {
            CommonUtils.logDebug(tag, response + "");
            // Parsing is skipped once unbind has set the banner view to null.
            if (requestTag.equals("getGameBanner") && rankingCardbanner != null) {
                getGameBanner(response);
            }
        }

        // Neither completion nor failure updates the screen, so a failed banner request leaves the
        // banner as it was.
        @Override
        public void onFinish2() {
        }

        @Override
        public void onFailure(String msg, String requestTag) {
        }


    };

    /**
     * 获取游戏轮播图
     *
     * @param response
     */
    private void getGameBanner(String response) {
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt gives 0 for a missing code, so such a reply ends in the failure toast instead
            // of throwing.
            int code = jsonObject.optInt("code");
            msg = jsonObject.optString("msg");
            if (code == 200) {
                JSONArray array = jsonObject.optJSONArray("data");
                // Each successful reply replaces bannerList rather than adding to it.
                bannerList = new ArrayList<>();
                // With no data array the list stays empty, but the banner widget keeps its earlier
                // data and visibility.
                if (array == null) {
                    CommonUtils.logDebug(this.tag, "getGameBanner data is null!");
                } else {
                    for (int i = 0; i < array.length(); i++) {
                        RecommendBannerBean bean = new RecommendBannerBean();
                        // getInt and getString throw JSONException on a missing key, which aborts
                        // the loop and leaves the banner unconfigured.
                        bean.gameId = array.optJSONObject(i).getInt("game_id");
                        bean.name = array.optJSONObject(i).getString("name");
                        bean.icon = array.optJSONObject(i).getString("icon");
                        bean.typeName = array.optJSONObject(i).getString("type_name");
                        // block_img is read as any JSON value and turned into text by string
                        // concatenation; get still throws if the key is absent.
                        bean.blockImg = array.optJSONObject(i).get("block_img") + "";
                        bannerList.add(bean);
                    }
                    // bannerMap is the same list object, handed to the data, the image loader and
                    // the click listener so all three see the same positions.
                    final ArrayList<RecommendBannerBean> bannerMap = bannerList;
                    // 设置XBanner滚动页面的切换效果
                    rankingCardbanner.setPageTransformer(Transformer.Default);
                    rankingCardbanner.setBannerData(R.layout.item_findgame_ranking_xbanner, bannerMap);
                    rankingCardbanner.loadImage(new BannerLoaderAdapter(bannerMap));
                    rankingCardbanner.setOnItemClickListener(new RankingBannerClickListener(this, bannerMap));
                    // An empty list hides the banner instead of showing a blank card.
                    if (bannerList.size() > 0) {
                        rankingCardbanner.setVisibility(View.VISIBLE);
                    } else {
                        rankingCardbanner.setVisibility(View.GONE);
                    }
                }
            } else {
                CommonUtils.showToast("游戏数据获取失败：" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // msg is still null when the reply itself failed to parse, so the toast ends with the
            // text "null".
            CommonUtils.showToast("游戏数据获取失败：" + msg);
        }
    }

    /**
     * 创建的销毁的Item view 将缓存到{@link com.galsavel.gameapp.ui.views.WrapContentHeightViewPager#mViewMap} 的数据集中
     *
     * @param view
     * @param position
     */
    public void cacheItemView(View view, int position) {
        // Keys are page positions; a view put for a position that is already present replaces the
        // earlier one.
        rankingViewpager.mViewMap.put(position, view);
    }

    //加载Banner轮播数据
    public void loadGameBanner() {
        // The request is tagged "getGameBanner", the only tag bannerCallback acts on.
        HashMap params = StringHelper.mapOf("type_id", "2");
        NetKit.post2(ApiUrls.GAME_BANNER, bannerCallback, params, "getGameBanner");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 等布局完成后按宽度比例设置banner高度
        rankingCardbanner.post(new Runnable() {
            @Override
            public void run() {
                // Runs through post, after layout, so the measured width is the real one; the
                // measured height is not used.
                final int width = rankingCardbanner.getMeasuredWidth();
                final int height = rankingCardbanner.getMeasuredHeight();

                // Fresh LinearLayout params replace the old ones, so any margins set in XML are
                // dropped.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = width;
                // Multiplying before dividing keeps integer precision: a 330-pixel width gives
                // 330*77/165 = 154, plus 30 is 184.
                params.height = width * 77 / 165 + 30;
                rankingCardbanner.setLayoutParams(params);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_findgame_ranking, null);
        unbinder = ButterKnife.bind(this, rootView);

        //设置Tab数据源
        tabTitles = new String[]{"常规榜", "BT榜", "新游榜"};
        //设置Fragment预加载数量
        rankingViewpager.setOffscreenPageLimit(3);
        //设置ViewPager适配器
        rankingViewpager.setAdapter(new RankingPagerAdapter(this, getChildFragmentManager()));
        //为Tablayout设置Viewpager,设置之后Viewpager中显示的内容就可以由Tablayout中的Tab来进行控制啦
        rankingTablayout.notifyDataSetChanged();
        // setViewPager reads the pager's adapter, so it comes after setAdapter; both strips attach
        // to the same pager, so a tab chosen in either one moves it.
        rankingTablayout.setViewPager(rankingViewpager);
        // The main strip reports selections to RankingTabSelectListener, while the second strip
        // uses RankingTabSyncListener.
        rankingTablayout.setOnTabSelectListener(new RankingTabSelectListener(this));

        mRankingTablayoutLoder.notifyDataSetChanged();
        mRankingTablayoutLoder.setViewPager(rankingViewpager);
        mRankingTablayoutLoder.setOnTabSelectListener(new RankingTabSyncListener(this));
        // 加载banner数据
        loadGameBanner();

        // As on the category page, refresh goes through the public field and load-more through the
        // setter, each with its own listener instance.
        homeRankSmart.refreshListener = new RankingRefreshListener(this);
        homeRankSmart.setOnLoadMoreListener(new RankingRefreshListener(this));


        // Page swipes are reported to RankingPageChangeListener, which holds this fragment.
        rankingViewpager.addOnPageChangeListener(new RankingPageChangeListener(this));


        // View.setOnScrollChangeListener exists only from API 23 (M); older devices use
        // ApiScrollView's own setOnScrollListener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ranking_scroller.setOnScrollChangeListener(new RankingScrollListener(this));
        } else {
            ranking_scroller.setOnScrollListener(new RankingScrollCallback(this));
        }

        return rootView;
    }

    /**
     * Reached through the RankingClickListener that the view binding installs on the second tab
     * strip.
     */
    @OnClick({R.id.ranking_tablayout_loder})
    public void onClick(final View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommonUtils.logDebug(tag, "onDestroyView");
        // After this the view fields are null, which bannerCallback checks before parsing.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts on each resume and is paired with the stop in onStop.
        rankingCardbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        rankingCardbanner.stopAutoPlay();
    }
}
