/*
 * Toggles the first password field of the set-new-password screen between hidden and shown on each
 * click, and swaps the eye icon to match. The field counts as shown only when its input type
 * equals 144, which is TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, the value the else branch sets. Any
 * other input type is treated as hidden and switched to shown.
 */
package app.login;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.SetNewPasswordActivity;

public final class FirstPassToggleListener implements View.OnClickListener {
    public final SetNewPasswordActivity activity;
    
    public FirstPassToggleListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (144 == activity.etFirstPass.getInputType()) {
            activity.etFirstPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.etFirstPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.cbSetpassEyes.setImageResource(R.drawable.icon_eye_false);
        } else {
            activity.etFirstPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.etFirstPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.cbSetpassEyes.setImageResource(R.drawable.icon_eye_true);
        }
        // Puts the cursor back at the end of the text after the input type and transformation
        // change.
        activity.etFirstPass.setSelection(activity.etFirstPass.getText().toString().length());
    }
}
