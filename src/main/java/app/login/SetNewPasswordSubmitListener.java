/*
 * Handles back and confirm clicks on the set-new-password screen. Confirm trims both fields and
 * hides the keyboard. Both fields must be non-empty, equal to each other and in the right password
 * format before the mobile, SMS code, new password and token are posted to the forget-password
 * endpoint. A mismatch shows the inconsistency tip instead of sending anything.
 */
package app.login;

import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.SetNewPasswordActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.util2.CommonUtils;
import network.ApiUrls;
import network.NetKit;

public final class SetNewPasswordSubmitListener implements View.OnClickListener {
    public final SetNewPasswordActivity activity;
    
    public SetNewPasswordSubmitListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        
        if (viewId == R.id.iv_back) {
            activity.finish();
        } else if (viewId == R.id.tv_determine) {
            String firstPassword = app.util2.StringHelper.trimmedText(activity.etFirstPass);
            String lastPassword = app.util2.StringHelper.trimmedText(activity.etLastPass);
            CommonUtils.hideKeyboard(activity);
            
            if (TextUtils.isEmpty(firstPassword) || TextUtils.isEmpty(lastPassword)) {
                CommonUtils.showToast("请输入密码~");
                return;
            }
            
            if (firstPassword.equals(lastPassword)) {
                // Needs a letter first, then 5 to 14 letters, digits or underscores, with at least
                // one digit or underscore after the first character, so 6 to 15 characters in all.
                // For example, a12345 passes, while 1abcde and abcdef fail.
                String passwordRegex = "^[A-Za-z]{1}(?=.*?[0-9_])[A-Za-z\\d_]{5,14}$";
                if (!Pattern.matches(passwordRegex, firstPassword)) {
                    CommonUtils.showToast("密码格式不正确~");
                    return;
                }
                
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", activity.phone);
                map.put("sms_code", activity.verificationCode);
                map.put("password", firstPassword);
                map.put("token", activity.token);
                
                NetKit.post2(ApiUrls.forgetPasswordNew, activity.responseListener, map, "forgetPasswordNew");
                // The mismatch tip is hidden once the request is sent, and the reply goes to the
                // activity's response listener.
                activity.tv_tips_atypism.setVisibility(View.INVISIBLE);
            } else {
                activity.tv_tips_atypism.setVisibility(View.VISIBLE);
            }
        }
    }
}
