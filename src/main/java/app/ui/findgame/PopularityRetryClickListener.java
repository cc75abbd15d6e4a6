/*
 * Retries the popularity ranking through the fragment's own request method when the retry view is
 * clicked.
 */
package app.ui.findgame;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.newService.PopularityRankingFragment;

public final class PopularityRetryClickListener implements View.OnClickListener {
    /**
     * Fragment whose request method is called, set once in the constructor.
     */
    public final PopularityRankingFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.requestRanking();
    }

    public PopularityRetryClickListener(PopularityRankingFragment fragment) {

        this.fragment = fragment;
    }
}
