/*
 * Drives the verification-code step of password recovery: the user enters a phone number and a
 * code, can request an SMS code, and then moves on to the password-setting fragment. Two text
 * watchers keep the next button enabled only while both fields are non-empty after trimming.
 * Requesting a code starts a 60-second resend countdown and posts a "forgetPassword" send-code
 * request tagged "sendCode". onFailure and onSuccess2 match that tag and end the countdown early
 * when the send fails or the reply is not code 200. The timer field is shared by the click
 * handler, both callbacks and onDestroyView.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.AuthUtils;

public class ForgetPasswordVerCodeFragment extends BaseFragment {

    @BindView(R.id.et_bind_phone)
    public EditText etBindPhone;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    /**
     * Null until the first code request. A failed send, a rejected reply or view destruction sets
     * it back to null. After a successful send it keeps the running or finished timer.
     */
    public ForgetPasswordResendTimer countDownTimer;
    @BindView(R.id.tv_get_verification_code)
    public TextView tvGetVerificationCode;
    @BindView(R.id.tv_next)
    public TextView tvNext;

    @Override
    public final int getLayout() {
        return R.layout.fragment_forget_passwor_dvercode;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initListener() {
        // Each watcher reads the other field as well, so editing either one re-evaluates the same
        // rule; without both watchers, clearing one field could leave the button in its old state.
        etBindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                String code = StringHelper.trimmedText(etVerificationCode);
                // Example: a phone field holding only spaces trims to "", so the button stays
                // disabled with the waiting background.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.down_wait_shape);
                } else {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.orange_fillet_shape);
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
                String code = s.toString().trim();
                String phone = etBindPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.down_wait_shape);
                } else {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.orange_fillet_shape);
                }
            }
        });

        tvGetVerificationCode.setOnClickListener(v -> {
            // The timer never changes the enabled state, so during a countdown it is onTick's
            // setClickable(false) that blocks taps, not this check.
            if (tvGetVerificationCode.isEnabled()) {
                String phone = StringHelper.trimmedText(etBindPhone);
                // The number is checked for emptiness first and then for format; only a number
                // that passes both starts the timer and sends the request.
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast("请输入手机号");
                } else if (!AuthUtils.isValidPhoneNumber(phone)) {
                    CommonUtils.showToast("手机号码格式不正确");
                } else {
                    // A new timer is created for each request and started before the post, so the
                    // button locks at once; the callbacks undo this if the send fails.
                    countDownTimer = new ForgetPasswordResendTimer();
                    countDownTimer.start();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "forgetPassword");
                    params.put("mobile", phone);
                    // The final "sendCode" argument is the id that onFailure and onSuccess2
                    // compare against to recognise this reply.
                    NetKit.post2(ApiUrls.sendCodeUrl, ForgetPasswordVerCodeFragment.this, params, "sendCode");
                }
            }
        });

        tvNext.setOnClickListener(v -> {
            String code = StringHelper.trimmedText(etVerificationCode);
            String phone = StringHelper.trimmedText(etBindPhone);

            // The checks run in order and the first failure shows its toast and stops. For the
            // code only the length is tested: "12a4" passes, while "123" and "12345" are rejected.
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.showToast("请输入手机号");
            } else if (!AuthUtils.isValidPhoneNumber(phone)) {
                CommonUtils.showToast("手机号码格式不正确");
            } else if (TextUtils.isEmpty(code)) {
                CommonUtils.showToast("请输入验证码");
            } else if (code.length() != 4) {
                CommonUtils.showToast("验证码为四位纯数字");
            } else {
                // 跳转到设置密码页面，并传递手机号和验证码
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                Fragment setPasswordFragment = new ForgetPasswordSubmitFragment(phone, code);
                fragmentTransaction.replace(R.id.forget_password_frame_layout, setPasswordFragment);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * A failed send-code request stops the countdown and restores the button.
     */
    @Override
    public final void onFailure(String s, String id) {
        // Only send-code failures touch the timer. cancel stops further ticks, and the direct
        // onFinish call restores the button text, background and clickability immediately. The
        // toast is shown for a failure with any id.
        if ("sendCode".equals(id) && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        CommonUtils.showToast("网络异常，请稍后重试");
    }

    @Override
    public final void onSuccess2(String order, String id) {
        // Only "sendCode" replies are handled. Code 200 leaves the countdown running and shows the
        // server message. optInt yields 0 when "code" is missing, so a reply without a code also
        // ends the countdown.
        if (id.equals("sendCode")) {
            CommonUtils.logDebug("ForgetPasswordVerCodeFragment", "发送验证码：" + order);
            try {
                JSONObject object = new JSONObject(order);
                int code = object.optInt("code");
                String msg = object.optString("msg");
                if (code == 200) {
                    CommonUtils.showToast(msg);
                } else {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        countDownTimer = null;
                    }
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                // A body that is not JSON resets the button but shows no toast.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    countDownTimer = null;
                }
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled when the view is destroyed so that later ticks do not update the
        // button. onFinish is not called here because there is no UI left to restore.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * The timer is a non-static inner class so it can reach tvGetVerificationCode. It runs 60,000
     * ms in total and ticks every 1,000 ms.
     */
    public final class ForgetPasswordResendTimer extends CountDownTimer {

        public ForgetPasswordResendTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public final void onFinish() {
            // The failure paths also call this directly, to unlock the button before the 60
            // seconds are up.
            tvGetVerificationCode.setText("重新获取");
            tvGetVerificationCode.setBackgroundResource(R.drawable.orange_fillet_shape);
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Every tick re-applies the locked state. Integer division truncates, so 59,987 ms
            // remaining is shown as "59s".
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setBackgroundResource(R.drawable.down_wait_shape);
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
