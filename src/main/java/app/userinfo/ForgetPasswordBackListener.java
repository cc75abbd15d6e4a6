/*
 * Closes the forgot-password screen when the bound view is clicked.
 */
package app.userinfo;

import android.view.View;

import com.galsavel.gameapp.ui.activity.mine.user.ForgetPasswordActivity;

public final class ForgetPasswordBackListener implements View.OnClickListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordBackListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
