/*
 * Password login screen for a phone number plus password, which can also act as an SDK
 * authorization step for another app. onCreate binds the views, leaves the login button
 * unclickable, attaches the input, click and password-visibility listeners, and reads the launch
 * extras: comment-jump flag, SDK type, caller package, sign and game id. Server replies arrive
 * through accountCallback. A "Login" reply saves and announces the user, then calls
 * requestSdkToken. The "getSdkToken" reply is turned into an SdkUserInfoBean and sent back to the
 * caller package. Every reply, finish or failure makes the login button clickable again.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.LoginAccountClickListener;
import app.login.LoginAccountInputWatcher;
import app.login.PasswordVisibilityToggle;

import app.model2.KeyValueHolder;

import callback.LoginCallback2;
import callback.ResultCallback;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;

import app.data.StateNotifier;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;

import model.SdkUserInfoBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;

import org.greenrobot.eventbus.EventBus;

public class LoginAccountActivity extends BaseActivity {
    public String tag = LoginAccountActivity.class.getSimpleName();
    @BindView(R.id.et_input_phone)
    public EditText etInputPhone;
    @BindView(R.id.et_input_password)
    public EditText etInputPassword;
    @BindView(R.id.iv_eyes)
    public ImageView ivEyes;
    @BindView(R.id.tv_forget_password)
    public TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_phone_login)
    public TextView tvPhoneLogin;
    @BindView(R.id.tv_ver_line)
    public TextView tvVerLine;
    @BindView(R.id.tv_account_register)
    public TextView tvAccountRegister;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    /**
     * Set from the "isJumpComment" extra; only the value 1 makes a successful login call
     * loginCallback.onLoginSuccess().
     */
    public int jumpCommentFlag;
    /**
     * Static, so it is shared by every instance of this screen, and it must be assigned before a
     * login with jumpCommentFlag 1 succeeds.
     */
    public static LoginCallback2 loginCallback;
    /**
     * Starts as "0", but onCreate overwrites it with the "sdk_type" extra, which is null when
     * absent. Every check uses "1".equals(sdkType), so null behaves like a non-SDK login.
     */
    public String sdkType = "0";
    public String userPackageName, sdkSign, sdkGameId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_account);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, statusBar);

        // Login starts unclickable; each callback method below sets it clickable again once a
        // request ends.
        tvLogin.setFocusable(false);
        tvLogin.setClickable(false);
        // 手机号输入事件监听
        etInputPhone.addTextChangedListener(new LoginAccountInputWatcher(this));
        // 登入
        tvLogin.setOnClickListener(new LoginAccountClickListener(LoginAccountActivity.this, 1));

        // 获取 从评论列表页面跳转登入标识
        try {
                // getIntExtra falls back to 0, so a missing flag means no comment-page callback.
                jumpCommentFlag = getIntent().getIntExtra("isJumpComment", 0);
                sdkType = getIntent().getStringExtra("sdk_type");
                userPackageName = getIntent().getStringExtra("user_package_name");
                sdkSign =  getIntent().getStringExtra("sdk_sign");
                sdkGameId = getIntent().getStringExtra("sdk_game_id");
        } catch (Exception e) {
            CommonUtils.logDebug(tag, e.toString());
        }

        // 忘记密码，返回，号码登入，账号注册
        LoginAccountClickListener loginAccountClickListener = new LoginAccountClickListener(this, 0);
        tvForgetPassword.setOnClickListener(loginAccountClickListener);
        ivBack.setOnClickListener(loginAccountClickListener);
        tvPhoneLogin.setOnClickListener(loginAccountClickListener);
        tvAccountRegister.setOnClickListener(loginAccountClickListener);

        // 密码可视不可视切换
        ivEyes.setOnClickListener(new PasswordVisibilityToggle(this));
    }

    /**
     * Only SDK types "1" and "2" ask the server for a game token. The request posts the game id,
     * the stored user's token, the SDK sign as accesskey and the type, tagged "getSdkToken" so
     * accountCallback can route the reply. Any other type, including null, just closes the screen.
     * If no user is stored, nothing is posted and the screen stays open.
     */
    public static void requestSdkToken(LoginAccountActivity activity) {
        if ("1".equals(activity.sdkType) || "2".equals(activity.sdkType)) {
            UserInfo userInfo = AuthUtils.getUser();
            if (userInfo != null) {
                HashMap<String, String> param = new HashMap<>();
                param.put("game_id", activity.sdkGameId);
                param.put("token", userInfo.token);
                param.put("accesskey", activity.sdkSign);
                param.put("type", activity.sdkType);
                NetKit.post2(ApiUrls.GET_SDK_TOKEN, activity.accountCallback, param, "getSdkToken");
            }
        } else {
            activity.finish();
        }
    }
    // 拦截物理返回键，取消授权
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press closes the screen directly. For SDK types 1 and 2 the caller package first
        // gets an authorization error with code 101 and an empty message. Other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ("1".equals(sdkType) || "2".equals(sdkType)) {
                //SDK 登录时通知调用方取消授权
                AuthUtils.sendAuthorizationError(this, userPackageName, 101, "");
            }
            finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }


    /**
     * Routes replies by tag: "Login" and "getSdkToken" are handled, and any other tag only
     * re-enables the login button.
     */
    public ResultCallback accountCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String tag) {
            if ("Login".equals(tag)) {
                CommonUtils.logInfo(LoginAccountActivity.this.tag, "登录结果已返回");
                JSONObject jsonLogin;
                try {
                    jsonLogin = new JSONObject(result);
                    int code = jsonLogin.optInt("code");

                    // Only code 200 counts as success; other codes log the raw reply and show the
                    // server's "msg" as a toast.
                    if (code == 200) {
                        // 获取返回用户信息
                        JSONObject userJson = jsonLogin.optJSONObject("data");
                        JSONObject userInfoJson = userJson.optJSONObject("userInfo");

                        // 保存用户信息到本地数据库
                        UserInfo user = UserInfo.getInfo(userInfoJson);
                        // 获取数据库管理器实例
                        DbManager dbManager = DatabaseHolder.getDatabase();
                        if (dbManager != null) {
                            // Dropping the table before saving leaves the new user as the only
                            // UserInfo row. Without a database manager the user is neither saved
                            // nor dispatched and no broadcast goes out, but the event below is
                            // still posted.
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
                        // 评论列表页的登入跳转过来的返回处理
                        if (jumpCommentFlag == 1) {
                            loginCallback.onLoginSuccess();
                        }
                        // Runs last, after the user is saved and announced; for a non-SDK login
                        // this only finishes the screen.
                        requestSdkToken(LoginAccountActivity.this);
                    } else {
                        CommonUtils.logDebug(LoginAccountActivity.this.tag, "Login 登录失败:"+result);
                        CommonUtils.showToast(jsonLogin.optString("msg"));
                    }
                } catch (Exception e) {
                    CommonUtils.logDebug(LoginAccountActivity.this.tag, "Login 数据解析异常"+e.getMessage());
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

                        // When MainActivity is already in front, only this screen closes;
                        // otherwise MainActivity is started before this screen finishes.
                        if (AuthUtils.isMainActivityForeground(LoginAccountActivity.this))
                        {
                            finish();
                        }
                        else
                        {
                            startActivity(new Intent(LoginAccountActivity.this, MainActivity.class));
                            finish();
                        }
                        // The server code (200 here) and message go to the calling package
                        // together with the bean.
                        AuthUtils.sendAuthorizationResult(LoginAccountActivity.this, userPackageName,  bean, code, msg);
                    } else {
                        // On a non-200 token reply the caller gets the server code and message as
                        // an error, and this screen stays open.
                        CommonUtils.showToast(msg);
                        AuthUtils.sendAuthorizationError(LoginAccountActivity.this, userPackageName, code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            tvLogin.setClickable(true);
        }

        @Override
        public void onFinish2() {
            tvLogin.setClickable(true);
        }

        @Override
        public void onFailure(String err, String tag) {
            tvLogin.setClickable(true);
        }

    };
}
