/*
 * The last step of the forgot-password flow, where the user enters a new password. onCreate reads
 * the phone number, verification code and SDK login details from the launching Intent, and hands
 * clicks to listener classes. responseListener handles two server replies, told apart by their
 * method string. A successful "forgetPasswordNew" deletes the stored UserInfo, announces a logout
 * and calls requestSdkToken. That call either posts "getSdkToken" or just finishes. A successful
 * "getSdkToken" builds an SdkUserInfoBean, leaves this screen and sends the authorization result
 * to the caller package.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;

import network.NetKit;
import network.ApiUrls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.SdkUserInfoBean;
import model.UserInfo;

import app.login.SetNewPasswordSubmitListener;
import app.login.FirstPassToggleListener;
import app.login.LastPassToggleListener;

import app.data.StateNotifier;

import callback.ResultCallback;
import callback.ResultCallback2;

/**
 * 忘记密码以填写新密码
 */

public class SetNewPasswordActivity extends BaseActivity {
    /**
     * Used only as the log tag when reading the Intent extras fails.
     */
    public String TAG = SetNewPasswordActivity.class.getSimpleName();
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.iv_setpass_eyes)
    public ImageView cbSetpassEyes;
    @BindView(R.id.iv_confirm_eyes)
    public ImageView cbConfirmEyes;
    @BindView(R.id.tv_determine)
    public TextView tvDetermine;
    @BindView(R.id.et_firstPass)
    public EditText etFirstPass;
    @BindView(R.id.et_lastPass)
    public EditText etLastPass;
    @BindView(R.id.tv_tips_atypism)
    public TextView tv_tips_atypism;
    @BindView(R.id.tv_tips_error)
    public TextView tv_tips_error;
    public String phone;
    public String verificationCode;
    /**
     * The "0" default does not survive onCreate, because getStringExtra returns null when
     * "sdk_type" is absent. A null value fails both the "1" and "2" checks in requestSdkToken, so
     * it ends the same way as "0": the activity finishes.
     */
    public String sdkType = "0";
    // 额外通过 intent 传递，sdk 登录请求
    public String userPackageName, sdkSign, sdkGameId, token;

    /**
     * One listener serves every request sent from here, and the method string given to
     * NetKit.post2 selects the branch below.
     */
    public ResultCallback responseListener = new ResultCallback() {
        @Override
        public final void onSuccess2(String response, String method) {
            if (method.equals("forgetPasswordNew")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Only code 200 counts as success. optInt returns 0 when "code" is missing, so
                    // a reply without it takes the error branch.
                    if (code == 200) {
                        CommonUtils.showToast("修改密码成功，请登录");
                        // 删除数据库的用户数据
                        DatabaseHolder.getDatabase().delete(UserInfo.class);
                        // 回调通知用户登出
                        StateNotifier.getInstance().dispatch(null);
                        // 发登出广播
                        CommonUtils.sendLoginStateBroadcast();
                        // The old credentials are deleted and the logout is announced before
                        // requestSdkToken runs, so the SDK request uses whatever
                        // AuthUtils.getUser() returns after that.
                        tv_tips_error.setVisibility(View.INVISIBLE);
                        // This call either posts the SDK token request or finishes right away. On
                        // the next line the forgot-password activity is closed through the static
                        // forgetCallback.
                        requestSdkToken(SetNewPasswordActivity.this);
                        ((SetNewPasswordCallback)forgetCallback).responseHandler.forgetPasswordActivity.finish();
                    } else {
                        CommonUtils.showToast(msg);
                        // The server message is shown both as a toast and in the inline error tip,
                        // and the screen stays open so the user can retry.
                        tv_tips_error.setText(msg);
                        tv_tips_error.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception in this branch is printed and swallowed, so the UI is left as
                    // it was.
                    e.printStackTrace();
                }
            } else if (method.equals("getSdkToken")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Any code other than 200 is ignored here: the screen stays open and no
                    // authorization result is sent.
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONObject userInfo = data.optJSONObject("userInfo");
                        SdkUserInfoBean infoBean = new SdkUserInfoBean();
                        infoBean.sdkToken = userInfo.optString("token");
                        infoBean.username = userInfo.optString("username");
                        infoBean.nickname = userInfo.optString("nickname");
                        infoBean.portrait = userInfo.optString("portrait");
                        infoBean.idcard = userInfo.optString("idcard");
                        infoBean.mobile = userInfo.optString("mobile");
                        // optInt yields 0 for a missing "score", and the same holds for
                        // "expires_in" and "game_id".
                        infoBean.score = userInfo.optInt("score");
                        infoBean.realname = userInfo.optString("realname");
                        infoBean.email = userInfo.optString("email");
                        infoBean.expiresIn = userInfo.optInt("expires_in");
                        infoBean.gameId = userInfo.optInt("game_id");
                        infoBean.gameIcon = userInfo.optString("game_icon");
                        // If MainActivity is already on top, finishing is enough; otherwise
                        // MainActivity is started first so the user lands on it.
                        if (AuthUtils.isMainActivityForeground(SetNewPasswordActivity.this))//判断主页面是否在栈的最上端
                            finish();
                        else {
                            startActivity(new Intent(SetNewPasswordActivity.this, MainActivity.class));
                            finish();
                        }
                        // finish() does not stop this method, so the result still reaches
                        // userPackageName after the screen is told to close.
                        AuthUtils.sendAuthorizationResult(SetNewPasswordActivity.this, userPackageName, infoBean, code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Failures of both requests are ignored, with no tip shown and no finish.
        @Override
        public final void onFailure(String reason, String method) {
        }

        @Override
        public final void onFinish2() {
        }
    };

    /**
     * Static, so it is shared by every instance. It is set outside this class and cast to
     * SetNewPasswordCallback to reach the forgot-password activity.
     */
    public static ResultCallback2 forgetCallback;//忘记密码 回调

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);
        ButterKnife.bind(this);
        tvTableTitle.setText("设置密码");
        StatusBarUtils.fitStatusBar(this, statusBar);

        // If reading an extra throws, the error is only logged, and fields not yet read keep their
        // defaults.
        try {
            phone = getIntent().getStringExtra("phone");
            verificationCode = getIntent().getStringExtra("verificationCode");
            getIntent().getIntExtra("isJumpComment", 0);
            sdkType = getIntent().getStringExtra("sdk_type");
            userPackageName = getIntent().getStringExtra("user_package_name");
            sdkSign = getIntent().getStringExtra("sdk_sign");
            sdkGameId = getIntent().getStringExtra("sdk_game_id");
            token = getIntent().getStringExtra("token");
        } catch (Exception e) {
            CommonUtils.logDebug(TAG, e.toString());
        }
        // The back icon and the confirm button share one listener object.
        SetNewPasswordSubmitListener listener = new SetNewPasswordSubmitListener(this);
        ivBack.setOnClickListener(listener);
        tvDetermine.setOnClickListener(listener);

        // Each eye icon gets its own toggle listener, one for each password field.
        cbSetpassEyes.setOnClickListener(new FirstPassToggleListener(SetNewPasswordActivity.this));
        cbConfirmEyes.setOnClickListener(new LastPassToggleListener(SetNewPasswordActivity.this));

    }

    /**
     * Static and given the activity explicitly, so it can be called from inside the callback. For
     * example, with sdkType "2" and a stored user, it posts game_id, the user's token,
     * accesskey=sdkSign and type="2", and the reply comes back through the "getSdkToken" branch.
     * With "0" it just finishes. With "1" and no stored user it does nothing, and the screen stays
     * open.
     */
    public static void requestSdkToken(SetNewPasswordActivity context) {
        if ("1".equals(context.sdkType) || "2".equals(context.sdkType)) {
            UserInfo user = AuthUtils.getUser();
            if (user != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("game_id", context.sdkGameId);
                map.put("token", user.token);
                map.put("accesskey", context.sdkSign);
                map.put("type", context.sdkType);
                NetKit.post2(ApiUrls.GET_SDK_TOKEN, context.responseListener, map, "getSdkToken");
            }
        } else {
            context.finish();
        }
    }
}
