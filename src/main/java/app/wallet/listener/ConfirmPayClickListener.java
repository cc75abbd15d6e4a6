/*
 * Click listener that calls showKeyboard on the activity's number-pad password dialog, so tapping
 * the bound view reopens the keypad. Nothing happens while the activity has no dialog.
 */
package app.wallet.listener;

import android.view.View;

import com.galsavel.gameapp.ui.activity.wallet.ConfirmTwoPasswordActivity;

public final class ConfirmPayClickListener implements View.OnClickListener {
    public final ConfirmTwoPasswordActivity activity;

    public ConfirmPayClickListener(ConfirmTwoPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 显示键盘
        if (null != activity.passwordDialog) {
            activity.passwordDialog.showKeyboard();
        }
    }
}
