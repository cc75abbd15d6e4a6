/*
 * Opens the game detail page when a ranking banner item is tapped, looking up the game by the
 * tapped position in the shared games list.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;

import java.util.ArrayList;

import model.RecommendBannerBean;

/** Banner 点击跳游戏详情。 */
public final class RankingBannerClickListener implements XBanner.OnItemClickListener {
    public final FindGanmeRankingFragment fragment;
    public final ArrayList<RecommendBannerBean> games;

    public RankingBannerClickListener(FindGanmeRankingFragment fragment, ArrayList<RecommendBannerBean> games) {
        this.fragment = fragment;
        this.games = games;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // gameId is turned into text before it is put in the game_id extra, so the detail page
        // receives it as a String.
        fragment
                .getActivity()
                .startActivity(
                        new Intent(fragment.getActivity(), GameInfoActivity.class)
                                .putExtra("game_id", games.get(position).gameId + ""));
    }
}
