/*
 * Keeps the login button of LoginVerActivity in step with the text of the field it watches.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

public final class LoginVerInputWatcher implements TextWatcher {
    private final LoginVerActivity activity;
    
    public LoginVerInputWatcher(LoginVerActivity activity) {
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
        // Non-empty text shows the active background and makes tvLogin focusable and enabled;
        // empty text reverses both. Unlike the account-login watcher, it toggles enabled rather
        // than clickable.
        activity.tvLogin.setBackgroundResource(editable.toString().length() > 0 ? R.drawable.bg_login_ver_login : R.drawable.bg_login_ver_logi_no);
        activity.tvLogin.setFocusable(editable.toString().length() > 0);
        activity.tvLogin.setEnabled(editable.toString().length() > 0);
    }
}
