/*
 * Switches the password field of LoginAccountActivity between masked and visible text on each
 * click of the eye icon, and updates the icon to match.
 */
package app.login;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;

/**
 * 处理密码显示和隐藏
 */
public final class PasswordVisibilityToggle implements View.OnClickListener {
    private final LoginAccountActivity activity;

    public PasswordVisibilityToggle(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An input type of exactly 144 selects the masking branch, which sets the text class with
        // the password variation and the dot transformation. Any other input type selects the
        // visible branch.
        if (144 == activity.etInputPassword.getInputType()) {
            activity.etInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.ivEyes.setImageResource(R.drawable.icon_eye_false);
        } else {
            activity.etInputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.ivEyes.setImageResource(R.drawable.icon_eye_true);
        }
        // Puts the cursor back after the last character once the input type and transformation
        // have changed.
        activity.etInputPassword.setSelection(activity.etInputPassword.getText().toString().length());
    }
}
