/*
 * Routes clicks from the forgot-password screen by view id. It reads input straight from the
 * activity's views and writes phone, verificationCode and countDownTimer back into the activity.
 * Requesting a code and submitting it are two separate NetKit.post2 calls, both answered by
 * activity.responseHandler and told apart by the tags sendCode and forgetCode. Clicks on any other
 * id do nothing.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.ForgetPasswordActivity;
import com.galsavel.gameapp.ui.activity.mine.CustomerActivity;

import java.util.HashMap;

import app.util2.CommonUtils;
import network.ApiUrls;
import network.NetKit;

/**
 * 处理忘记密码页面点击事件
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;
    
    public ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_get_code:
                // 对于需要获取验证码操作 对电话号码进行输入
                activity.phone = activity.etInputPhone.getText().toString().trim();
                // 获取验证码
                HashMap<String, String> codeParams = new HashMap<>();
                codeParams.put("type", "forgetcode");
                codeParams.put("mobile", activity.phone);
                // The phone is posted as read, trimmed but not length-checked in this branch,
                // together with the fixed type forgetcode.
                NetKit.post2(ApiUrls.SEND_CODE, activity.responseHandler, codeParams, "sendCode");
                // 启动验证码倒计时
                activity.countDownTimer = activity.new ResendCountDownTimer();
                activity.countDownTimer.start();
                break;
            case R.id.tv_next_step:
                activity.phone = activity.etInputPhone.getText().toString().trim();
                activity.verificationCode = activity.etInputVerCode.getText().toString().trim();
                // Lengths are checked on trimmed text: the phone must be exactly 11 characters and
                // the code exactly 4. A 10-character phone or a 5-character code stops here with
                // the same toast, and nothing is posted.
                if (activity.phone.length() != 11) {
                    CommonUtils.showToast("请正确输入手机号和验证码~");
                    return;
                }
                if (activity.verificationCode.length() != 4) {
                    CommonUtils.showToast("请正确输入手机号和验证码~");
                    return;
                }
                
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", activity.phone);
                params.put("sms_code", activity.verificationCode);
                NetKit.post2(ApiUrls.FORGET_CODE, activity.responseHandler, params, "forgetCode");
                
                break;
            case R.id.iv_table_right:
                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;
        }
    }
}
