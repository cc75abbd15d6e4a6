/*
 * Enables or disables the login button of LoginAccountActivity from the text of whichever field
 * this watcher is attached to.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;

public final class LoginAccountInputWatcher implements TextWatcher {
    private final LoginAccountActivity activity;
    
    public LoginAccountInputWatcher(LoginAccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    
    }
    
    @Override
    public final void afterTextChanged(Editable editable) {
        // Any non-empty text, even one character, gives tvLogin the active background and makes it
        // focusable and clickable; clearing the field reverts all three. Other fields' contents
        // are not consulted.
        activity.tvLogin.setBackgroundResource(editable.toString().length() > 0 ? R.drawable.bg_login_ver_login : R.drawable.bg_login_ver_logi_no);
        activity.tvLogin.setFocusable(editable.toString().length() > 0);
        activity.tvLogin.setClickable(editable.toString().length() > 0);
    }
}
