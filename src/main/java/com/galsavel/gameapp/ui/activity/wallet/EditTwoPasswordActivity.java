/*
 * Phone verification step for changing the payment password. It titles the page, joins
 * ActivityInjector's list, and routes back, submit and get-code taps to
 * EditTwoPasswordClickHandler. countDownTimer locks the get-code button for 60 seconds.
 * requestListener resets that timer on any failed "sendCode" reply. A "modPaycode" reply opens
 * SetTwoPasswordActivity with the returned token plus phoneCode and mobile. onDestroy cancels a
 * running timer.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ActivityInjector;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import app.wallet.listener.EditTwoPasswordClickHandler;

import callback.ResultCallback;

/**
 * 修改二级密码界面
 */
public class EditTwoPasswordActivity extends BaseActivity {
	// 自定义状态栏
	@BindView(R.id.status_bar)
	public View statusBar;

	@BindView(R.id.iv_back)
	public ImageView ivBack;

	// 界面标题
	@BindView(R.id.tv_table_title)
	public TextView tvTableTitle;

	@BindView(R.id.btnCommit)
	public TextView tvUpdataPassword;

	@BindView(R.id.et_phone)
	public EditText etPhone;
	@BindView(R.id.tv_getCode)
	public TextView tvGetCode;
	@BindView(R.id.et_code)
	public EditText etCode;

	/**
	 * Set when a countdown is started; every cancel path in this class also nulls it, so a new
	 * countdown needs a new instance.
	 */
	public CodeCountDownTimer countDownTimer;

	public String tag = "EditTwoPasswordActivity";

	public String mobile;
	public String phoneCode;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_two_password);
		ButterKnife.bind(this);

		tvTableTitle.setText("验证手机号码");
		StatusBarUtils.fitStatusBar(this, statusBar);

		// Joining ActivityInjector's list lets a later finishAll close this screen along with the
		// rest of the password flow.
		ActivityInjector.getInstance().addActivity(this);

		EditTwoPasswordClickHandler clickHandler = new EditTwoPasswordClickHandler(this);
		ivBack.setOnClickListener(clickHandler);
		tvUpdataPassword.setOnClickListener(clickHandler);
		tvGetCode.setOnClickListener(clickHandler);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick from writing to tvGetCode after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * 定时器
	 */
	public final class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer() {
			// 60000 ms in total with a tick every 1000 ms, so about sixty ticks.
			super(60000, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick disables the button and shows whole seconds left; integer division floors,
			// so 59400 ms shows "59s".
			tvGetCode.setClickable(false);
			tvGetCode.setBackgroundResource(R.drawable.down_wait_shape);
			tvGetCode.setText((millisUntilFinished / 1000) + "s");
		}

		@Override
		public void onFinish() {
			// Restores the button: text "重新获取" (get again), the orange background and
			// clickability. It is also called by hand when a send fails, because cancel alone does
			// not run onFinish.
			tvGetCode.setText("重新获取");
			tvGetCode.setBackgroundResource(R.drawable.orange_fillet_shape);
			tvGetCode.setClickable(true);
		}
	}

	/**
	 * 监听网络请求回调
	 */
	public ResultCallback requestListener = new ResultCallback() {

		@Override
		public void onSuccess2(String json, String type) {

			if (type.equals("sendCode")) {
				CommonUtils.logDebug(tag, json);
				try {
					JSONObject jsonObject = new JSONObject(json);
					String msg = jsonObject.optString("msg");
					int code = jsonObject.optInt("code");
					// This branch compares the raw code with 200 directly, unlike modPaycode,
					// which goes through ErrorCodeHandler first.
					if (code == 200) {
						CommonUtils.showToast(msg);
					} else {
						// Rejected send: stop the countdown and run onFinish so the button is
						// usable at once.
						if (countDownTimer != null) {
							countDownTimer.cancel();
							countDownTimer.onFinish();
							countDownTimer = null;
						}

						CommonUtils.showToast(msg);
					}
				} catch (JSONException e) {
					// 手动停止计时器
					if (countDownTimer != null) {
						countDownTimer.cancel();
						countDownTimer.onFinish();
						countDownTimer = null;
					}

					e.printStackTrace();
				}
			} else if (type.equals("modPaycode")) {
				CommonUtils.logDebug(tag, "二级密码验证码验证：" + json);

				try {
					JSONObject jsonObject = new JSONObject(json);

					String msg = jsonObject.optString("msg");
					int err_code = jsonObject.optInt("code");
					int errCode = ErrorCodeHandler.handleCode(err_code);

					// On success the data object's token is forwarded with this activity's
					// phoneCode and mobile; this screen stays open beneath the next one.
					if (errCode == 200) {
						JSONObject data = jsonObject.optJSONObject("data");
						String token = data.optString("token");

						startActivity(new Intent(EditTwoPasswordActivity.this, SetTwoPasswordActivity.class)
								.putExtra("token", token)
								.putExtra("phoneCode", phoneCode)
								.putExtra("mobile", mobile));
					} else {
						CommonUtils.showToast(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailure(String ex, String type) {
			// Only a failed sendCode resets the button; every failure, of either type, shows the
			// same network error toast.
			if ("sendCode".equals(type) && countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer.onFinish();
				countDownTimer = null;
			}
			CommonUtils.showToast("网络异常，请稍后重试");
		}

		@Override
		public void onFinish2() {

		}
	};
}
