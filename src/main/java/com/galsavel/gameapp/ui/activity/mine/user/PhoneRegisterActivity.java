/*
 * Phone-number registration screen: it validates the phone number, asks the server for an SMS
 * code, then submits mobile, code, password, channel and device data to the register endpoint.
 * NetKit.post2 calls are tagged "sendCode" or "register", and onSuccess2 branches on that tag. A
 * 60-second CodeCountDownTimer locks the get-code button and is cancelled again when sending fails
 * or the activity is destroyed. Pressing the register button starts a READ_PHONE_STATE request,
 * and submitRegister runs from onGranted, or from the denial dialog's confirm action. On success,
 * account and password go back to the caller with result code 10001.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.basis.helper.DeviceHelper;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import app.ads.DeviceRegistrar;

import app.channel.ChannelManager;

import callback.ResultCallback;

import permission.PermissionManager;

public class PhoneRegisterActivity extends BaseActivity implements ResultCallback, PermissionManager.PermissionCallback {
    @BindView(R.id.ll_title_bar)
    public LinearLayout titleBar;
    @BindView(R.id.iv_back)
    public ImageView back;
    @BindView(R.id.tvTitle)
    public TextView title;
    @BindView(R.id.phone_register_user_edt)
    public EditText edtUser;
    @BindView(R.id.phone_register_pwd_edt)
    public EditText edtPwd;
    @BindView(R.id.phone_register_repwd_edt)
    public EditText edtRepwd;
    @BindView(R.id.phone_register_code_edt)
    public EditText edtCode;
    @BindView(R.id.phone_register_getcode_tv)
    public TextView tvGetCode;
    @BindView(R.id.phone_register_to_login)
    public TextView phoneRegisterToLogin;
    @BindView(R.id.tv_to_login)
    public TextView tvToLogin;
    @BindView(R.id.tv_Agreement)
    public TextView tvAgreement;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    /**
     * Null when no countdown is running; set when a code request is sent, and reset to null after
     * a failed send and in onDestroy.
     */
    public CodeCountDownTimer countDownTimer;
    public static final String[] requiredPermissions = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Registered in a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires; the result lambda ignores the grant map.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> { });
    /**
     * Saved by submitRegister so that the "register" success branch can return the same values
     * after the response arrives.
     */
    public String account, password;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        // Must follow setContentView and precede every use of the @BindView fields below.
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, titleBar);
        title.setText("手机注册");
        back.setOnClickListener(clickListener);
        tvToLogin.setOnClickListener(clickListener);
        phoneRegisterToLogin.setOnClickListener(clickListener);
        tvGetCode.setOnClickListener(clickListener);
        tvAgreement.setOnClickListener(clickListener);
        // Registers with the shared PermissionManager; onDestroy unregisters, so the two calls
        // stay paired.
        PermissionManager manager=PermissionManager.Holder.INSTANCE;
        manager.register(this);
        String text = "《用户协议》&《隐私条款》";
        tvAgreement.setText(text);
    }

    @Override
    public void onDestroy() {
        // Unregisters first, then cancels any running countdown so no onTick or onFinish touches
        // tvGetCode after the activity is gone.
        PermissionManager manager=PermissionManager.Holder.INSTANCE;
        manager.unregister(this);
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    /**
     * Inner class, so each tick updates this activity's tvGetCode directly.
     */
    public final class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer() {
            // 60000 ms in total with a tick every 1000 ms.
            super(60000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setBackgroundResource(R.drawable.down_wait_shape);
            // Integer division truncates: 59000 ms shows "59s", 58999 ms shows "58s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setBackgroundResource(R.drawable.orange_fillet_shape);
            tvGetCode.setClickable(true);
        }

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View v) {

            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.phone_register_getcode_tv:
                    // Phone number is trimmed and checked for emptiness and then format before
                    // anything is sent; either failure toasts and returns without starting the
                    // timer.
                    if (tvGetCode.isEnabled()) {
                        String phoneNum = edtUser.getText().toString().trim();
                        if (TextUtils.isEmpty(phoneNum)) {
                            CommonUtils.showToast("请输入手机号");
                            return;
                        }
                        if (!AuthUtils.isValidPhoneNumber(phoneNum)) {
                            CommonUtils.showToast("手机号码格式不正确");
                            return;
                        }
                        //发送验证码
                        countDownTimer = new CodeCountDownTimer();
                        countDownTimer.start();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "register");
                        params.put("mobile", phoneNum);
                        // The reply comes back through onSuccess2 with tag "sendCode".
                        NetKit.post2(ApiUrls.GET_PHONE_CODE, PhoneRegisterActivity.this, params, "sendCode");
                    }
                    break;
                case R.id.phone_register_to_login:
                    finish();
                    break;
                case R.id.tv_Agreement:
                    Intent agreement=new Intent(PhoneRegisterActivity.this, AgreementActivity.class);
                    startActivity(agreement);
                    break;
                case R.id.tv_to_login:
                    // Registration is not submitted here; it starts only once the permission flow
                    // reaches onGranted or onDenied.
                    permissionLauncher.launch(requiredPermissions);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSuccess2(String result, String tag) {
        if (tag.equals("sendCode")) {
            CommonUtils.logDebug("PhoneRegisterActivity", "发送验证码：" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when "code" is missing, so such a reply takes the failure
                // branch.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 200) {
                    CommonUtils.showToast(msg);
                } else {
                    // CountDownTimer.cancel does not call onFinish, so it is invoked here directly
                    // to unlock the button right away rather than after up to 60 s.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        countDownTimer = null;
                    }
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                // A reply that is not JSON unlocks the button the same way, but shows no toast.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    countDownTimer = null;
                }
                e.printStackTrace();
            }
        }
        if (tag.equals("register")) {
            CommonUtils.logDebug("PhoneRegisterActivity", "手机号注册结果：" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");

                if (code == 200) {
                    CommonUtils.showToast("注册成功");
                    // Only on code 200: the device is registered, account and password are
                    // returned under result code 10001, and the screen closes.
                    DeviceRegistrar.registerDevice(this);
                    Intent loginIntent = new Intent();
                    loginIntent.putExtra("account", account);
                    loginIntent.putExtra("password", password);
                    setResult(10001, loginIntent);
                    finish();
                } else {
                    CommonUtils.showToast("注册失败：" + msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Network failures leave the screen unchanged; a countdown started for "sendCode" keeps
     * running to its end.
     */
    @Override
    public void onFailure(String error, String tag) {

    }

    @Override
    public void onFinish2() {

    }
    @Override
    public void onGranted() {
        submitRegister();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions) {
        PermissionManager manager=PermissionManager.Holder.INSTANCE;
        if (!manager.shouldShowRationale(this, permissions)) {
            manager.showPermissionDialog(this, getString(R.string.permissions_denied_description), permissions, new Consumer<DialogInterface>() {
                @Override
                public void accept(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                    submitRegister();
                }
            });
        }
    }

    /**
     * Checks run in this order, and the first failure toasts and returns: empty phone, bad phone
     * format, empty code, code length not 4 (e.g. "12345" fails), empty password, mismatch with
     * the repeated password, unchecked agreement box. Passwords are compared after trimming.
     */
    public void submitRegister() {
        if (tvToLogin.isEnabled()) {
            account = edtUser.getText().toString().trim();
            password = edtPwd.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            String rePassword = edtRepwd.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                CommonUtils.showToast("请输入手机号");
                return;
            }
            if (!AuthUtils.isValidPhoneNumber(account)) {
                CommonUtils.showToast("手机号码格式不正确");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                CommonUtils.showToast("请输验证码");
                return;
            }
            if (code.length() != 4) {
                CommonUtils.showToast("验证码格式错误");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showToast("密码不能为空");
                return;
            }
            if (!password.equals(rePassword)) {
                CommonUtils.showToast("两次密码不一致");
                return;
            }
            if (!checkBox.isChecked()){
                CommonUtils.showToast("请先选中隐私条款");
                return;
            }
            //注册
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", account);
            params.put("sms_code", code);
            // username and email are always sent as empty strings.
            params.put("username", "");
            params.put("password", password);
            params.put("email", "");
            params.put("mobileconfig", DeviceHelper.getDeviceBody());
            String promoteId = ChannelManager.getInstance().getPromoteId();
            String promoteAccount = ChannelManager.getInstance().getPromoteAccount();
            // TextUtils.isEmpty treats null and "" alike, so a missing channel id or account is
            // sent as "0".
            if (TextUtils.isEmpty(promoteId)) {
                params.put("promote_id", "0");
            } else {
                params.put("promote_id", promoteId);
            }
            if (TextUtils.isEmpty(promoteAccount)) {
                params.put("promote_account", "0");
            } else {
                params.put("promote_account", promoteAccount);
            }
            String source = ChannelManager.getInstance().getMpId();
            CommonUtils.logDebug("媒体渠道信息", source);
            // mp_id is only sent when the channel returns a non-empty value.
            if (!source.isEmpty()) {
                params.put("mp_id", source);
            }
            params.put("mac", DeviceHelper.getMacAddress(this));
            // The reply comes back through onSuccess2 with tag "register".
            NetKit.post2(ApiUrls.REGISTER, PhoneRegisterActivity.this, params, "register");
        }
    }

}
