/*
 * Shows the pinned tab bar on the ranking fragment once the scroll position passes the banner's
 * height, and hides it otherwise.
 */
package app.fragment.listener;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;

import app.util2.CommonUtils;

/** 滚过 Banner 高度后显示吸顶 tab。 */
public final class RankingScrollListener implements View.OnScrollChangeListener {
    public final FindGanmeRankingFragment fragment;

    public RankingScrollListener(FindGanmeRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int height = fragment.rankingCardbanner.getHeight();
        CommonUtils.logDebug(fragment.tag, height + "");
        // The banner height is read on every scroll event: with a 400 px banner, a scrollY of 401
        // shows the bar and 400 hides it.
        if (scrollY > height) {
            fragment.mRankingTablayoutLoder.setVisibility(View.VISIBLE);
        } else {
            fragment.mRankingTablayoutLoder.setVisibility(View.GONE);
        }
    }
}
