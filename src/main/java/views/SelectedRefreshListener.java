/*
 * Adapts SelectedFragment to the Stoppable callback: each stop() call reloads the fragment's data
 * through loadData().
 */
package views;

import app.callbacks.Stoppable;
import com.galsavel.gameapp.ui.fragment.recommend.SelectedFragment;

public final class SelectedRefreshListener implements Stoppable {

    public final SelectedFragment fragment;

    public SelectedRefreshListener(SelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        fragment.loadData();
    }
}
