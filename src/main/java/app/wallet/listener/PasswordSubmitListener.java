/*
 * Shows the custom number keypad on click, and does nothing while passwordHelper is still null.
 */
package app.wallet.listener;

import android.view.View;

import com.galsavel.gameapp.ui.activity.wallet.SetTwoPasswordActivity;

/**
 * 设置二级密码页 —— 点击时弹出数字键盘（键盘未创建时不处理）。
 */
public final class PasswordSubmitListener implements View.OnClickListener {

  private final SetTwoPasswordActivity activity;

  public PasswordSubmitListener(SetTwoPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SetTwoPasswordActivity activity = this.activity;
    // The null check covers clicks that arrive before the keypad helper has been created.
    if (activity.passwordHelper != null) {
      activity.passwordHelper.showKeyboard();
    }
  }
}
