/*
 * Profile screen that shows the logged-in user's details and lets the user replace the avatar. The
 * UserInfo from the intent extra is shown first. Each onResume posts the token to fetch fresh
 * details, which onSuccess2 renders and saves locally; on code 1001 it instead clears the stored
 * user and closes. An avatar change goes through a popup choice, permission checks and request
 * codes 10001 to 10003 (capture, gallery pick, crop). uploadPortrait then compresses the cropped
 * file with Luban, and AvatarCompressListener uploads it.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.dialog.PopupWindow_Paizhao;
import com.galsavel.gameapp.ui.views.CustomCircleImageView;

import app.image.ImageLoader;

import network.ApiUrls;
import network.NetKit;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.ex.DbException;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.ErrorCodeHandler;
import com.galsavel.gameapp.uitls.MediaCompatTools;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.UserInfo;

import top.zibin.luban.Luban;

import app.data.StateNotifier;

import org.greenrobot.eventbus.Subscribe;

import app.model2.PasswordChangedEvent;

import app.userinfo.UserInfoClickListener;

/**
 * 用户详细信息
 */
public class EditUserInfoActivity extends BaseTitleBarActivity {


	@BindView(R.id.toolbar)
	public Toolbar mToolbar;

	@BindView(R.id.icon)
	public CustomCircleImageView icon;
	@BindView(R.id.layout_user_icon)
	public LinearLayout layout_user_icon;
	@BindView(R.id.tv_user_name)
	public TextView tvUserName;
	@BindView(R.id.tv_nice_name)
	public TextView tvNickName;
	@BindView(R.id.tv_nice_name_hint)
	public TextView tvNiceNameHint;
	@BindView(R.id.tv_phone_num)
	public TextView tvPhoneNum;
	@BindView(R.id.tv_phone_num_hint)
	public TextView tvPhoneNumHint;
	@BindView(R.id.tv_email)
	public TextView tvEmail;
	@BindView(R.id.tv_email_hint)
	public TextView tvEmailHint;
	@BindView(R.id.tv_real_name)
	public TextView tvRealName;
	@BindView(R.id.tv_real_name_hint)
	public TextView tvRealNameHint;

	@BindView(R.id.layout_nice_name)
	public LinearLayout layoutNickName;
	@BindView(R.id.layout_real_name)
	public LinearLayout layoutRealName;
	@BindView(R.id.layout_user_name)
	public LinearLayout layoutUserName;
	@BindView(R.id.layout_phone_num)
	public LinearLayout layoutPhoneNum;
	@BindView(R.id.layout_email)
	public LinearLayout layoutEmail;
	@BindView(R.id.layout_change_password)
	public LinearLayout layoutChangePassword;

	@BindView(R.id.tv_to_login_out)
	public TextView tvToLoginOut;


	/**
	 * Index passed with the logout view's click listener; the other rows use 1 to 6.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * User shown on screen: first taken from the intent extra, then replaced by each successful
	 * getUserInfo reply.
	 */
	public UserInfo userInfo;

	@Override
	public final int getLayout() {
		return R.layout.activity_edit_userinfo;
	}

	@Override
	public final void onFinish2() {

	}

