/*
 * Retries the today list through the fragment's own request method when the retry view is clicked.
 */
package app.ui.findgame;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.newService.TodServiceFragment;

public final class TodServiceRetryClickListener implements View.OnClickListener {
    /**
     * Fragment whose request method is called, set once in the constructor.
     */
    public final TodServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.requestTodService();
    }

    public TodServiceRetryClickListener(TodServiceFragment fragment) {

        this.fragment = fragment;
    }
}
