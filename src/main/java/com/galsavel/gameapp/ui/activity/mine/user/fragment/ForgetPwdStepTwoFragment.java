package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.c_2;

import com.galsavel.gameapp.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import network.ApiUrls;
import network.NetKit;

/**
 * Step two of the password reset: the SMS code sent to the phone of step one. Finishing sends the
 * reset as ForgetPasswordSubmitFragment does and is answered by its onSuccess2.
 */
@SuppressLint("ValidFragment")
public class ForgetPwdStepTwoFragment extends ForgetPasswordSubmitFragment {
    public EditText edtCode;
    public TextView tvGetCode;
    public TextView toFinish;

    public final String password;
    public CountDownTimer countDownTimer;

    public ForgetPwdStepTwoFragment(String mobile, String password) {
        super(mobile, "");
        this.password = password;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_forget_pwd_step_two;
    }

    @Override
    public void initListener() {
        tvGetCode.setOnClickListener(v -> {
            tvGetCode.setEnabled(false);
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    tvGetCode.setText("重新获取");
                    tvGetCode.setEnabled(true);
                }
            }.start();
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "forgetPassword");
            params.put("mobile", mobile);
            NetKit.post2(ApiUrls.sendCodeUrl, this, params, "sendCode");
        });
        toFinish.setOnClickListener(v -> {
            smsCode = c_2.c(edtCode);
            if (TextUtils.isEmpty(smsCode)) {
                CommonUtils.showToast("请输入验证码");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("sms_code", smsCode);
            params.put("password", password);
            NetKit.post2(ApiUrls.forgetPassword, this, params, "forgetPassword");
        });
    }

    @Override
    public void onSuccess2(String result, String tag) {
        if (!"sendCode".equals(tag)) {
            super.onSuccess2(result, tag);
            return;
        }
        int code = 0;
        try {
            JSONObject object = new JSONObject(result);
            code = object.optInt("code");
            CommonUtils.showToast(object.optString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code != 200 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
