/*
 * Runs when the custom password input is full. It reads the confirmation and compares it with the
 * password entered earlier on the activity. If they match and are non-empty, it posts the password
 * with the user token, SMS code, mobile and the activity's token to the set-pay-password endpoint,
 * replying to payListener under the tag "payPassword". A mismatch, empty input or missing user
 * ends instead in a toast or the login screen.
 */
package app.wallet.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.wallet.ConfirmTwoPasswordActivity;
import com.galsavel.gameapp.uitls.CustomPasswordInputView;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

/**
 * 确认二级密码输入完成处理：两次密码一致后提交
 */
public final class PasswordInputCompleteListener implements CustomPasswordInputView.OnCompleteListener {
    public final ConfirmTwoPasswordActivity activity;

    public PasswordInputCompleteListener(ConfirmTwoPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The confirmation is stored on the activity before the check, so it stays there even when
        // the check fails.
        activity.confirmPassword = activity.customInput2.getPasswordString();
        // activity.password must be non-null here, because equals is called on it.
        if (activity.password.equals(activity.confirmPassword)) {
            if (!TextUtils.isEmpty(activity.confirmPassword) && activity.confirmPassword.equals(activity.password)) {
                UserInfo user = AuthUtils.getUser();
                if (user != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", user.token);
                    params.put("pay_password", activity.confirmPassword);
                    // phoneCode and mobile are sent as the activity currently holds them.
                    params.put("sms_code", activity.phoneCode);
                    params.put("mobile", activity.mobile);
                    // The key "tokens" carries the activity's own token, separate from the user's
                    // token under "token".
                    params.put("tokens", activity.token);
                    NetKit.post2(ApiUrls.SET_PAY_PASSWORD, activity.payListener, params, "payPassword");
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
            } else {
                CommonUtils.showToast("请填写完整~");
            }
        } else {
            CommonUtils.showToast("两次密码输入不一致，请重新输入~");
        }
    }
}
