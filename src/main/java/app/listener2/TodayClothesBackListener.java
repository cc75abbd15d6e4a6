/*
 * Finishes TodayOpenClothesBtActivity when the attached view is clicked; the view itself is not
 * inspected.
 */
package app.listener2;

import android.view.View;

import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesBtActivity;

public final class TodayClothesBackListener implements View.OnClickListener {

    public final TodayOpenClothesBtActivity activity;

    public TodayClothesBackListener(TodayOpenClothesBtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
