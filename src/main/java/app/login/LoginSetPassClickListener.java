/*
 * Serves two click roles on the set-password login screen, chosen by mode. Mode 0 launches the
 * activity's permission launcher with its phone permission array. Any other mode toggles the
 * password field, treating input type 144 (the visible-password variation it sets itself) as shown
 * and any other type as hidden. It then updates the eye icon and keeps the cursor at the end of
 * the text.
 */
package app.login;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerSetPassActivity;

public final class LoginSetPassClickListener implements View.OnClickListener {
    public final int mode; // 0 = launch the permission request, otherwise toggle password visibility
    public final LoginVerSetPassActivity activity;
    
    public LoginSetPassClickListener(LoginVerSetPassActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.permissionLauncher.launch(LoginVerSetPassActivity.phonePermissions);
        } else {
            if (144 == activity.et_setpassword.getInputType()) {
                activity.et_setpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                activity.et_setpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                activity.ivEyes.setImageResource(R.drawable.icon_eye_false);
            } else {
                activity.et_setpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                activity.et_setpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                activity.ivEyes.setImageResource(R.drawable.icon_eye_true);
            }
            activity.et_setpassword.setSelection(activity.et_setpassword.getText().toString().length());
        }
    }
}
