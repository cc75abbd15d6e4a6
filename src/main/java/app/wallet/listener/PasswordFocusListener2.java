/*
 * Switches the second-password input between a custom number keypad and the system keyboard. On
 * focus gain it shows the keypad through passwordHelper and hides the soft keyboard; on focus loss
 * it dismisses the keypad.
 */
package app.wallet.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsavel.gameapp.ui.activity.wallet.SetTwoPasswordActivity;

/**
 * 设置二级密码页 —— 输入区焦点监听：获得焦点时弹出数字键盘并隐藏系统软键盘，失去焦点时收起数字键盘。
 */
public final class PasswordFocusListener2 implements View.OnFocusChangeListener {

  private final SetTwoPasswordActivity activity;

  public PasswordFocusListener2(SetTwoPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean b) {
    SetTwoPasswordActivity activity = this.activity;
    // This is skipped until passwordHelper exists and the window has focus. Outside touch is
    // allowed only while the field is unfocused.
    if (activity.passwordHelper != null && activity.windowFocused) {
      activity.passwordHelper.setOutsideTouchable(!b);
      if (b) {
        activity.passwordHelper.showKeyboard();
      } else {
        activity.passwordHelper.dismiss();
      }
    }
    // Runs on every focus gain, independent of the keypad step, using customInput's window token.
    if (b) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(activity.customInput.getWindowToken(), 0);
    }
  }
}
