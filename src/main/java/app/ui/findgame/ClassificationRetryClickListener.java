/*
 * Retries loading by requesting page 1 for whichever label is currently selected.
 */
package app.ui.findgame;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.newService.ClassificationFragment;

public final class ClassificationRetryClickListener implements View.OnClickListener {
    public final ClassificationFragment fragment;

    @Override
    public final void onClick(View view) {
        // The page argument is fixed at 1, and fragment.page itself is not changed here.
        fragment.loadLabelItems(fragment.selectedLabelId, 1);
    }

    public ClassificationRetryClickListener(ClassificationFragment fragment) {

        this.fragment = fragment;
    }
}
