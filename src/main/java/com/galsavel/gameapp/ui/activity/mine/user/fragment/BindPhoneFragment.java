/*
 * Lets a logged-in user bind a new phone number by requesting an SMS code for it and then
 * submitting the number and code together. Tapping the get-code view validates the number, starts
 * a 60-second SendCodeTimer that locks the view, and posts the request tagged "sendCode". Tapping
 * bind posts the number, the code and the login token tagged "bindMobile". Both replies come back
 * through onSuccess2 or onFailure, which match on the tag; these reset the countdown when sending
 * fails and, on a successful bind, replace the stored UserInfo and finish EditPhoneNumActivity.
 * codeTimer is shared by the click handler, the callbacks and onDestroy, which cancels it.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;

import network.ApiUrls;
import network.NetKit;

import app.callback.StringResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.ErrorCodeHandler;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.UserInfo;

public class BindPhoneFragment extends BaseFragment {

    //修改绑定手机号界面
    @BindView(R.id.et_new_phone)
    public EditText etNewPhone;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    public TextView tvGetVerificationCode;
    @BindView(R.id.tv_bind)
    public TextView tvBind;

    /**
     * Set when a code is requested. It is cleared after a failed send, a successful bind or
     * destroy, and it stays set when the countdown ends on its own.
     */
    public SendCodeTimer codeTimer;
    /**
     * Assigned in onAttach only when the host implements StringResultCallback; initData uses it to
     * pass a fixed label string.
     */
    public StringResultCallback listener;
    /**
     * Routes replies by the tag string given to NetKit.post2, and a tag other than the two below
     * does nothing.
     */
    @Override
    public void onSuccess2(String result, String tag) {

        if (tag.equals("sendCode")) {
            CommonUtils.logDebug("BindPhoneFragment", "发送验证码：" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String codeMsgString = jsonObject.optString("msg");

                // Both outcomes show the server message, but only a non-200 code stops the
                // countdown so the user can ask again at once.
                if (code == 200) {
                    CommonUtils.showToast(codeMsgString);
                } else {
                    CommonUtils.showToast(codeMsgString);
                    if (codeTimer != null) {
                        // cancel alone does not run onFinish, so it is called by hand to restore
                        // the retry label, the orange background and clickability.
                        codeTimer.cancel();
                        codeTimer.onFinish();
                        codeTimer = null;
                    }
                }
            } catch (JSONException e) {
                // An unparseable reply resets the countdown the same way, without a toast.
                if (codeTimer != null) {
                    codeTimer.cancel();
                    codeTimer.onFinish();
                    codeTimer = null;
                }
                e.printStackTrace();
            }
        }

        if (tag.equals("bindMobile")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // The raw code passes through ErrorCodeHandler.handleCode first, and the 200 test
                // applies to the value it returns.
                code = ErrorCodeHandler.handleCode(code);
                if (code == 200) {
                    // If "data" is absent, dataObject is null and the next call throws
                    // NullPointerException. The catch below absorbs it, so nothing is saved and no
                    // toast appears.
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    JSONObject userInfo = dataObject.optJSONObject("userInfo");
                    UserInfo info = UserInfo.getInfo(userInfo);
                    DbManager db = DatabaseHolder.getDatabase();
                    // All stored UserInfo rows are deleted before saving, so the table ends with
                    // only the freshly returned user.
                    db.delete(UserInfo.class);
                    db.saveOrUpdate(info);
                    // The countdown is cancelled without onFinish because the activity is about to
                    // finish.
                    if (codeTimer != null) {
                        codeTimer.cancel();
                        codeTimer = null;
                    }
                    CommonUtils.showToast(msg);
                    ((EditPhoneNumActivity) getActivity()).finish();
                } else {
                    CommonUtils.showToast(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        if (listener != null) {
            listener.onResult("绑定手机号");
        }
    }

    @Override
    public void initView() {
        etNewPhone.setHint("请输入手机号码");
    }

    @Override
    public void initListener() {
        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Bind stays enabled only while both trimmed fields are non-empty. Each watcher
                // also reads the other field, so for example a phone of "12345" with an empty code
                // keeps bind disabled with the waiting background.
                String newPhone = editable.toString().trim();
                String verificationCode = StringHelper.trimmedText(etVerificationCode);

                if (!TextUtils.isEmpty(newPhone) && !TextUtils.isEmpty(verificationCode)) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This mirrors the phone watcher with the two fields' roles swapped.
                String verificationCode = editable.toString().trim();
                String newPhone = etNewPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(newPhone) && !TextUtils.isEmpty(verificationCode)) {
                    tvBind.setEnabled(true);
                    tvBind.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvBind.setEnabled(false);
                    tvBind.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });
        tvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfo info = AuthUtils.getUser();
                if (info != null) {

                    if (tvGetVerificationCode.isEnabled()) {
                        String newPhone = StringHelper.trimmedText(etNewPhone);
                        if (TextUtils.isEmpty(newPhone)) {
                            CommonUtils.showToast("请输入手机号");
                            return;
                        }
                        // The number checks run before the timer starts, so an empty or badly
                        // formed number neither locks the view nor sends a request.
                        boolean isPhone = AuthUtils.isValidPhoneNumber(newPhone);
                        if (!isPhone) {
                            CommonUtils.showToast("手机号码格式不正确");
                            return;
                        }

                        //启动定时器
                        codeTimer = new SendCodeTimer();
                        // The countdown begins before the request is sent, and the failure paths
                        // in onSuccess2 and onFailure undo it.
                        codeTimer.start();
                        HashMap<String, String> params = new HashMap<>();

                        params.put("type", "bindMobile");
                        params.put("mobile", newPhone);
                        params.put("username", info.username);

                        NetKit.post2(ApiUrls.sendCode,
                                BindPhoneFragment.this, params, "sendCode");
                    }
                } else {
                    CommonUtils.showToast("请先登录");
                }
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfo info = AuthUtils.getUser();
                if (info != null) {
                    // Unlike the watchers, this handler also checks the phone format. It reports
                    // the first failing check in order: empty number, bad format, then empty code.
                    String verificationCode = StringHelper.trimmedText(etVerificationCode);
                    String newPhone = StringHelper.trimmedText(etNewPhone);
                    if (TextUtils.isEmpty(newPhone)) {
                        CommonUtils.showToast("请输入手机号");
                        return;
                    }
                    boolean isPhone = AuthUtils.isValidPhoneNumber(newPhone);
                    if (!isPhone) {
                        CommonUtils.showToast("手机号码格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(verificationCode)) {
                        CommonUtils.showToast("请输入验证码");
                        return;
                    }
                    HashMap<String, String> map = StringHelper.mapOf(
                            "sms_code", verificationCode,
                            "mobile", newPhone);
                    // The login token is added to the pairs built by StringHelper.mapOf.
                    map.put("token", info.token);
                    NetKit.post2(ApiUrls.bindMobile,
                            BindPhoneFragment.this, map, "bindMobile");
                } else {
                    CommonUtils.showToast("请先登录");
                }
            }
        });
    }

    @Override
    public void onFinish2() {
    }

    @Override
    public void onFailure(String result, String tag) {
        // Only a failed code request resets the countdown, while the network-error toast appears
        // for either tag.
        if ("sendCode".equals(tag) && codeTimer != null) {
            codeTimer.cancel();
            codeTimer.onFinish();
            codeTimer = null;
        }
        CommonUtils.showToast("网络异常，请稍后重试");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_new_phone;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof StringResultCallback) {
            listener = (StringResultCallback) context;
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks and drives the get-code view's label, background
     * and clickability.
     */
    public class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view is touched only when OtherUtils.isEmpty returns false for it. Each tick
            // disables clicks and shows the whole remaining seconds by integer division, so 42500
            // ms shows "42s".
            if (!OtherUtils.isEmpty(tvGetVerificationCode)) {
                tvGetVerificationCode.setClickable(false);
                tvGetVerificationCode.setBackgroundResource(R.drawable.down_wait_shape);
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Runs both at the natural end and when called by hand after a failed send, and it
            // makes the view clickable again.
            tvGetVerificationCode.setText("重新获取");
            tvGetVerificationCode.setBackgroundResource(R.drawable.orange_fillet_shape);
            tvGetVerificationCode.setClickable(true);
        }
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so the timer no longer updates the view after destroy; onFinish is
        // not called here.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }

}
