/*
 * Closes the TeacheringActivity it was built with on any click, whichever view was tapped.
 */
package app.rebate.ui;

import android.view.View;

import com.galsavel.gameapp.ui.activity.order.TeacheringActivity;

public final class TeacheringCloseListener implements View.OnClickListener {
    public final TeacheringActivity activity;

    public TeacheringCloseListener(TeacheringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
