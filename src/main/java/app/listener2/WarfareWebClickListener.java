/*
 * Click listener whose mode, fixed at construction, picks the action: 0 finishes
 * NewoneWarfareWebActivity, and any other value opens CardRollActivity through ActivityNavigator.
 */
package app.listener2;

import android.view.View;

import com.galsavel.gameapp.ui.activity.home.NewoneWarfareWebActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;

import navigation.ActivityNavigator;

public final class WarfareWebClickListener implements View.OnClickListener {

    public final NewoneWarfareWebActivity activity;
    public final int mode;

    public WarfareWebClickListener(NewoneWarfareWebActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case All:
                this.activity.finish();
                break;
            default:
                ActivityNavigator.start(this.activity, CardRollActivity.class);
                break;
        }
    }

    /**
     * As a compile-time constant it can serve as a case label even though it is declared after the
     * switch.
     */
    private final static int All = 0;
}
