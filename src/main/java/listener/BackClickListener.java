package listener;

import android.view.View;

import app.util2.AppManager;

/**
 * Back on the "withdrawal submitted" page: closes the pages of the withdrawal flow, this one
 * included, which each registered with AppManager.
 */
public final class BackClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        AppManager.getInstance().finishAll();
    }
}
