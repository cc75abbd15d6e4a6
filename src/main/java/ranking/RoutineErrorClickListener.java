package ranking;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.ranking.RankingRoutineFragment;

/**
 * Tapping the error layout of the ranking list loads its first page again.
 */
public final class RoutineErrorClickListener implements View.OnClickListener {
    public final RankingRoutineFragment fragment;

    public RoutineErrorClickListener(RankingRoutineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadPage(1);
    }
}
