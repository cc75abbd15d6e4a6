/*
 * Copies every selected index it receives into the ranking fragment's selectedTab, the value
 * RankingRefreshListener uses to choose a child; reset leaves the state untouched.
 */
package app.fragment.listener;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;

import resources.StateListener;

/** 选中 tab 时记录当前下标。 */
public final class RankingTabSyncListener implements StateListener {
    public final FindGanmeRankingFragment fragment;

    public RankingTabSyncListener(FindGanmeRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setState(int state) {
        fragment.selectedTab = state;
    }

    @Override
    public void reset() {}
}
