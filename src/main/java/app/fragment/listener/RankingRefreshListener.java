/*
 * Routes refresh and load-more gestures to whichever ranking child the current tab names, keeping
 * one page counter per child on the ranking fragment. stop() reloads the banner and restarts the
 * current child at page 1. start() asks the current child for its next page. Both close the
 * matching indicator on homeRankSmart after the request is issued.
 */
package app.fragment.listener;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;

/** 排行页的下拉刷新 / 上拉加载，按当前 tab 分发到对应子榜。 */
public final class RankingRefreshListener implements Stoppable, Startable {
    public final FindGanmeRankingFragment fragment;

    public RankingRefreshListener(FindGanmeRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        fragment.loadGameBanner();
        // The tab is found by reading the label at selectedTab, so selectedTab must be a valid
        // index into tabTitles.
        if (fragment.tabTitles[fragment.selectedTab].equals("常规榜")) {
            fragment.routinePage = 1;
            fragment.routineFragment.loadPage(fragment.routinePage);
        } else if (fragment.tabTitles[fragment.selectedTab].equals("BT榜")) {
            fragment.btPage = 1;
            fragment.btFragment.requestPage(fragment.btPage);
        } else if (fragment.tabTitles[fragment.selectedTab].equals("新游榜")) {
            fragment.newGamePage = 1;
            fragment.newGameFragment.loadPage(fragment.newGamePage);
        }
        if (fragment.homeRankSmart != null) {
            fragment.homeRankSmart.finishRefresh();
        }
    }

    @Override
    public void start() {
        if (fragment.tabTitles[fragment.selectedTab].equals("常规榜")) {
            // The counter is bumped only if the child is attached, so load-more on a detached
            // child neither changes its page nor sends a request.
            if (fragment.routineFragment.isAdded()) {
                fragment.routinePage++;
                fragment.routineFragment.loadPage(fragment.routinePage);
            }
        } else if (fragment.tabTitles[fragment.selectedTab].equals("BT榜")) {
            if (fragment.btFragment.isAdded()) {
                fragment.btPage++;
                fragment.btFragment.requestPage(fragment.btPage);
            }
        } else if (fragment.tabTitles[fragment.selectedTab].equals("新游榜")) {

            if (fragment.newGameFragment.isAdded()) {
                fragment.newGamePage++;
                fragment.newGameFragment.loadPage(fragment.newGamePage);
            }
        }
        if (fragment.homeRankSmart != null) {
            fragment.homeRankSmart.finishLoadMore();
        }
    }
}
