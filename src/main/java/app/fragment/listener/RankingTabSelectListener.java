/*
 * Stores each tab selection reported through StateListener as the ranking fragment's selectedTab,
 * which RankingRefreshListener reads to pick the child to reload; reset does nothing.
 */
package app.fragment.listener;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;

import resources.StateListener;

/** 选中 tab 时记录当前下标。 */
public final class RankingTabSelectListener implements StateListener {
    public final FindGanmeRankingFragment fragment;

    public RankingTabSelectListener(FindGanmeRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setState(int state) {
        fragment.selectedTab = state;
    }

    @Override
    public void reset() {}
}
