package app.ui.ranking;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingBTFragment;

/**
 * Tapping the error layout of the ranking list loads its first page again.
 */
public final class RankingRetryClickListener implements View.OnClickListener {
    public final RankingBTFragment fragment;

    public RankingRetryClickListener(RankingBTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requestPage(1);
    }
}
