/*
 * Verifies the user's current phone number as the first step of changing it. The user sees a
 * prefilled number, can request an SMS code and then submit it; both actions need a logged-in user
 * from AuthUtils.getUser. Requesting a code starts a 60-second resend countdown and posts a
 * "changeMobileFirst" send-code request tagged "sendCode". Submitting posts the code, the number
 * and the session token tagged "changeMobileFirst". A 200 result there replaces the activity's
 * R.id.bind_phone_frame_layout content with NewPhoneFragment. The timer field is shared by the
 * click handlers, the network callbacks and onDestroy.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;

import network.ApiUrls;
import network.NetKit;

import app.callback.StringResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.UserInfo;

/**
 * The lint suppression allows the argument constructor. When the system recreates the fragment
 * through the no-arg constructor, onAttach refills activity from the context, but phone and
 * phoneText stay null.
 */
@SuppressLint("ValidFragment")
public class FormerPhoneFragment extends BaseFragment {

    @BindView(R.id.et_former_phone)
    public EditText etFormerPhone;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;

    @BindView(R.id.tv_get_verification_code)
    public TextView tvGetVerificationCode;
    @BindView(R.id.tv_next)
    public TextView tvNext;

    /**
     * phone is only tested for emptiness in initView; phoneText is the text actually placed in the
     * field.
     */
    public String phone;
    public String phoneText;
    /**
     * Comes from the constructor or, failing that, from onAttach. Its support fragment manager
     * performs the switch to NewPhoneFragment.
     */
    public AppCompatActivity activity;

    /**
     * Set only when the host context implements StringResultCallback; otherwise it stays null and
     * initData does nothing.
     */
    public StringResultCallback listener;

    public FormerPhoneResendTimer countDownTimer;

    public FormerPhoneFragment() {
    }

