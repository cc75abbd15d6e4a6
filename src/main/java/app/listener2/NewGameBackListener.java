/*
 * Closes NewGameStartingActivity when the attached view is clicked, without inspecting the view.
 */
package app.listener2;

import android.view.View;

import com.galsavel.gameapp.ui.activity.home.NewGameStartingActivity;

public final class NewGameBackListener implements View.OnClickListener {

    public final NewGameStartingActivity activity;

    public NewGameBackListener(NewGameStartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
