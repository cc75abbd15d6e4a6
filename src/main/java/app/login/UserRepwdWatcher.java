/*
 * Keeps no state: after each edit the three toString calls produce strings that are dropped, so
 * this watcher leaves the activity, its fields and its buttons unchanged. The other two callbacks
 * are empty.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;

// 输入变化时读取用户名和重复密码输入框
public final class UserRepwdWatcher implements TextWatcher {
    private final AccountRegisterActivity activity;
    
    public UserRepwdWatcher(AccountRegisterActivity activity) {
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
        editable.toString();
        activity.edtUser.getText().toString();
        activity.edtRepwd.getText().toString();
    }
}