    public FormerPhoneFragment(String phone, String phoneText, AppCompatActivity activity) {
        this.phone = phone;
        this.phoneText = phoneText;
        this.activity = activity;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 绑定监听器
        if (context instanceof StringResultCallback) {
            listener = (StringResultCallback) context;
        }
        // A value passed to the constructor takes precedence; the context is used only when none
        // was given.
        if (activity == null && context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_former_phone;
    }

    @Override
    public final void initData() {
        // Hands the step's title text to the host through the callback.
        if (listener != null) {
            String message = "原手机号验证";
            listener.onResult(message);
        }
    }

    @Override
    public final void initView() {
        // If phone is empty the field stays blank, even when phoneText is set.
        if (!TextUtils.isEmpty(phone)) {
            etFormerPhone.setText(phoneText);
        }
    }

    @Override
    public final void initListener() {
        // As in the code step, each watcher also reads the other field, so the next button is
        // enabled only while both trimmed values are non-empty.
        etFormerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPhone = s.toString().trim();
                String verCode = StringHelper.trimmedText(etVerificationCode);
                if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(verCode)) {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.down_wait_shape);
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
                String verCode = s.toString().trim();
                String oldPhone = etFormerPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(verCode)) {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });

        // 获取验证码

        tvGetVerificationCode.setOnClickListener(v -> {
            // The login check comes first: with no user, the only thing that happens is a toast
            // asking the user to log in.
            UserInfo moneyCard = AuthUtils.getUser();
            if (moneyCard != null) {
                if (tvGetVerificationCode.isEnabled()) {
                    Log.d("adada", phoneText + "  phoneShow");
                    String oldPhone = StringHelper.trimmedText(etFormerPhone);

                    if (TextUtils.isEmpty(oldPhone)) {
                        CommonUtils.showToast("请输入手机号");
                    } else if (!AuthUtils.isValidPhoneNumber(oldPhone)) {
                        CommonUtils.showToast("手机号码格式不正确");
                    } else {

                        // The timer starts before the request is posted; onFailure and onSuccess2
                        // undo it if the send fails.
                        countDownTimer = new FormerPhoneResendTimer();
                        countDownTimer.start();

                        HashMap<String, String> ve_params = new HashMap<>();
                        ve_params.put("type", "changeMobileFirst");
                        ve_params.put("mobile", oldPhone);
                        // Besides the type and the number, the request carries the logged-in
                        // user's username.
                        ve_params.put("username", moneyCard.username);

                        NetKit.post2(ApiUrls.sendCodeUrl, FormerPhoneFragment.this, ve_params, "sendCode");
                    }
                }
            } else {
                CommonUtils.showToast("请先登录");
            }
        });

        // Submitting validates the number and requires a non-empty code. No length or digit check
        // is made on the code here.
        tvNext.setOnClickListener(v -> {
            //网络请求
            UserInfo moneyCard = AuthUtils.getUser();
            if (moneyCard != null) {
                String vercode = StringHelper.trimmedText(etVerificationCode);
                String phone = StringHelper.trimmedText(etFormerPhone);

                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast("请输入手机号");
                } else if (!AuthUtils.isValidPhoneNumber(phone)) {
                    CommonUtils.showToast("手机号码格式不正确");
                } else if (TextUtils.isEmpty(vercode)) {
                    CommonUtils.showToast("请输入验证码");
                } else {
                    // The session token of the logged-in user is added to the code and number
                    // before posting.
                    HashMap params = StringHelper.mapOf("sms_code", vercode, "mobile", phone);
                    params.put("token", moneyCard.token);
                    NetKit.post2(ApiUrls.changeMobileFirstUrl, FormerPhoneFragment.this, params, "changeMobileFirst");
                }
            } else {
                CommonUtils.showToast("请先登录");
            }
        });
    }

    @Override
    public final void onFailure(String s, String id) {
        // Only send-code failures reset the countdown, by cancelling it and calling onFinish to
        // restore the button. The network toast shows for either request id.
        if ("sendCode".equals(id) && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        CommonUtils.showToast("网络异常，请稍后重试");
    }

    @Override
    public final void onSuccess2(String order, String id) {
        // Code 200 keeps the countdown running. Any other code, a missing code (optInt yields 0)
        // or a non-JSON body ends it early.
        if (id.equals("sendCode")) {
            CommonUtils.logDebug("FormerPhoneFragment", "发送验证码：" + order);
            try {
                JSONObject object = new JSONObject(order);
                int code = object.optInt("code");
                String msg = object.optString("msg");
                if (code == 200) {
                    CommonUtils.showToast(msg);
                } else {
                    // 倒计时终止
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        countDownTimer = null;
                    }
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                // 倒计时终止
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    countDownTimer = null;
                }
                e.printStackTrace();
            }
        }

        // This is a separate if rather than else-if, but the two ids differ, so at most one branch
        // handles a given reply.
        if (id.equals("changeMobileFirst")) {
            CommonUtils.logDebug("FormerPhoneFragment", "原手机号校验：" + order);
            try {
                JSONObject respObject = new JSONObject(order);
                // The raw code passes through ErrorCodeHandler.handleCode, and only that returned
                // value is compared with 200.
                int respCode = ErrorCodeHandler.handleCode(respObject.optInt("code"));
                String respMsg = respObject.optString("msg");
                if (respCode == 200) {
                    // 倒计时终止
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    CommonUtils.showToast(respMsg);
                    // The activity's fragment manager is used, not the child one, so
                    // R.id.bind_phone_frame_layout is looked up in the activity's layout. This
                    // needs activity to be non-null.
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.bind_phone_frame_layout, new NewPhoneFragment());
                    transaction.commit();
                } else {
                    CommonUtils.showToast(respMsg);
                }
            } catch (JSONException e) {
                // A non-JSON verification reply is only printed; the countdown and the screen are
                // left unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancelling here stops further ticks once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * An inner class so it can update tvGetVerificationCode. It runs 60,000 ms in total with one
     * tick per 1,000 ms.
     */
    public final class FormerPhoneResendTimer extends CountDownTimer {

        public FormerPhoneResendTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public final void onFinish() {
            // The send-code failure paths call this directly to unlock the button early.
            tvGetVerificationCode.setText("重新获取");
            tvGetVerificationCode.setBackgroundResource(R.drawable.orange_fillet_shape);
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Each tick re-locks the button. Integer division means 1,500 ms remaining is shown as
            // "1s".
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setBackgroundResource(R.drawable.down_wait_shape);

            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");

        }
    }
}
