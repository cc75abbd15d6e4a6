/*
 * Throttled click handler for the confirm-second-password screen that closes the activity when the
 * back icon is tapped. Taps on any other view id are ignored.
 */
package app.wallet.listener;

import android.view.View;

import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.wallet.ConfirmTwoPasswordActivity;

/**
 * 确认二级密码点击返回点击处理
 */
public final class ConfirmTwoPasswordBackHandler extends ThrottledClickListener {

    public final ConfirmTwoPasswordActivity activity;

    public ConfirmTwoPasswordBackHandler(ConfirmTwoPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidClick(View view) {
        if (view.getId() ==R.id.iv_back) {
            activity.finish();
        }
    }

    /**
     * Rapid repeat clicks are dropped with no action.
     */
    @Override
    public final void onRapidClick() {}
}