	@Override
	public final void onSuccess2(String data, String reqCode) {
		// Only codes 200 and 1001 change anything. Other codes are ignored, and any exception,
		// including a reply without a data object, is caught and printed.
		if (reqCode.equals("getUserInfo")) {
			CommonUtils.logDebug("EditUserInfoActivity", "个人信息：" + data);
			try {
				JSONObject object_result = new JSONObject(data);
				int code = ErrorCodeHandler.handleCode(object_result.optInt("code"));
				if (code == 200) {
					JSONObject data_obj = object_result.optJSONObject("data");
					JSONObject userInfo_json = data_obj.optJSONObject("userInfo");
					userInfo = UserInfo.getInfo(userInfo_json);
					updateUserInfoViews();
					// A failed database save is only printed, so the screen still shows the new
					// data even when it was not stored.
					try {
						DatabaseHolder.getDatabase().saveOrUpdate(userInfo);
					} catch (DbException e) {
						e.printStackTrace();
					}
				} else {
					if (code == 1001) {
						// Code 1001 logs the user out: the stored UserInfo rows are deleted,
						// listeners get a null state, the login-state broadcast is sent and this
						// screen closes.
						DatabaseHolder.getDatabase().delete(UserInfo.class);
						StateNotifier.getInstance().dispatch(null);
						CommonUtils.sendLoginStateBroadcast();
						finish();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onFailure(String error_data, String reqCode) {

	}

	@Override
	public final void initListener() {
		// One listener class serves every row; the index passed with it, 0 to 6, tells the rows
		// apart.
		tvToLoginOut.setOnClickListener(new UserInfoClickListener(this, DEFAULT_INDEX));
		layoutNickName.setOnClickListener(new UserInfoClickListener(this, 1));
		layoutPhoneNum.setOnClickListener(new UserInfoClickListener(this, 2));
		layoutEmail.setOnClickListener(new UserInfoClickListener(this, 3));
		layoutRealName.setOnClickListener(new UserInfoClickListener(this, 4));
		layoutChangePassword.setOnClickListener(new UserInfoClickListener(this, 5));
		layout_user_icon.setOnClickListener(new UserInfoClickListener(this, 6));
	}

	@Override
	public final void initToolbar() {
		setupTitleBar(mToolbar, "个人资料");
	}

	@Override
	public final void initView() {
		AppManager.getInstance().addActivity(this);
		updateUserInfoViews();
	}

	@Subscribe
	public void onChangePassword(PasswordChangedEvent event) {
		if (null != event) {
			finish();
		}
	}

	@Override
	public final boolean needsEventBus() {
		return true;
	}

	//更新界面
	public final void updateUserInfoViews() {
		// With no user the login screen is started, but this activity is not finished. Each empty
		// field shows its hint view; a non-empty field hides the hint and sets the text, with the
		// phone number first passed through OtherUtils.bandPhone.
		if (null != userInfo) {
			tvUserName.setText(userInfo.username);
			if (TextUtils.isEmpty(userInfo.nickname)) {
				tvNiceNameHint.setVisibility(View.VISIBLE);
			} else {
				tvNiceNameHint.setVisibility(View.GONE);
				tvNickName.setText(userInfo.nickname);
			}
			if (TextUtils.isEmpty(userInfo.mobile)) {
				tvPhoneNumHint.setVisibility(View.VISIBLE);
			} else {
				tvPhoneNumHint.setVisibility(View.GONE);
				tvPhoneNum.setText(OtherUtils.bandPhone(userInfo.mobile));
			}
			if (TextUtils.isEmpty(userInfo.email)) {
				tvEmailHint.setVisibility(View.VISIBLE);
			} else {
				tvEmailHint.setVisibility(View.GONE);
				tvEmail.setText(userInfo.email);
			}
			if (TextUtils.isEmpty(userInfo.realname)) {
				tvRealNameHint.setVisibility(View.VISIBLE);
			} else {
				tvRealNameHint.setVisibility(View.GONE);
				tvRealName.setText(userInfo.realname);
			}
			// Without a portrait URL the bundled logo drawable is shown; otherwise the image is
			// loaded as a circle.
			if (TextUtils.isEmpty(userInfo.portrait)) {
				icon.setImageResource(R.drawable.icon_logo_iteration1);
			} else {
				ImageLoader.loadCircleBitmap(userInfo.portrait, icon);
			}
		} else {
			startActivity(new Intent(this, LoginVerActivity.class));
		}
	}


	@Override
	public final void onResume() {
		super.onResume();
		// Runs on every return to the screen, so details changed elsewhere are fetched again; with
		// no stored user the screen closes.
		UserInfo user = AuthUtils.getUser();
		if (null != user) {
			HashMap<String, String> params = new HashMap<>();
			params.put("token", user.token);
			NetKit.post2(ApiUrls.USER_INFO, EditUserInfoActivity.this
					, params, "getUserInfo");
		} else {
			finish();
		}
	}

	@Override
	public final void handleIntentBundle(@Nullable Bundle savedInstanceState) {
		// Reads the UserInfo stored under the key userInfoBean; it may be null, which
		// updateUserInfoViews treats as logged out.
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfoBean");
	}

	/**
	 * 显示头像选择窗口
	 */
	public PopupWindow_Paizhao photoPopup;
	/**
	 * Shared by the capture, crop and result steps; its photoFile and callback are read back in
	 * onActivityResult.
	 */
	public final MediaCompatTools photoHelper = new MediaCompatTools();
	//头像选择点击监听
	public View.OnClickListener photoChoiceListener = new View.OnClickListener() {
		public void onClick(View v) {

			// The popup is dismissed before anything else, so photoPopup must be set before any
			// choice is clicked.
			photoPopup.dismiss();
			switch (v.getId()) {
				case R.id.xiangce: //相册选择
					// The gallery needs both storage permissions. If either is missing, both are
					// requested under code 1, and onRequestPermissionsResult opens the gallery
					// once they are granted.
					if (ContextCompat.checkSelfPermission(EditUserInfoActivity.this,
							Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(EditUserInfoActivity.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
						Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, 10002);
					} else {
						ActivityCompat.requestPermissions(EditUserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
					}
					break;
				case R.id.paizhao: //拍照
					// Below API level 23 (M), the camera is opened without a runtime
					// permission check.
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
						photoHelper.takePhoto(EditUserInfoActivity.this);
					} else if (ContextCompat.checkSelfPermission(EditUserInfoActivity.this,
							Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(EditUserInfoActivity.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(EditUserInfoActivity.this,
							Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
						photoHelper.takePhoto(EditUserInfoActivity.this);
					} else {
						// If any of the read, write or camera permissions is missing, all three
						// are requested under code 2, and onRequestPermissionsResult starts the
						// camera once they are granted.
						requestPermissions(new String[]{Manifest.permission.CAMERA,
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
					}
					break;
				default:
					break;
			}
		}
	};

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored; each request code is one step of the avatar
		// flow, and each step starts the next one.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 10001:
					//拍照完成后裁剪
					photoHelper.cropPhoto(this, photoHelper.photoFile);
					break;
				case 10002:
					//相册选择完成后裁剪
					if (data != null) {
						// The picked URI is resolved to a file path through the _data column.
						// Try-with-resources closes the cursor, and if there is no row or the
						// lookup fails, nothing happens.
						String[] projection = {"_data"};
						try (Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null)) {
							if (cursor != null && cursor.moveToFirst()) {
								try {
									String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
									photoHelper.cropPhoto(this, new File(path));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
					break;
				case 10003: {
					//裁剪完成后压缩并上传
					MediaCompatTools.OnMediaResultCallback callback = photoHelper.callback;
					// Cropping leads to an upload only when the helper's callback, the result
					// intent and photoFile are all non-null. With a null callback nothing happens;
					// otherwise a missing intent or file shows a toast.
					if (callback != null) {
						if (data != null) {
							File photoFile = photoHelper.photoFile;
							if (photoFile != null) {
								uploadPortrait(photoFile);
								break;
							}
						}
						CommonUtils.showToast("获取失败");
					}
					break;
				}
				default:
					break;
			}
		}
	}

	public final void uploadPortrait(File photoFile) {
		// The local file appears in the avatar right away, before compression and upload finish.
		ImageLoader.loadFile(photoFile, icon);
		// Luban writes the compressed copy into the cache directory, with ignoreBy(100) setting
		// the size in KB under which it skips compression. The result then goes to
		// AvatarCompressListener.
		Luban.with(this).load(photoFile).ignoreBy(100)
				.setTargetDir(getCacheDir().getAbsolutePath())
				.setCompressListener(new AvatarCompressListener(this)).launch();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result is read. For code 1 that is read storage and for code 2 it
		// is the camera, matching the order in which they were requested.
		switch (requestCode) {
			case 1:
				//授权成功并选择相册
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(intent, 10002);
				} else {
					CommonUtils.showToast("没有权限无法打开相册");
				}
				break;
			case 2:
				//拍照
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					photoHelper.takePhoto(this);
				} else {
					CommonUtils.showToast("没有权限无法设置头像");
				}
				break;
		}
	}
}
