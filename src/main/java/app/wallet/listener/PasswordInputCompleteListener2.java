/*
 * When the password input reports completion, opens the confirm-password screen. It forwards the
 * typed password together with the token, phoneCode and mobile values held by the set-password
 * activity.
 */
package app.wallet.listener;

import android.content.Intent;

import com.galsavel.gameapp.ui.activity.wallet.ConfirmTwoPasswordActivity;
import com.galsavel.gameapp.ui.activity.wallet.SetTwoPasswordActivity;
import com.galsavel.gameapp.uitls.CustomPasswordInputView;

/**
 * 设置二级密码页 —— 密码输入完成回调：携带输入的密码跳转“确认二级密码”页。
 */
public final class PasswordInputCompleteListener2 implements CustomPasswordInputView.OnCompleteListener {

  private final SetTwoPasswordActivity activity;

  public PasswordInputCompleteListener2(SetTwoPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    SetTwoPasswordActivity activity = this.activity;
    String s = activity.customInput.getPasswordString();
    // This activity is not finished here, so it stays under the confirmation screen on the back
    // stack.
    activity.startActivity(new Intent(activity, ConfirmTwoPasswordActivity.class)
      .putExtra("pas", s)
      .putExtra("token", activity.token)
      .putExtra("phoneCode", activity.phoneCode)
      .putExtra("mobile", activity.mobile)
    );
  }
}
