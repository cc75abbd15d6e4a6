/*
 * Keeps a reference to the ranking fragment as an ApiScrollView scroll listener and declares
 * nothing beyond its constructor.
 */
package app.fragment.listener;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;
import com.galsavel.gameapp.ui.views.ApiScrollView;

public final class RankingScrollCallback implements ApiScrollView.ScrollListener {
    public final FindGanmeRankingFragment fragment;

    public RankingScrollCallback(FindGanmeRankingFragment fragment) {
        this.fragment = fragment;
    }
}
