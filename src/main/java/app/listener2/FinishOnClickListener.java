/*
 * Click listener that closes the TodayOpenClothesRoutineActivity it was built with, by calling
 * finish on it whatever view was clicked.
 */
package app.listener2;

import android.view.View;

import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesRoutineActivity;

/**
 *
 * This class is for closing today open clothes activity
 */

public final class FinishOnClickListener implements View.OnClickListener {
    public final TodayOpenClothesRoutineActivity activity;

    public FinishOnClickListener(TodayOpenClothesRoutineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
