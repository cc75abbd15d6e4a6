/*
 * Screen for changing the account password. One watcher on all three fields enables the commit
 * button only when each holds non-blank text, and warns while the old and new passwords match. The
 * button click, wired by the view binding, runs onClick, which validates the input in order before
 * changePassword posts the request under the tag "changePassword". onSuccess2 handles that tag. On
 * success it deletes the stored user, dispatches null through StateNotifier, sends the login-state
 * broadcast, schedules LoginStateEventPoster and closes. On code 1001 it clears the same state
 * without closing.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util2.StringHelper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.ErrorCodeHandler;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import app.data.StateNotifier;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.DbManager;

public class EditPasswordActivity extends BaseTitleBarActivity {

	@BindView(R.id.etOldPassword)
	public EditText editOldPassword;
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;

	@BindView(R.id.etNewPassword)
	public EditText editNewPassword;
	@BindView(R.id.etAgainPassword)
	public EditText editAgainPassword;
	@BindView(R.id.btnCommit)
	public AppCompatButton btnCommit;

	/**
	 * Taken once when the activity is constructed; onSuccess2 uses this reference, and onDestroy
	 * clears it.
	 */
	public DbManager dbManager = DatabaseHolder.getDatabase();

	@Override
	public final int getLayout() {
		return R.layout.activity_edit_password;
	}

	@Override
	public final void initToolbar() {
		setTitleBarWithResource(mToolbar,R.string.update_password);
	}

	@Override
	public final void initView() {
		AppManager.getInstance().addActivity(this);

		// One watcher serves all three fields because each change re-reads every field. As a field
		// initialiser it already exists when initView runs.
		editOldPassword.addTextChangedListener(passwordWatcher);
		editNewPassword.addTextChangedListener(passwordWatcher);
		editAgainPassword.addTextChangedListener(passwordWatcher);

	}

	@Override
	public final void onFinish2() {

	}

	@Override
	public final void onSuccess2(String response, String type) {
		if(type.equals("changePassword")){
			try{
				JSONObject object = new JSONObject(response);
				int code = ErrorCodeHandler.handleCode(object.optInt("code"));
				if(code==200){
					CommonUtils.showToast("修改密码成功，请重新登录");
					dbManager.delete(UserInfo.class);
					StateNotifier.getInstance().dispatch(null);
					CommonUtils.sendLoginStateBroadcast();
					(new Handler()).postDelayed(new LoginStateEventPoster(), 500);
					// finish does not cancel the 500 ms post above: that Handler is not tied to
					// this activity, so LoginStateEventPoster still runs after the screen closes.
					finish();
				}else if(code==1001){
					dbManager.delete(UserInfo.class);
					StateNotifier.getInstance().dispatch(null);
					CommonUtils.sendLoginStateBroadcast();
				}else{
					CommonUtils.showToast("修改密码失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onFailure(String error, String type) {

	}

	public TextWatcher passwordWatcher = new TextWatcher() {
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public final void afterTextChanged(Editable s) {
			String oldPassword = editOldPassword.getEditableText().toString().trim();
			String newPassWord = editNewPassword.getEditableText().toString().trim();
			String againPassword = editAgainPassword.getEditableText().toString().trim();
			// Trimmed values are tested, so a field of only spaces counts as empty and keeps the
			// button disabled.
			if(TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassWord) || TextUtils.isEmpty(againPassword)){
				btnCommit.setEnabled(false);
				btnCommit.setBackgroundResource(R.drawable.down_wait_shape);
			}else{
				btnCommit.setEnabled(true);
				btnCommit.setBackgroundResource(R.drawable.orange_fillet_shape);
			}
			// This check only warns: it toasts on each edit while both values are equal and does
			// not disable the button.
			if(!TextUtils.isEmpty(newPassWord)){
				if(oldPassword.equals(newPassWord)){
					CommonUtils.showToast("新旧密码不能一致");
				}
			}
		}
	};

	@OnClick({R.id.btnCommit})
	public void onClick(){
		String oldPassword = StringHelper.trimmedText(editOldPassword);
		String newPassWord = StringHelper.trimmedText(editNewPassword);
		String againPassword = editAgainPassword.getText().toString().trim();

		CommonUtils.hideKeyboard(this);

		// Checks run in this order and stop at the first failure. For old=abc123 and new=abc123,
		// the same-password message appears before any confirmation or format check.
		if(TextUtils.isEmpty(oldPassword)){
			CommonUtils.showToast("请输入原密码");
		}else if(TextUtils.isEmpty(newPassWord)){
			CommonUtils.showToast("请输入新密码");
		}else if(oldPassword.equals(newPassWord)) {
			CommonUtils.showToast("新旧密码不能一致");
		}else if(TextUtils.isEmpty(againPassword)){
			CommonUtils.showToast("请再次输入新密码");
		}else if(!newPassWord.equals(againPassword)){
			CommonUtils.showToast("两次输入的密码不一致");
		}else if(!Pattern.matches("^[A-Za-z]{1}(?=.*?[0-9_])[A-Za-z\\d_]{5,14}$",newPassWord)){
			CommonUtils.showToast("密码格式不正确~");
		}else{
			changePassword(oldPassword,newPassWord,againPassword);
		}
	}

	private void changePassword(String oldPassword, String newPassWord, String againPassword){
		final UserInfo info = AuthUtils.getUser();
		if(info!=null){
			final HashMap<String, String> params = new HashMap<>();
			// Needs a stored user for the token; without one only a login prompt is shown.
			params.put("token", info.token);
			params.put("old_password", oldPassword);
			params.put("new_password", newPassWord);
			params.put("new_again_password", againPassword);
			NetKit.post2(ApiUrls.changePassword, this, params, "changePassword");
		}else{
			CommonUtils.showToast("请登录");
		}
	}

	@Override
	public final void onDestroy() {
		// Drops this activity's reference to the database before the base class tears down.
		if (OtherUtils.isNotEmpty(dbManager)) {
			dbManager = null;
		}
		super.onDestroy();
	}
}
