/*
 * Handles network replies for the password-recovery screen and acts on ForgetPasswordActivity
 * through its public fields. For a sendCode reply it shows the server message. On a non-200 code,
 * a parse error or a network failure it stops the resend countdown and resets the button. For a
 * forgetCode reply with code 200 it opens SetNewPasswordActivity with the phone, code, token and
 * sdk values. It also installs a SetNewPasswordCallback that refers back to this handler.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import callback.ResultCallback;

public final class ForgetPasswordResponseHandler implements ResultCallback {

    public final ForgetPasswordActivity forgetPasswordActivity;

    @Override
    public final void onSuccess2(String response, String requestTag) {
        // Tags other than sendCode and forgetCode are ignored.
        if (requestTag.equals("sendCode")) {
            CommonUtils.logDebug(forgetPasswordActivity.logTag, "发送验证码：" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 200) {
                    CommonUtils.showToast(msg);
                } else {
                    //发送失败,中断计时
                    if (forgetPasswordActivity.countDownTimer != null) {
                        // cancel alone stops the ticks without calling onFinish, which would leave
                        // the button unclickable and showing the last count. So onFinish is called
                        // by hand, and nulling the field lets a fresh timer be made.
                        forgetPasswordActivity.countDownTimer.cancel();
                        forgetPasswordActivity.countDownTimer.onFinish();
                        forgetPasswordActivity.countDownTimer = null;
                    }
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                //发送失败,中断计时
                if (forgetPasswordActivity.countDownTimer != null) {
                    forgetPasswordActivity.countDownTimer.cancel();
                    forgetPasswordActivity.countDownTimer.onFinish();
                    forgetPasswordActivity.countDownTimer = null;
                }
                e.printStackTrace();
            }
        } else if (requestTag.equals("forgetCode")) {
            CommonUtils.logDebug(forgetPasswordActivity.logTag, "忘记密码时获取的token:");
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 200) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // The token comes from data.token; a missing token becomes an empty string
                    // through optString.
                    String token = data.optString("token");
                    Intent intent = new Intent(forgetPasswordActivity, SetNewPasswordActivity.class);
                    intent.putExtra("phone", forgetPasswordActivity.phone)
                            .putExtra("verificationCode", forgetPasswordActivity.verificationCode);
                    intent.putExtra("isJumpComment", forgetPasswordActivity.jumpComment);
                    intent.putExtra("sdk_type",forgetPasswordActivity.sdkType);
                    intent.putExtra("user_package_name",forgetPasswordActivity.userPackageName);
                    intent.putExtra("sdk_sign",forgetPasswordActivity.sdkSign);
                    intent.putExtra("sdk_game_id",forgetPasswordActivity.sdkGameId);
                    intent.putExtra("token", token);
                    forgetPasswordActivity.startActivity(intent);
                    // Stored in SetNewPasswordActivity's static forgetCallback. That keeps this
                    // handler, and through it the recovery activity, reachable after this call
                    // returns.
                    SetNewPasswordActivity.forgetCallback = new SetNewPasswordCallback(this);
                } else {
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON shows a generic verification-failed toast.
                CommonUtils.showToast("验证失败，请重试");
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String result, String requestTag) {
        // Every failure shows the same network-error toast. Only a sendCode failure also stops the
        // countdown and restores the button.
        if ("sendCode".equals(requestTag) && forgetPasswordActivity.countDownTimer != null) {
            forgetPasswordActivity.countDownTimer.cancel();
            forgetPasswordActivity.countDownTimer.onFinish();
            forgetPasswordActivity.countDownTimer = null;
        }
        CommonUtils.showToast("网络异常，请稍后重试");
    }

    @Override
    public final void onFinish2() {

    }

    public ForgetPasswordResponseHandler(ForgetPasswordActivity activity) {
        forgetPasswordActivity = activity;
    }
}
