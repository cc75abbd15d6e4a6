/*
 * Screen where a signed-in user changes the account nickname. MixedLengthFilter bounds the input,
 * and a watcher enables save only for non-empty text. The click handler trims the text and calls
 * changeNickName, which posts it with the stored token under the tag "changeNickName". onSuccess2
 * handles that tag: on code 200 it swaps the stored UserInfo for the server's copy and closes;
 * other codes only show the server message.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.text.Editable;
import android.text.InputFilter;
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

import widget.MixedLengthFilter;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.DbManager;

public class EditNickNameActivity extends BaseActivityTwo {

	@BindView(R.id.status_bar)
	public View statusBar;
	@BindView(R.id.iv_back)
	public ImageView ivBack;
	@BindView(R.id.tv_table_title)
	public TextView tvTableTitle;
	@BindView(R.id.iv_table_right)
	public ImageView ivTableRight;
	@BindView(R.id.edit_text_nickname)
	public EditText editTextNickname;
	@BindView(R.id.tv_save_nickname)
	public TextView tvSaveNickname;

	@Override
	public final int getLayout() {
		return R.layout.activity_edit_nickname;
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void initView() {
		tvTableTitle.setText("用户名");
		StatusBarUtils.fitStatusBar(this, statusBar);

		// setFilters replaces every filter already on the field, including any length limit from
		// the layout, so MixedLengthFilter alone bounds the input.
		editTextNickname.setFilters( new InputFilter[] { new MixedLengthFilter(this)} );
	}

	@Override
	public final void initListener() {
		editTextNickname.addTextChangedListener(new TextWatcher() {
			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public final void afterTextChanged(Editable s) {
				// Raw, untrimmed text decides the button state; input of only spaces is caught
				// later by the click handler's trim.
				if(TextUtils.isEmpty(s.toString())){
					tvSaveNickname.setBackgroundResource(R.drawable.down_wait_shape);
					tvSaveNickname.setEnabled(false);
				}else{
					tvSaveNickname.setBackgroundResource(R.drawable.orange_fillet_shape);
					tvSaveNickname.setEnabled(true);
				}
			}
		});
		tvSaveNickname.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// Trimming here keeps leading and trailing spaces from reaching the server.
				String nickName = StringHelper.trimmedText(editTextNickname);
				if(TextUtils.isEmpty(nickName)){
					CommonUtils.showToast("请输入昵称");
				}else{
					changeNickName(nickName);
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
		if(type.equals("changeNickName")){
			CommonUtils.logDebug("EditNickNameActivity", "修改昵称结果：" + response);
			try{
				JSONObject object = new JSONObject(response);
				// Success depends on the value handleCode returns. A missing data object, or any
				// other exception, is printed and leaves the screen open.
				int code = ErrorCodeHandler.handleCode(object.optInt("code"));
				if(code==200){
					UserInfo info = UserInfo.getInfo(object.optJSONObject("data").optJSONObject("userInfo"));
					DbManager database = DatabaseHolder.getDatabase();
					if(database!=null) {
						// The table is dropped first so only the returned user remains stored.
						// With no database the local copy is left unchanged, but the screen still
						// closes.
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

	private void changeNickName(String nickName){
		// Without a stored user there is no token, so a login prompt is shown instead of sending a
		// request.
		UserInfo info = AuthUtils.getUser();
		if(info!=null) {
			HashMap<String, String> params = new HashMap<>();
			params.put("token", info.token);
			params.put("nickname", nickName);
			NetKit.post2(ApiUrls.changeNickName, this, params, "changeNickName");
		} else {
			CommonUtils.showToast("请先登录");
		}
	}
}
