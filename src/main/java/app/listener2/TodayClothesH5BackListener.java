/*
 * Finishes TodayOpenClothesH5Activity on any click of the attached view, ignoring which view it
 * is.
 */
package app.listener2;

import android.view.View;

import com.galsavel.gameapp.ui.activity.home.TodayOpenClothesH5Activity;

public final class TodayClothesH5BackListener implements View.OnClickListener {

    public final TodayOpenClothesH5Activity activity;

    public TodayClothesH5BackListener(TodayOpenClothesH5Activity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
