package ranking;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingNewGameFragment;

/**
 * Tapping the error layout of the ranking list loads its first page again.
 */
public final class NewGameErrorClickListener implements View.OnClickListener {
    public final RankingNewGameFragment fragment;

    public NewGameErrorClickListener(RankingNewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadPage(1);
    }
}
