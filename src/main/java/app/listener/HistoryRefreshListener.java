/*
 * Pages the download ranking list of the history screen. A pull-down resets pageIndex to 1, and a
 * pull-up advances it. Either gesture posts the game id and page with its own tag to the
 * activity's ranking callback.
 */
package app.listener;

import com.galsavel.gameapp.ui.activity.game.HistoryActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import network.ApiUrls;
import network.NetKit;

public final class HistoryRefreshListener implements Stoppable, Startable {
    public final HistoryActivity activity;

    public HistoryRefreshListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        activity.pageIndex = 1;
        // The refresh indicator is closed before the request is sent, so it does not wait for the
        // response; the load-more indicator in start is handled the same way.
        if (activity.smartRefreshLayout != null) {
            activity.smartRefreshLayout.finishRefresh();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", activity.gameId);
        map.put("page", String.valueOf(activity.pageIndex));
        NetKit.post2(ApiUrls.DOWNLOAD_RANKING, activity.rankingCallback, map, "downLoadRanking");
    }

    @Override
    public void start() {
        if (activity.smartRefreshLayout != null) {
            activity.smartRefreshLayout.finishLoadMore();
        }
        // Incremented before the map is built, so after the first page the first pull-up sends
        // page 2.
        activity.pageIndex++;
        HashMap<String,String> map = new HashMap<>();
        map.put("game_id", activity.gameId);
        map.put("page", String.valueOf(activity.pageIndex));
        NetKit.post2(ApiUrls.DOWNLOAD_RANKING, activity.rankingCallback, map, "downLoadRankingLoadMore");
    }}
