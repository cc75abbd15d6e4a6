/*
 * Sets a password for an account that has just signed in by verification code, then completes the
 * login and, when the screen was opened for an SDK caller, asks the server for an SDK token and
 * returns it to the calling package. onCreate reads the session token and SDK parameters from the
 * launching Intent. submitPassword validates the entry and posts it. resultCallback handles both
 * server responses, telling them apart by the type tag passed to NetKit.post2. A successful
 * password response stores the user, broadcasts the login and then calls requestSdkToken, whose
 * reply comes back through the same callback.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.basis.helper.DeviceHelper;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;

import app.model2.KeyValueHolder;

import app.data.StateNotifier;

import callback.LoginCallback2;
import callback.ResultCallback;
import callback.SetPassListener;

import model.SdkUserInfoBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import permission.PermissionManager;

import app.login.LoginSetPassClickListener;

import org.greenrobot.eventbus.EventBus;

public class LoginVerSetPassActivity extends BaseActivity implements PermissionManager.PermissionCallback {

    @BindView(R.id.et_setpassword)
    public EditText et_setpassword;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.iv_eyes)
    public ImageView ivEyes;
    public String logTag = "LoginVerSetPassActivity";
    /**
     * Created as a field initializer so it is registered before the activity reaches STARTED,
     * which registerForActivityResult requires. The grant map is handed to the PermissionManager
     * singleton, and this activity takes part as a PermissionManager.PermissionCallback once
     * onCreate registers it.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> PermissionManager.Holder.INSTANCE.onPermissionResults(result)
    );
    /**
     * A value of 1 makes a successful password response call jumpCallback. It is read from the
     * isJumpComment extra, with 0 when the extra is absent.
     */
    public int jumpToComment;
    public String token;
    /**
     * Only "1" or "2" make requestSdkToken ask for an SDK token. Any other value, including null
     * when the extra is missing, makes it just finish the activity.
     */
    public String sdkType;
    public String userPackageName;
    public String sdkSign;
    public String sdkGameId;

    /**
     * Static, so it is shared by every instance. It is not assigned in this class and must be set
     * before a success response arrives with jumpToComment equal to 1.
     */
    public static LoginCallback2 jumpCallback;
    // 登录完成
    public static SetPassListener loginFinisher;

    public static final String[] phonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ver_set_pass);
        ButterKnife.bind(this);

        PermissionManager.Holder.INSTANCE.register(this);

        tvConfirm.setOnClickListener(new LoginSetPassClickListener(this, 0));
        ivEyes.setOnClickListener(new LoginSetPassClickListener(this, 1));

        // Missing extras give null strings and a 0 flag. Any exception here is only logged, and
        // the fields not yet read keep their defaults.
        try {
            token = getIntent().getStringExtra("token");
            jumpToComment = getIntent().getIntExtra("isJumpComment", 0);
            sdkType = getIntent().getStringExtra("sdk_type");
            userPackageName = getIntent().getStringExtra("user_package_name");
            sdkSign = getIntent().getStringExtra("sdk_sign");
            sdkGameId = getIntent().getStringExtra("sdk_game_id");
        } catch (Exception e) {
            CommonUtils.logDebug(logTag, "Exception" + e.toString());
        }
    }

    /**
     *  校验并提交密码
     */
    public final void submitPassword(){
        // Order of checks: trim the text, hide the keyboard, reject an empty entry, then check the
        // format. The request is sent only if both checks pass.
        String password = app.util2.StringHelper.trimmedText(et_setpassword);
        boolean isEmpty = TextUtils.isEmpty(password);
        CommonUtils.hideKeyboard(this);

        if(!isEmpty){
            // The first character must be a letter, followed by 5 to 14 letters, digits or
            // underscores (6 to 15 characters in total). The lookahead also needs at least one
            // digit or underscore after the first letter. So "abc123" passes, "abcdef" fails for
            // lack of a digit, and "1abcde" fails on its first character.
            boolean res =  Pattern.matches("^[A-Za-z]{1}(?=.*?[0-9_])[A-Za-z\\d_]{5,14}$", password);
            if(!res){
                CommonUtils.showToast("密码格式不正确~");
                return;
            }
        }else {
            CommonUtils.showToast("请先输入密码~");
            return;
        }

        // The token from the launching Intent identifies the session getting the password.
        // mobileconfig carries the device description built by DeviceHelper.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("password", password);
        params.put("mobileconfig", DeviceHelper.getDeviceBody());

        // The "setPassword" tag comes back as the type argument of resultCallback.onSuccess2,
        // which is how that callback routes this response.
        NetKit.post2(ApiUrls.SET_PASSWORD, resultCallback, params, "setPassword");
    }

    // 请求回调
    public ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String str, String type) {
            if(type.equals("setPassword")){ // 第一次登录设置密码成功回调
                CommonUtils.logDebug(logTag, "验证码首次登陆设置密码：已收到响应");
                try {
                    JSONObject jsonOb = new JSONObject(str);
                    int code = jsonOb.optInt("code");
                    String msg = jsonOb.optString("msg");
                    // Only code 200 counts as success. Any other code shows the server's msg as a
                    // toast and leaves the screen open.
                    if(code == 200){
                        JSONObject data = jsonOb.optJSONObject("data");
                        JSONObject info = data.optJSONObject("userInfo");
                        UserInfo u1 = UserInfo.getInfo(info);
                        // 登陆后更新表
                        DbManager d1 = DatabaseHolder.getDatabase();
                        if (d1 != null) {
                            // Dropping the whole table before saving leaves the newly returned
                            // user as the only stored UserInfo. StateNotifier and the login
                            // broadcast are triggered only when the database is available.
                            d1.dropTable(UserInfo.class);
                            d1.saveOrUpdate(u1);
                            // 广播登陆状态
                            StateNotifier.getInstance().dispatch(u1);
                            CommonUtils.sendLoginStateBroadcast();
                        }
                        CommonUtils.showToast("登录成功");
                        // Posts an event object with text "1" and tag true on the default
                        // EventBus, to subscribers of KeyValueHolder.
                        KeyValueHolder k1 = new KeyValueHolder();
                        k1.text = "1";
                        k1.tag = true;
                        EventBus.getDefault().post(k1);

                        // jumpCallback runs before requestSdkToken and loginFinisher.finishAll, so
                        // it starts while this activity is still alive.
                        if(jumpToComment == 1){
                            // 评论内登录后，跳转到评论
                            jumpCallback.onLoginSuccess();
                        }
                        // 由sdk拉起时获取授权信息，否则关闭页面
                        requestSdkToken(LoginVerSetPassActivity.this);
                        // 设置完密码后关闭登录页面
                        loginFinisher.finishAll();

                    }else{
                        CommonUtils.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(type.equals("getSdkToken")){ // sdk通过token获取登陆信息
                try {
                    JSONObject jsonOb = new JSONObject(str);
                    // 状态码
                    int code = jsonOb.optInt("code");
                    // 提示信息
                    String msg = jsonOb.optString("msg");
                    // On 200 the userInfo object is copied field by field into an SdkUserInfoBean.
                    // A missing string key becomes an empty string and a missing number becomes 0
                    // under optString and optInt.
                    if(code == 200){
                        JSONObject data = jsonOb.optJSONObject("data");
                        JSONObject info = data.optJSONObject("userInfo");
                        SdkUserInfoBean userInfo = new SdkUserInfoBean();
                        userInfo.sdkToken = info.optString("token");
                        userInfo.username = info.optString("username");
                        userInfo.nickname = info.optString("nickname");
                        userInfo.portrait = info.optString("portrait");
                        userInfo.idcard = info.optString("idcard");
                        userInfo.mobile = info.optString("mobile");
                        userInfo.score = info.optInt("score");
                        userInfo.realname = info.optString("realname");
                        userInfo.email = info.optString("email");
                        userInfo.expiresIn = info.optInt("expires_in");
                        userInfo.gameId = info.optInt("game_id");
                        userInfo.gameIcon = info.optString("game_icon");
                        // If MainActivity is already in front, this screen just closes; otherwise
                        // MainActivity is started before finishing. In both cases the
                        // authorization result is then sent to userPackageName.
                        if(AuthUtils.isMainActivityForeground(LoginVerSetPassActivity.this)){
                            LoginVerSetPassActivity.this.finish();
                        }else {
                            Intent intent =  new Intent(LoginVerSetPassActivity.this, MainActivity.class);
                            LoginVerSetPassActivity.this.startActivity(intent);
                            LoginVerSetPassActivity.this.finish();
                        }
                        AuthUtils.sendAuthorizationResult(LoginVerSetPassActivity.this, userPackageName, userInfo, code, msg);
                    }else{
                        CommonUtils.showToast(msg);
                        AuthUtils.sendAuthorizationError(LoginVerSetPassActivity.this, userPackageName, code, msg);
                        LoginVerSetPassActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String str, String type) {

        }
    };

    /**
     * Static, but it works on the fields of the activity passed in. For sdkType "1" or "2" it
     * posts the stored user's token with the SDK game id, accesskey and type, tagged "getSdkToken"
     * so the reply reaches the second branch of resultCallback. If no user is stored, nothing is
     * sent and the activity stays open. For any other sdkType it finishes the activity.
     */
    public static void requestSdkToken(LoginVerSetPassActivity context) {
        if("1".equals(context.sdkType) || "2".equals(context.sdkType)){
            UserInfo u1 = AuthUtils.getUser();
            if (u1 != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("game_id", context.sdkGameId);
                hashMap.put("token", u1.token);
                hashMap.put("accesskey", context.sdkSign);
                hashMap.put("type", context.sdkType);
                NetKit.post2(ApiUrls.SDK_TOKEN, context.resultCallback, hashMap, "getSdkToken");
            }
        }else {
            context.finish();
        }
    }

    @Override
    public final void onDenied(@NonNull List<String> permissions) {
        PermissionManager permissionManager = PermissionManager.Holder.INSTANCE;
        // The dialog is shown only when the manager reports that no rationale is needed. Its
        // action dismisses the dialog and runs submitPassword again.
        if (!permissionManager.shouldShowRationale(this, permissions)) {
            // 显示权限申请提示弹窗
            permissionManager.showPermissionDialog(
                    this,
                    // 权限申请描述
                    getString(R.string.permissions_denied_description),
                    permissions,
                    dialog -> {
                        dialog.dismiss();
                        submitPassword();
                    }
            );
        }
    }

    @Override
    public final void onDestroy() {
        // Pairs with the register call in onCreate, done before super.onDestroy.
        PermissionManager.Holder.INSTANCE.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onGranted() {
        // A granted permission leads straight into validating and posting the password.
        submitPassword();
    }
}
