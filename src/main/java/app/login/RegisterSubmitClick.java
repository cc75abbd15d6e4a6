/*
 * Validates the registration form on a tv_to_login click. When every check passes, it starts the
 * phone-then-storage permission chain that ends in the registration post. Clicks reported as rapid
 * repeats get a toast instead.
 */
package app.login;

import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;

import java.util.regex.Pattern;

import app.util2.CommonUtils;
import app.util2.PermissionHelper;
import app.util2.ThrottledClickListener;

/**
 * 处理注册提交点击事件
 */
public final class RegisterSubmitClick extends ThrottledClickListener {
    private final AccountRegisterActivity activity;
    
    public RegisterSubmitClick(AccountRegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onValidClick(View v) {
        if (v.getId() == R.id.tv_to_login) {
            if (activity.tvToLogin.isEnabled()) {
                // Username and password are stored on the activity untrimmed, before any check
                // runs, because RegisterSubmitRequest later reads extraOne and extraTwo from
                // there.
                activity.extraOne = activity.edtUser.getText().toString();
                activity.extraTwo = activity.edtPwd.getText().toString();
                String confirmPwd = activity.edtRepwd.getText().toString();
                
                CommonUtils.hideKeyboard(activity);
                
                // 验证的逻辑
                if (TextUtils.isEmpty(activity.extraOne)) {
                    CommonUtils.showToast("用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity.extraTwo)) {
                    CommonUtils.showToast("密码不能为空");
                    return;
                }
                
                // Checks run in order and the first failure shows a toast and stops: empty
                // username, empty password, mismatch with the repeat field, then a defaultFlag of
                // 1, which asks for the privacy terms to be checked.
                if (!activity.extraTwo.equals(confirmPwd)) {
                    CommonUtils.showToast("两次密码不一致");
                    return;
                }
                if (activity.defaultFlag == 1) {
                    CommonUtils.showToast("请先选中隐私条款");
                    return;
                }
                // The username must be 6 to 15 letters or digits, not all digits and not all
                // letters: abc123 passes, while 123456 and abcdef fail.
                if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$", activity.extraOne)) {
                    CommonUtils.showToast("用户名格式不正确~");
                    return;
                }
                // The password must start with a letter, followed by 5 to 14 letters, digits or
                // underscores, with at least one digit or underscore after the first character:
                // a12345 passes, while abcdef and 1abcde fail.
                if (!Pattern.matches("^[A-Za-z]{1}(?=.*?[0-9_])[A-Za-z\\d_]{5,14}$", activity.extraTwo)) {
                    CommonUtils.showToast("密码格式不正确~");
                    return;
                }
                
                // 申请权限后提交注册
                PermissionHelper.requestPhonePermission(
                        activity,
                        new RegisterPermissionCallback(activity)
                );
            }
        }
    }
    
    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
