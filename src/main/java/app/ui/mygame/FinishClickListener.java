/*
 * Closes the held MyGameActivity when the view it listens to is clicked; the view itself is not
 * inspected.
 */
package app.ui.mygame;

import android.view.View;

import com.galsavel.gameapp.ui.activity.mine.mygame.MyGameActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final MyGameActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public FinishClickListener(MyGameActivity activity) {

        this.activity = activity;
    }
}
