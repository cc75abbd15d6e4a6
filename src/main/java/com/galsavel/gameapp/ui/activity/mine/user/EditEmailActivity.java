/*
 * Screen where a signed-in user binds an email address to the account. A text watcher enables the
 * save button only while the field holds text. The click handler trims and pattern-checks the
 * input, then bindEmail posts it with the stored user's token under the tag "bindEmail".
 * onSuccess2 acts only on that tag: on code 200 it replaces the stored UserInfo with the server's
 * copy and closes the screen. onFailure and onFinish2 do nothing.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.StringHelper;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.DbManager;

public class EditEmailActivity extends BaseActivityTwo {

	@BindView(R.id.status_bar)
	public View statusBar;
	@BindView(R.id.iv_back)
	public ImageView ivBack;
	@BindView(R.id.tv_table_title)
	public TextView tvTableTitle;
	@BindView(R.id.iv_table_right)
	public ImageView ivTableRight;
	@BindView(R.id.edit_text_email)
	public EditText editTextEmail;
	@BindView(R.id.tv_save_email)
	public TextView tvSaveEmail;

	@Override
	public final int getLayout() {
		return R.layout.activity_edit_email;
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void initView() {
		tvTableTitle.setText("绑定邮箱");
		StatusBarUtils.fitStatusBar(this, statusBar);
	}

	@Override
	public final void initListener() {
		editTextEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public final void afterTextChanged(Editable s) {
				// The raw, untrimmed text is tested here, so input of only spaces enables the
				// button; the click handler's trim then rejects it with a toast.
				if(TextUtils.isEmpty(s.toString())){
					tvSaveEmail.setBackgroundResource(R.drawable.down_wait_shape);
					tvSaveEmail.setEnabled(false);
				}else{
					tvSaveEmail.setBackgroundResource(R.drawable.orange_fillet_shape);
					tvSaveEmail.setEnabled(true);
				}
			}
		});
		tvSaveEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				String email = StringHelper.trimmedText(editTextEmail);
				if(TextUtils.isEmpty(email)){
					CommonUtils.showToast("请输邮箱");
					return;
				}
				// The local part must start with a letter or digit and be at least two characters,
				// with single separators such as '-' or '.' allowed between them. The domain is
				// dot-ended labels, each with an optional hyphenated part, followed by a TLD of
				// two or more letters. Example: ab.c@mail-x.example.com matches.
				String format = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
				if(Pattern.matches(format,email)){
					bindEmail(email);
				}else{
					CommonUtils.showToast("请输入正确的邮箱");
				}

			}
		});
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public final void onFinish2() {

	}

	@Override
	public final void onSuccess2(String response, String type) {
		if(type.equals("bindEmail")){
			CommonUtils.logDebug("EditEmailActivity", "绑定邮箱：" + response);
			try{
				JSONObject object = new JSONObject(response);
				// Success is judged on the value handleCode returns, not the raw field. Any
				// exception while parsing or storing, including one from a missing data object, is
				// printed and leaves the screen open.
				int code = ErrorCodeHandler.handleCode(object.optInt("code"));
				if(code==200){
					UserInfo info = UserInfo.getInfo(object.optJSONObject("data").optJSONObject("userInfo"));
					DbManager database = DatabaseHolder.getDatabase();
					if(database!=null) {
						// Dropping the table before saveOrUpdate leaves the returned user as the
						// only stored UserInfo. With no database this step is skipped, but the
						// toast and finish still happen.
						database.dropTable(UserInfo.class);
						database.saveOrUpdate(info);
					}
					CommonUtils.showToast(object.optString("msg"));
					finish();
				}else {
					CommonUtils.showToast(object.optString("msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onFailure(String error, String type) {

	}

	private void bindEmail(String email){
		// The stored user supplies the token; without one no request is sent and a login prompt is
		// shown instead.
		UserInfo info = AuthUtils.getUser();
		if(info!=null) {
			HashMap<String, String> params = new HashMap<>();
			params.put("token", info.token);
			params.put("email", email);
			NetKit.post2(ApiUrls.bindEmail, this, params, "bindEmail");
		} else {
			CommonUtils.showToast("请先登录");
		}
	}
}
