/*
 * Click listener that closes the advisory info activity it was built with by calling finish on it,
 * whatever view is clicked.
 */
package app.listener;

import android.view.View;

import com.galsavel.gameapp.ui.activity.game.AdvisoryInfoActivity;

public final class AdvisoryInfoFinishListener implements View.OnClickListener {
    public final AdvisoryInfoActivity activity;

    public AdvisoryInfoFinishListener(AdvisoryInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
