/*
 * Toggles the confirmation password field between masked and visible on each click, and sets the
 * confirm eye icon to match. An input type of 144 (TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, which the
 * else branch sets) means visible and leads to masking. Every other input type, including the
 * field's starting type, leads to showing the text.
 */
package app.login;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.SetNewPasswordActivity;

public final class LastPassToggleListener implements View.OnClickListener {
    public final SetNewPasswordActivity activity;
    
    public LastPassToggleListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (144 == activity.etLastPass.getInputType()) {
            activity.etLastPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.etLastPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.cbConfirmEyes.setImageResource(R.drawable.icon_eye_false);
        } else {
            activity.etLastPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.etLastPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.cbConfirmEyes.setImageResource(R.drawable.icon_eye_true);
        }
        // Moves the cursor to the end of the text once the field has been switched.
        activity.etLastPass.setSelection(activity.etLastPass.getText().toString().length());
    }
}
