/*
 * Shows the phone-verification step of password recovery. onCreate binds the views, sets the title
 * and the right-hand icon, and copies the isJumpComment flag and the sdk values from the Intent.
 * It then gives one ForgetPasswordClickListener to the back, get-code, next-step and right-icon
 * views. The public fields are shared state that ForgetPasswordResponseHandler reads and changes
 * when replies arrive. ResendCountDownTimer locks the get-code button during its countdown, and
 * onDestroy cancels any timer still running.
 */
package com.galsavel.gameapp.ui.activity.login;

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

import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import app.login.ForgetPasswordClickListener;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.et_input_phone)
    public EditText etInputPhone;
    @BindView(R.id.et_input_ver_code)
    public EditText etInputVerCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_next_step)
    public TextView tvNextStep;
    /**
     * phone and verificationCode are not assigned in this class. The response handler forwards
     * whatever they hold to SetNewPasswordActivity.
     */
    public String phone;
    public String verificationCode;
    public int jumpComment;
    /**
     * Null when no countdown is running. The response handler cancels it and resets it to null
     * when sending a code fails.
     */
    public ResendCountDownTimer countDownTimer;
    public String logTag = "ForgetPasswordActivity";
    public String sdkType = "0";
    public String userPackageName;
    public String sdkSign;
    public String sdkGameId;
    /**
     * Created by the field initializer, before onCreate has filled any field. It reads the
     * activity's fields only when a reply arrives.
     */
    public ForgetPasswordResponseHandler responseHandler = new ForgetPasswordResponseHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forget_password);
        ButterKnife.bind(this);

        tvTableTitle.setText("手机号验证");
        StatusBarUtils.fitStatusBar(this, statusBar);
        ivTableRight.setVisibility(View.VISIBLE);
        ivTableRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_forget_customer));

        try {
            jumpComment = getIntent().getIntExtra("isJumpComment", 0);
            // A missing sdk_type extra yields null here, replacing the "0" default.
            sdkType = getIntent().getStringExtra("sdk_type");
            userPackageName = getIntent().getStringExtra("user_package_name");
            sdkSign = getIntent().getStringExtra("sdk_sign");
            sdkGameId = getIntent().getStringExtra("sdk_game_id");
        } catch (Exception e) {
            CommonUtils.logDebug(logTag, e.toString());
        }

        ForgetPasswordClickListener clickListener = new ForgetPasswordClickListener(this);
        ivBack.setOnClickListener(clickListener);
        tvGetCode.setOnClickListener(clickListener);
        tvNextStep.setOnClickListener(clickListener);
        ivTableRight.setOnClickListener(clickListener);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops any further onTick or onFinish that would update tvGetCode after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Non-static, so onTick and onFinish can reach tvGetCode and getResources of the enclosing
     * activity.
     */
    public final class ResendCountDownTimer extends CountDownTimer {
        /**
         * Instantiate a new ResendCountDownTimer: 60 s, ticking every second
         */
        public ResendCountDownTimer() {
            super(60000, 1000);
        }

        @Override
        public final void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(getResources().getColor(R.color.login_ver_code));
            tvGetCode.setClickable(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.login_ver_code));
            // Shows the whole seconds left, rounded down. For example, 59500 ms remaining gives
            // 59500 / 1000 = 59, shown as "59s".
            tvGetCode.setText((millisUntilFinished / 1000) + "s");
        }
    }
}
