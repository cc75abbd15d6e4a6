/*
 * ButterKnife binding for FindGanmeRankingFragment: the constructor finds each required view in
 * the inflated layout, checks its type and assigns the fragment field, and it also installs the
 * click handler on the second tab strip. unbind clears every field and removes that handler.
 */
package com.galsavel.gameapp.ui.fragment.findgame;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.ApiScrollView;
import com.galsavel.gameapp.ui.views.WrapContentHeightViewPager;

import butterknife.internal.Utils;

public class FindGanmeRankingFragment_ViewBinding implements Unbinder {
    public FindGanmeRankingFragment target;

    public View viewRankingTablayoutLoder;

    @UiThread
    public FindGanmeRankingFragment_ViewBinding(final FindGanmeRankingFragment target, View source) {
        this.target = target;

        target.rankingTablayout = Utils.castView(Utils.findRequiredView(source, R.id.ranking_tablayout, "field 'rankingTablayout'"), R.id.ranking_tablayout, "field 'rankingTablayout'", SlidingTabLayout.class);
        target.rankingViewpager = Utils.castView(Utils.findRequiredView(source, R.id.ranking_viewpager, "field 'rankingViewpager'"), R.id.ranking_viewpager, "field 'rankingViewpager'", WrapContentHeightViewPager.class);
        target.rankingCardbanner = Utils.castView(Utils.findRequiredView(source, R.id.ranking_cardbanner, "field 'rankingCardbanner'"), R.id.ranking_cardbanner, "field 'rankingCardbanner'", XBanner.class);
        target.homeRankSmart = Utils.castView(Utils.findRequiredView(source, R.id.home_rank_smart, "field 'homeRankSmart'"), R.id.home_rank_smart, "field 'homeRankSmart'", RefreshViewLayout.class);
        View view;
        // This view is looked up once and serves both the field and the click handler, which is
        // why the lookup's description names both.
        view = Utils.findRequiredView(source, R.id.ranking_tablayout_loder, "field 'mRankingTablayoutLoder' and method 'onClick'");
        target.mRankingTablayoutLoder = Utils.castView(view, R.id.ranking_tablayout_loder, "field 'mRankingTablayoutLoder'", SlidingTabLayout.class);
        // Kept so unbind can detach the click listener after the fragment's field has been
        // cleared.
        viewRankingTablayoutLoder = view;
        // RankingClickListener forwards each click it delivers to target.onClick.
        view.setOnClickListener(new RankingClickListener(target));
        target.ranking_scroller = Utils.castView(Utils.findRequiredView(source, R.id.ranking_scroller, "field 'ranking_scroller'"), R.id.ranking_scroller, "field 'ranking_scroller'", ApiScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindGanmeRankingFragment target = this.target;
        // A second unbind throws here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankingTablayout = null;
        target.rankingViewpager = null;
        target.rankingCardbanner = null;
        target.homeRankSmart = null;
        target.mRankingTablayoutLoder = null;
        target.ranking_scroller = null;

        // Removing the listener stops the view from holding on to the fragment through
        // RankingClickListener.
        viewRankingTablayoutLoder.setOnClickListener(null);
        viewRankingTablayoutLoder = null;
    }
}
