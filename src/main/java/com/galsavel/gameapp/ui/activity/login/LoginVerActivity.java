/*
 * Phone number plus verification code login screen, also usable as an SDK authorization step.
 * onCreate binds the views, disables login, attaches the phone watcher and one click listener for
 * eight views, and reads the same launch extras as the password screen. All server replies go
 * through the static nested LoginResultCallback, which handles "login_phone", "getSdkToken" and
 * "sendCode" replies. CodeTimer drives the 60-second resend countdown on the get-code button; it
 * is cancelled when a code request fails or the screen is destroyed. Accounts without a password
 * move on to LoginVerSetPassActivity, which receives a SetPassCallback through a static field so
 * it can close this screen later.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;

import model.SdkUserInfoBean;
import model.UserInfo;

import app.login.LoginVerClickListener;
import app.login.LoginVerInputWatcher;

import app.model2.KeyValueHolder;

import app.data.StateNotifier;

import callback.LoginCallback2;
import callback.SetPassListener;

import org.greenrobot.eventbus.EventBus;

public class LoginVerActivity extends BaseActivity {
    public String tag = LoginVerActivity.class.getSimpleName();

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_input_phone)
    public EditText etInputPhone;
    @BindView(R.id.et_input_ver_code)
    public EditText etInputVerCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_password_login)
    public TextView tvPasswordLogin;
    @BindView(R.id.tv_ver_line)
    public TextView tvVerLine;
    @BindView(R.id.tv_account_register)
    public TextView tvAccountRegister;
    @BindView(R.id.tv_agreement_1)
    public TextView tvAgreement_1;
    @BindView(R.id.tv_agreement_2)
    public TextView tvAgreement_2;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.iv_agreement)
    public ImageView iVagreement;
    @BindView(R.id.tv_tips_phone)
    public TextView tvTipsPhone;
    @BindView(R.id.tv_tips_code)
    public TextView tvTipsCode;

    /**
     * The running resend countdown, or null when none is active; the failure paths and onDestroy
     * cancel it and set it back to null.
     */
    public CodeTimer countDownTimer;

    /**
     * Only 1 makes a successful direct login call loginCallback.onLoginSuccess(); the value is
     * also forwarded to the set-password screen.
     */
    public int jumpCommentFlag = 0;
    /**
     * Static and shared by all instances; it is also handed on to
     * LoginVerSetPassActivity.jumpCallback when a password must be set.
     */
    public static LoginCallback2 loginCallback;
    /**
     * Overwritten in onCreate by the "sdk_type" extra, which is null when absent; the "1"/"2"
     * checks treat null as a non-SDK login.
     */
    public String sdkType = "0";
    public String sdkGameId,sdkSign,userPackageName;
    public int stage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verification);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, statusBar);

        // Login starts disabled and unclickable; the replies below restore only clickability.
        tvLogin.setClickable(false);
        tvLogin.setEnabled(false);
        // 手机号输入事件监听
        etInputPhone .addTextChangedListener(new LoginVerInputWatcher(this));

        try {
            jumpCommentFlag = getIntent().getIntExtra("isJumpComment", 0);
            sdkType = getIntent().getStringExtra("sdk_type");
            userPackageName = getIntent().getStringExtra("user_package_name");
            sdkSign =  getIntent().getStringExtra("sdk_sign");
            sdkGameId = getIntent().getStringExtra("sdk_game_id");
        } catch (Exception e) {
            CommonUtils.logDebug(tag, e.toString());
        }

        // 获取验证码，协议1，协议2，登入，密码登入，账号注册，返回，选中协议
        LoginVerClickListener loginVerClickListener = new LoginVerClickListener(this);
        tvGetCode.setOnClickListener(loginVerClickListener);
        tvAgreement_1.setOnClickListener(loginVerClickListener);
        tvAgreement_2.setOnClickListener(loginVerClickListener);
        tvLogin.setOnClickListener(loginVerClickListener);
        tvPasswordLogin.setOnClickListener(loginVerClickListener);
        tvAccountRegister.setOnClickListener(loginVerClickListener);
        ivBack.setOnClickListener(loginVerClickListener);
        iVagreement.setOnClickListener(loginVerClickListener);

    }

    /**
     * Works like the password screen's version. For SDK type "1" or "2" with a stored user, it
     * posts game id, user token, sign and type tagged "getSdkToken" to resultCallback. Other types
     * finish the screen, and with no stored user nothing happens.
     */
    public static void requestSdkToken(LoginVerActivity activity) {
        if ("1".equals(activity.sdkType) || "2".equals(activity.sdkType)) {
            UserInfo userInfo = AuthUtils.getUser();
            if (userInfo != null) {
                HashMap<String, String> param = new HashMap<>();
                param.put("game_id", activity.sdkGameId);
                param.put("token", userInfo.token);
                param.put("accesskey", activity.sdkSign);
                param.put("type", activity.sdkType);
                NetKit.post2(ApiUrls.GET_SDK_TOKEN, activity.resultCallback, param, "getSdkToken");
            }
        } else {
            activity.finish();
        }
    }
    // 拦截物理返回键，取消授权
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press closes the screen. Only SDK type "1" first sends the caller an error with
        // code 101 and an empty message. Other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if ("1".equals(sdkType)) {
                    //SDK 登录时通知调用方取消授权
                    AuthUtils.sendAuthorizationError(this, userPackageName, 101, "");
                }
                finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }
    /**
     * 倒计时
     */
    public final class CodeTimer extends CountDownTimer {

        /**
         * 60 000 ms in total, with a tick every 1 000 ms.
         */
        public CodeTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long l) {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.login_ver_code));
            tvGetCode.setText((l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(getResources().getColor(R.color.login_ver_code));
            tvGetCode.setClickable(true);
        }
    }

    /**
     * Created by the field initializer, so it holds this activity from construction on.
     */
    public LoginResultCallback resultCallback = new LoginResultCallback(this);

    /**
     * Static nested class with an explicit reference to the activity. It reads the activity's
     * public fields and calls the static requestSdkToken.
     */
    public static final class LoginResultCallback implements callback.ResultCallback {
        private final LoginVerActivity activity;

        public LoginResultCallback(LoginVerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess2(String result, String tag) {
            if ("login_phone".equals(tag)) {
                CommonUtils.logDebug(activity.tag, "验证码登陆已返回");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final int code = jsonObject.optInt("code");
                    final String msg = jsonObject.optString("msg");
                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        JSONObject userInfo = jsonObject1.optJSONObject("userInfo");
                        // is_password 0 logs in directly and 1 sends the user on to set a
                        // password. Other values do nothing beyond re-enabling login.
                        int is_password = jsonObject1.optInt("is_password");
                        String token = userInfo.optString("token");
                        switch (is_password) {
                            case 0://已设置密码状态，直接登录
                                // 保存用户信息到本地数据库
                                final UserInfo user = UserInfo.getInfo(userInfo);
                                // 获取数据库管理器实例
                                DbManager dbManager = DatabaseHolder.getDatabase();
                                if (dbManager != null) {
                                    // Dropping the table first leaves the new user as the only
                                    // UserInfo row. Without a database manager there is no save,
                                    // dispatch or broadcast, but the event and toast still happen.
                                    dbManager.dropTable(UserInfo.class);
                                    dbManager.saveOrUpdate(user);

                                    // 登录成功，更新用户状态
                                    StateNotifier.getInstance().dispatch(user);
                                    CommonUtils.sendLoginStateBroadcast();
                                }

                                // 发送 eventbus 消息
                                KeyValueHolder kvHolder = new KeyValueHolder();
                                kvHolder.text = "1";
                                kvHolder.tag = true;
                                EventBus.getDefault().post(kvHolder);
                                CommonUtils.showToast("登录成功");
                                // 评论列表页的登入跳转过来的返回处理
                                if (activity.jumpCommentFlag == 1) {
                                    loginCallback.onLoginSuccess();
                                }
                                // Last step of a direct login; for a non-SDK login this finishes
                                // the screen.
                                requestSdkToken(activity);
                                break;
                            case 1://未设置密码，需要设置
                                // The set-password screen receives the login token and every
                                // launch extra, so it can carry on with the same flow.
                                Intent intent = new Intent(activity, LoginVerSetPassActivity.class);
                                intent.putExtra("isJumpComment", activity.jumpCommentFlag);
                                intent.putExtra("token", token);
                                intent.putExtra("sdk_type", activity.sdkType);
                                intent.putExtra("user_package_name", activity.userPackageName);
                                intent.putExtra("sdk_sign", activity.sdkSign);
                                intent.putExtra("sdk_game_id", activity.sdkGameId);
                                activity.startActivity(intent);
                                // These static fields are set after startActivity. They let the
                                // set-password screen close this screen through SetPassCallback
                                // and reach the comment-page callback.
                                LoginVerSetPassActivity.loginFinisher = new SetPassCallback(this);
                                LoginVerSetPassActivity.jumpCallback = loginCallback;
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Non-200 login replies show the server message, and the screen stays
                        // open.
                        CommonUtils.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (tag.equals("getSdkToken")) {
                try {
                    JSONObject jsonLogin = new JSONObject(result);
                    int code = jsonLogin.optInt("code");
                    String msg = jsonLogin.optString("msg");
                    if (code == 200) {
                        JSONObject data = jsonLogin.optJSONObject("data");
                        JSONObject userInfo = data.optJSONObject("userInfo");
                        //封装SdkUserInfoBean
                        SdkUserInfoBean bean = new SdkUserInfoBean();
                        bean.sdkToken=userInfo.optString("token");
                        bean.username=userInfo.optString("username");
                        bean.nickname=userInfo.optString("nickname");
                        bean.portrait=userInfo.optString("portrait");
                        bean.idcard=userInfo.optString("idcard");
                        bean.mobile=userInfo.optString("mobile");
                        bean.score=userInfo.optInt("score");
                        bean.realname=userInfo.optString("realname");
                        bean.email=userInfo.optString("email");
                        bean.expiresIn=userInfo.optInt("expires_in");
                        bean.gameId=userInfo.optInt("game_id");
                        bean.gameIcon=userInfo.optString("game_icon");

                        // If MainActivity is already in front, only this screen closes; otherwise
                        // MainActivity is started before it.
                        if (AuthUtils.isMainActivityForeground(activity))
                        {
                            activity.finish();
                        }
                        else
                        {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        }
                        AuthUtils.sendAuthorizationResult(activity,activity.userPackageName, bean, code, msg);
                    } else {
                        // A failed token reply sends the server code and message to the caller
                        // and, here, also closes the screen.
                        CommonUtils.showToast(msg);
                        AuthUtils.sendAuthorizationError(activity, activity.userPackageName, code, msg);
                        activity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag.equals("sendCode")) {
                CommonUtils.logDebug(activity.tag, "获取验证码接口：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code != 200) {
                        if (activity.countDownTimer != null) {
                            // cancel stops further ticks but does not run onFinish, so onFinish is
                            // called here to restore the resend text and clickability. Setting the
                            // field to null marks that no countdown is running.
                            activity.countDownTimer.cancel();
                            activity.countDownTimer.onFinish();
                            activity.countDownTimer = null;
                        }
                        CommonUtils.showToast(msg);
                        CommonUtils.logDebug(activity.tag, msg);
                    }
                } catch (JSONException e) {
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                        activity.countDownTimer.onFinish();
                        activity.countDownTimer = null;
                    }
                    e.printStackTrace();
                }
            }
            // Every handled or unknown tag ends by making login clickable again.
            activity.tvLogin.setClickable(true);
        }

        @Override
        public void onFinish2() {
            activity.tvLogin.setClickable(true);
        }

        @Override
        public void onFailure(String err, String tag) {
            // Only a failed code request resets the countdown; every failure shows the generic
            // network error toast.
            if ("sendCode".equals(tag) && activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
                activity.countDownTimer.onFinish();
                activity.countDownTimer = null;
            }
            CommonUtils.showToast("网络异常，请稍后重试");
            activity.tvLogin.setClickable(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here means no more ticks update the get-code button after the screen
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Handed to LoginVerSetPassActivity through its static loginFinisher field. It reaches the
     * activity through the callback's private field, which the enclosing class may read.
     */
    public static final class SetPassCallback implements SetPassListener {
        private final LoginResultCallback resultCallback;

        public SetPassCallback(LoginResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        /**
         * The password is set: the code-login screen under the set-password screen closes too.
         */
        @Override
        public void finishAll() {
            resultCallback.activity.finish();
        }
    }
}
