/*
 * Lets a logged-in user request an SMS code for a new phone number and then submit that number
 * with the code. Two text watchers enable the bind button and colour it orange only while both
 * fields hold text. Requesting a code validates the number, starts a 60-second countdown on the
 * request button and posts a request tagged "sendCode". Replies come back through onSuccess2 and
 * onFailure by tag, and a failed send stops the countdown and restores the button. A code-200
 * reply to the "changeMobile" submit closes the hosting activity.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;

import network.NetKit;
import network.ApiUrls;

import app.callback.StringResultCallback;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import model.UserInfo;

public class NewPhoneFragment extends BaseFragment {

    /**
     * These view fields are set by NewPhoneFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.et_new_phone)
    public EditText etNewPhone;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    public TextView tvGetVerificationCode;
    @BindView(R.id.tv_bind)
    public TextView tvBind;
    @Override
    public final int getLayout() {
        return R.layout.fragment_new_phone;
    }
    @Override
    public final void initView() {

    }
    @Override
    public final void initData() {
        // callback is set only in onAttach, and only when the host implements
        // StringResultCallback, so it can be null here.
        if (null != callback) {
            callback.onResult("绑定新手机号");
        }
    }
    @Override
    public final void initListener() {
        // Both watchers apply the same rule because a change in either field can complete or break
        // the pair. For example, typing "1" into an empty phone field while the code field holds
        // "1234" enables the button.
        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPhoneNum = s.toString().trim();
                // The other field is read fresh on each edit, so the button state always reflects
                // both current values.
                String verificationCode = StringHelper.trimmedText(etVerificationCode);

                if (!TextUtils.isEmpty(newPhoneNum) && !TextUtils.isEmpty(verificationCode)) {
                    tvBind.setEnabled(true);
                    tvBind.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvBind.setEnabled(false);
                    tvBind.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String verificationCode = s.toString().trim();
                String newPhoneNum = etNewPhone.getText().toString().trim();

                if (!TextUtils.isEmpty(newPhoneNum) && !TextUtils.isEmpty(verificationCode)) {
                    tvBind.setEnabled(true);
                    tvBind.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvBind.setEnabled(false);
                    tvBind.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });
        // The login check runs before any input validation, so a logged-out user gets no countdown
        // and no request.
        tvGetVerificationCode.setOnClickListener(v -> {
            UserInfo user = AuthUtils.getUser();
            if (user == null) {
                CommonUtils.showToast("请先登录");
                return;
            }
            if (tvGetVerificationCode.isEnabled()) {
                String mobile = StringHelper.trimmedText(etNewPhone);
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtils.showToast("请输入手机号");
                    return;
                }
                if (!AuthUtils.isValidPhoneNumber(mobile)) {
                    CommonUtils.showToast("手机号码格式不正确");
                    return;
                }
                // The countdown starts before the request is sent, so the button shows seconds at
                // once. The response handlers reset it if the send fails.
                countdownTimer = new CountdownTimer();
                countdownTimer.start();

                HashMap<String, String> getVerificationCode = new HashMap<>();
                getVerificationCode.put("type", "changeMobile");
                getVerificationCode.put("mobile", mobile);
                getVerificationCode.put("username", user.username);
                // The "sendCode" tag is how onSuccess2 and onFailure tell this reply apart from
                // the submit reply.
                NetKit.post2(ApiUrls.sendCodeUrl, this, getVerificationCode, "sendCode");
            }
        });
        tvBind.setOnClickListener(v -> {
            UserInfo user = AuthUtils.getUser();
            if (user == null) {
                CommonUtils.showToast("请先登录");
                return;
            }
            String verificationCode = StringHelper.trimmedText(etVerificationCode);
            String newPhoneNum = StringHelper.trimmedText(etNewPhone);
            if (TextUtils.isEmpty(newPhoneNum)) {
                CommonUtils.showToast("请输入手机号");
                return;
            }
            if (!AuthUtils.isValidPhoneNumber(newPhoneNum)) {
                CommonUtils.showToast("手机号码格式不正确");
                return;
            }
            if (TextUtils.isEmpty(verificationCode)) {
                CommonUtils.showToast("请输入验证码");
                return;
            }
            // The request carries the typed code and number plus the logged-in user's token.
            HashMap<String, String> changeMobile = StringHelper.mapOf("sms_code", verificationCode, "mobile", newPhoneNum);
            changeMobile.put("token", user.token);
            NetKit.post2(ApiUrls.changeMobileUrl, this, changeMobile, "changeMobile");
        });
    }
    @Override
    public final void onFinish2() {

    }
    @Override
    public final void onSuccess2(String responses, String tag) {
        // The two tag checks are independent ifs, and only one tag matches per call.
        if (tag.equals("sendCode")) {
            CommonUtils.logDebug("NewPhoneFragment","发送验证码：" + responses);
            try {
                JSONObject jsonObject = new JSONObject(responses);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // Code 200 only shows the server message and leaves the countdown running.
                if (code == 200) {
                    CommonUtils.showToast(msg);
                } else {
                    // CountDownTimer.cancel does not call onFinish, so onFinish is called directly
                    // to reset the button. Nulling the field stops onDestroy from cancelling
                    // again.
                    if (null != countdownTimer) {
                        countdownTimer.cancel();
                        countdownTimer.onFinish();
                        countdownTimer = null;
                    }
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                // A malformed reply resets the countdown the same way but shows no toast.
                if (null != countdownTimer) {
                    countdownTimer.cancel();
                    countdownTimer.onFinish();
                    countdownTimer = null;
                }
                e.printStackTrace();
            }
        }
        if (tag.equals("changeMobile")) {
            CommonUtils.logDebug("NewPhoneFragment","新手机号校验：" + responses);
            try {
                JSONObject jsonObject = new JSONObject(responses);
                // The raw code passes through ErrorCodeHandler.handleCode before it is compared
                // with 200.
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                String msg = jsonObject.optString("msg");
                if (code == 200) {
                    // On success the timer is only cancelled, without onFinish, because the
                    // activity is about to close.
                    if (null != countdownTimer) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    CommonUtils.showToast(msg);
                    ((EditPhoneNumActivity)getActivity()).finish();
                } else {
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A network failure of the send-code request stops the countdown and restores the button.
     */
    @Override
    public final void onFailure(String responses, String tag) {
        // The network-error toast is shown for every tag, but only a "sendCode" failure resets the
        // countdown.
        if ("sendCode".equals(tag) && countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.onFinish();
            countdownTimer = null;
        }
        CommonUtils.showToast("网络异常，请稍后重试");
    }
    /**
     * This is non-null from a code request until a failed send, a successful bind or destruction
     * clears it.
     */
    public CountdownTimer countdownTimer;
    public StringResultCallback callback;
    /**
     * Counts down 60 000 ms in 1 000 ms steps. onTick with 42 500 ms left shows "42s" because the
     * division is integer division.
     */
    public final class CountdownTimer extends CountDownTimer {

        public CountdownTimer() {
            super(60 * 1000, 1000);
        }
        @Override
        public final void onFinish() {
            tvGetVerificationCode.setText("重新获取");
            tvGetVerificationCode.setBackgroundResource(R.drawable.orange_fillet_shape);
            tvGetVerificationCode.setClickable(true);
        }
        @Override
        public final void onTick(long millisUntilFinished) {
            // Each tick makes the button unclickable and grey, and onFinish undoes both.
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setBackgroundResource(R.drawable.down_wait_shape);
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity becomes the title receiver only if it implements the interface.
        // Otherwise callback stays null.
        if (context instanceof StringResultCallback) {
            callback = (StringResultCallback) context;
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from touching views after the fragment is destroyed.
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
