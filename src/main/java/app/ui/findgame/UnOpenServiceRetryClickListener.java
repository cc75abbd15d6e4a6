/*
 * Retries the not-yet-opened list through the fragment's own request method when the retry view is
 * clicked.
 */
package app.ui.findgame;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.newService.UnOpenServiceFragment;

public final class UnOpenServiceRetryClickListener implements View.OnClickListener {
    /**
     * Fragment whose request method is called, set once in the constructor.
     */
    public final UnOpenServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.requestServiceList();
    }

    public UnOpenServiceRetryClickListener(UnOpenServiceFragment fragment) {

        this.fragment = fragment;
    }
}
