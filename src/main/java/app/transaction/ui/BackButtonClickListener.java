/*
 * Handles the back icon on the transaction details screen. When the activity holds a user package
 * name it leaves through AuthUtils.finishAuthPage with that name; otherwise it just finishes the
 * activity.
 */
package app.transaction.ui;

import android.text.TextUtils;
import android.view.View;

import app.util2.AuthUtils;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;

public final class BackButtonClickListener implements View.OnClickListener {
    public final TransactionDetailsActivity activity;
    public BackButtonClickListener(TransactionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // A null or an empty package name both take the plain finish path, because
            // TextUtils.isEmpty treats them alike.
            if (!TextUtils.isEmpty(activity.userPackageName)) {
                AuthUtils.finishAuthPage(activity, activity.userPackageName);
            } else {
                activity.finish();
            }
        }
    }
}
