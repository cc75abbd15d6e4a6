/*
 * Click listener that closes the open-table details activity it holds by calling finish on it, for
 * any clicked view.
 */
package app.listener;

import android.view.View;

import com.galsavel.gameapp.ui.activity.game.DetailsOpenTableActivity;

public final class DetailsOpenTableFinishListener implements View.OnClickListener {
    public final DetailsOpenTableActivity activity;

    public DetailsOpenTableFinishListener(DetailsOpenTableActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
