/*
 * Handles clicks on the account-login screen in one of two roles chosen by the constructor's mode.
 * With mode 0 it acts on navigation views by id (back, forgot password, register and phone login)
 * and copies the activity's SDK fields into each screen it starts. With any other mode it treats
 * every click as a login submit: it checks the inputs, then starts a chain of permission requests
 * that ends in the login post.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;
import com.galsavel.gameapp.ui.activity.login.ForgetPasswordActivity;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.PermissionHelper;

/**
 * 处理点击事件
 */
public final class LoginAccountClickListener implements View.OnClickListener {

    /**
     * 0 selects navigation handling; every other value selects login submission, whichever view
     * was clicked.
     */
    private final int mode;
    private final LoginAccountActivity activity;

    public LoginAccountClickListener(LoginAccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                switch (v.getId()) {
                    case R.id.iv_back:
                        // Comparing from the literal means a null sdkType just yields false. When
                        // it equals 1, an authorization error with code 101 and an empty message
                        // is sent for userPackageName before closing; otherwise the screen only
                        // closes.
                        if ("1".equals(activity.sdkType)) {
                            AuthUtils.sendAuthorizationError(activity, activity.userPackageName, 101, "");
                            activity.finish();
                        } else {
                            activity.finish();
                        }
                        break;
                    case R.id.tv_forget_password:
                        Intent in = new Intent(activity, ForgetPasswordActivity.class);
                        // Only this route forwards jumpCommentFlag, and the login screen stays
                        // open beneath the forgot-password screen.
                        in.putExtra("isJumpComment", activity.jumpCommentFlag);
                        in.putExtra("sdk_type", activity.sdkType);
                        in.putExtra("user_package_name", activity.userPackageName);
                        in.putExtra("sdk_sign", activity.sdkSign);
                        in.putExtra("sdk_game_id", activity.sdkGameId);
                        activity.startActivity(in);
                        break;
                    case R.id.tv_account_register:
                        Intent registerIntent = new Intent(activity, AccountRegisterActivity.class);
                        // 传递原始SDK参数
                        registerIntent.putExtra("sdk_type", activity.sdkType);
                        registerIntent.putExtra("user_package_name", activity.userPackageName);
                        registerIntent.putExtra("sdk_sign", activity.sdkSign);
                        registerIntent.putExtra("sdk_game_id", activity.sdkGameId);
                        activity.startActivity(registerIntent);
                        // This route closes the login screen after starting the next one, as the
                        // phone-login route below also does.
                        activity.finish();
                        break;
                    case R.id.tv_phone_login:
                        Intent to = new Intent(activity, LoginVerActivity.class);
                        // 传递原始SDK参数
                        to.putExtra("sdk_type", activity.sdkType);
                        to.putExtra("user_package_name", activity.userPackageName);
                        to.putExtra("sdk_sign", activity.sdkSign);
                        to.putExtra("sdk_game_id", activity.sdkGameId);
                        activity.startActivity(to);
                        activity.finish();
                        break;
                }
                break;
            }
            default: {
                // 登录需要提交的内容
                String username = activity.etInputPhone.getText().toString().trim();
                String password = activity.etInputPassword.getText().toString().trim();
                // The keyboard is hidden before validation, so it closes even when an empty field
                // stops the login.
                CommonUtils.hideKeyboard(activity);
                // 验证
                if (TextUtils.isEmpty(username)) {
                    CommonUtils.showToast("用户名不能为空");
                    return;
                }
                // Both trimmed fields must be non-empty. After that, phone permission is asked
                // first, LoginPermissionCallback then asks for storage permission, and only when
                // both are granted does LoginRequestCallback post the login; a denial at either
                // step ends the flow with no message.
                if (TextUtils.isEmpty(password)) {
                    CommonUtils.showToast("密码不能为空");
                    return;
                }
                // 获取权限
                PermissionHelper.requestPhonePermission(
                        activity,
                        new LoginPermissionCallback(activity)
                );
                break;
            }
        }
    }
}
