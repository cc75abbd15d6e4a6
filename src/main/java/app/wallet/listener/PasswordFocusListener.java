/*
 * Focus listener for the second-password input that replaces the system soft keyboard with the
 * activity's number-pad dialog. Gaining focus shows the dialog and blocks outside touches; losing
 * focus allows outside touches and dismisses the dialog. The dialog is only touched when it exists
 * and the activity's window has focus. The system keyboard is hidden on every focus gain.
 */
package app.wallet.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsavel.gameapp.ui.activity.wallet.ConfirmTwoPasswordActivity;

/**
 * ConfirmTwoPasswordActivity 密码输入焦点监听：控制数字键盘弹框与系统软键盘
 */
public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final ConfirmTwoPasswordActivity activity;

    public PasswordFocusListener(ConfirmTwoPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (null != activity.passwordDialog && activity.windowFocused) {
            // 有焦点时外部不可点击并显示键盘弹框，无焦点时外部可点击并关闭弹框
            activity.passwordDialog.setOutsideTouchable(!hasFocus);
            if (hasFocus) {
                // 显示键盘
                activity.passwordDialog.showKeyboard();
            } else {
                // 收起键盘
                activity.passwordDialog.dismiss();
            }
        }
        // This runs even when the dialog step above was skipped, so the system keyboard stays
        // hidden before the window gains focus.
        if (hasFocus) {
            // 隐藏自带的软键盘
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.customInput2.getWindowToken(), 0);
        }
    }
}
