/*
 * Handles a login request that arrives from an external SDK as a URI. Once storage permissions are
 * granted, it reads the caller's parameters from the Intent data. It then either sends the user to
 * LoginVerActivity with those parameters or, for a stored user, shows that account and fetches the
 * game icon. onCreate registers with PermissionManager and launches the permission request at
 * once, so onGranted and onDenied drive the flow. Responses from NetKit.post2 come back to
 * resultCallback, routed by their type tag. A "getSdkToken" reply returns the authorization result
 * or error to the caller, and the back key and the denied-permission dialog report error code 101.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;

import app.image.ImageLoader;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;

import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.SdkUserInfoBean;
import model.UserInfo;

import app.data.StateNotifier;

import listeners.ViewClickListener;

import network.ApiUrls;
import network.NetKit;

import permission.PermissionManager;

import callback.ResultCallback;

public class SDKLoginAuthorizationActivity extends BaseActivity implements PermissionManager.PermissionCallback {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.tv_login_info)
    public TextView tvLoginInfo;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.tv_enter_now)
    public TextView tvEnterNow;
    @BindView(R.id.tv_switch_account)
    public TextView tvSwitchAccount;
    @BindView(R.id.icon_app)
    public ImageView iconApp;
    @BindView(R.id.icon_game)
    public ImageView iconGame;
    @BindView(R.id.status_bar)
    public View statusBar;
    /**
     * Filled only in onGranted, from the Uri's type, user_package_name, accesskey and game_id
     * query parameters. Before that they are null, so a back press before the grant sends no
     * error, because sdkType is then neither "1" nor "2".
     */
    public String sdkType;
    public String userPackageName;
    public String accessKey;
    public String gameId;
    public String logTag = "SDKLoginAuthorizationActivity";

    /**
     * Launched as soon as onCreate runs; the rest of the login flow waits on the outcome.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_empower_sdk);
        ButterKnife.bind(this);

        // Registered before the launch below, so this activity is a callback when the result comes
        // back; onDestroy undoes it.
        PermissionManager.Holder.INSTANCE.register(this);

        // 动态申请权限
        permissionLauncher.launch(storagePermissions);

        // 标题
        tvTableTitle.setText("云帆手游快捷登陆");

        // 设置状态栏
        StatusBarUtils.fitStatusBar(this, statusBar);

        // One listener instance, constructed with 9, is shared by the back, enter-now and
        // switch-account views.
        ViewClickListener viewClickListener = new ViewClickListener(this,9);
        ivBack.setOnClickListener(viewClickListener);
        tvEnterNow.setOnClickListener(viewClickListener);
        tvSwitchAccount.setOnClickListener(viewClickListener);

    }

    @Override
    public final void onDestroy() {
        // 取消注册
        PermissionManager.Holder.INSTANCE.unregister(this);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back on key-down. For sdkType "1" or "2" the caller gets error code 101 with an
        // empty message, then the activity finishes and super's key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(sdkType) || "2".equals(sdkType)) {
                AuthUtils.sendAuthorizationError(SDKLoginAuthorizationActivity.this, userPackageName, 101, "");
            }

            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *  请求回调
     */
    public ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String str, String type) {
            // code and msg are parsed first, and 200, 1001 and any other code each take a
            // different path.
            if(type.equals("getSdkToken")){
                CommonUtils.logDebug(logTag, "通过sdk参数获取：已收到响应");
                try {
                    JSONObject jsonOb = new JSONObject(str);
                    // 状态码
                    int code = jsonOb.optInt("code");
                    // 提示信息
                    String msg = jsonOb.optString("msg");
                    if(code == 200) {
                        JSONObject data = jsonOb.optJSONObject("data");
                        JSONObject info = data.optJSONObject("userInfo");
                        // A missing key becomes an empty string or 0 under optString and optInt.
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

                        ImageLoader.loadCircleBitmap(userInfo.gameIcon,iconGame);

                        // If MainActivity is already in front, this screen just closes; otherwise
                        // MainActivity is started before finishing. Either way the result then
                        // goes to userPackageName.
                        if(AuthUtils.isMainActivityForeground(SDKLoginAuthorizationActivity.this)){
                            SDKLoginAuthorizationActivity.this.finish();
                        }else {
                            Intent intent =  new Intent(SDKLoginAuthorizationActivity.this, MainActivity.class);
                            SDKLoginAuthorizationActivity.this.startActivity(intent);
                            SDKLoginAuthorizationActivity.this.finish();
                        }
                        AuthUtils.sendAuthorizationResult(SDKLoginAuthorizationActivity.this, userPackageName, userInfo, code, msg);
                    } else if(code == 1001){
                        // 清空登陆状态
                        DbManager d1 = DatabaseHolder.getDatabase();
                        // Code 1001 deletes every stored UserInfo row, tells StateNotifier and the
                        // broadcast listeners there is no user, and opens LoginVerActivity. This
                        // activity stays open, and no SDK parameters are passed on.
                        d1.delete(UserInfo.class);
                        StateNotifier.getInstance().dispatch(null);
                        CommonUtils.sendLoginStateBroadcast();
                        Intent intent = new Intent(SDKLoginAuthorizationActivity.this, LoginVerActivity.class);
                        SDKLoginAuthorizationActivity.this.startActivity(intent);
                    }else {
                        // Any other code goes back to the caller as an error with the server's
                        // code and msg, and the activity stays open.
                        AuthUtils.sendAuthorizationError(SDKLoginAuthorizationActivity.this, userPackageName, code, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(type.equals("getIcon")){
                try {
                    JSONObject jsonOb = new JSONObject(str);
                    int code = jsonOb.optInt("code");
                    if(code == 200){
                        JSONObject data = jsonOb.optJSONObject("data");
                        JSONObject info = data.optJSONObject("userInfo");
                        String gameIcon = info.optString("game_icon");
                        ImageLoader.loadCircleBitmap(gameIcon,iconGame);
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

    @Override
    public final void onDenied(@NonNull List<String> permissions) {
        PermissionManager permissionManager = PermissionManager.Holder.INSTANCE;
        // The dialog is shown only when no rationale is needed. Its action reports error 101 to
        // the caller and closes the activity, so a denial taken this way ends the SDK login.
        if (!permissionManager.shouldShowRationale(this, permissions)) {
            // 显示权限申请提示弹窗
            permissionManager.showPermissionDialog(
                    this,
                    // 权限申请描述
                    getString(R.string.permissions_denied_description),
                    permissions,
                    dialog -> {
                        dialog.dismiss();
                        AuthUtils.sendAuthorizationError(SDKLoginAuthorizationActivity.this, userPackageName, 101, "");
                        SDKLoginAuthorizationActivity.this.finish();
                    }
            );
        }
    }

    @Override
    public final void onGranted() {
        try {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            // Without Uri data the four SDK fields stay null and are still forwarded or posted as
            // null below.
            if (uri != null) {
                // 读取sdk传入的参数
                sdkType = uri.getQueryParameter("type");
                userPackageName = uri.getQueryParameter("user_package_name");
                accessKey = uri.getQueryParameter("accesskey");
                gameId = uri.getQueryParameter("game_id");

                CommonUtils.logDebug(logTag, "从sdk获取的参数：" + "--type："+ sdkType + "--sdk_game_id" + gameId);
            }

            UserInfo u1 = AuthUtils.getUser();
            // With no stored user, the SDK parameters are forwarded as the extras sdk_type,
            // user_package_name, sdk_sign and sdk_game_id. These are the same keys
            // LoginVerSetPassActivity reads. This activity then closes.
            if (u1 == null) {

                Intent intent1 = new Intent(SDKLoginAuthorizationActivity.this, LoginVerActivity.class);
                intent1.putExtra("sdk_type", sdkType);
                intent1.putExtra("user_package_name", userPackageName);
                intent1.putExtra("sdk_sign", accessKey);
                intent1.putExtra("sdk_game_id", gameId);
                SDKLoginAuthorizationActivity.this.startActivity(intent1);
                SDKLoginAuthorizationActivity.this.finish();

            } else {
                // A stored user is shown by username, and its token is posted with the SDK
                // parameters. The "getIcon" tag means the reply only updates iconGame.
                String userName = u1.username;
                tvLoginInfo.setText("APP当前登陆账号  " + userName);

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("game_id", gameId);
                hashMap.put("token", u1.token);
                hashMap.put("accesskey", accessKey);
                hashMap.put("type", sdkType);

                NetKit.post2(ApiUrls.SDK_TOKEN, resultCallback, hashMap, "getIcon");
            }

        } catch (Exception e) {
            // Any failure while reading parameters or building the request is printed, and the
            // screen stays as it is.
            e.printStackTrace();
        }
    }

    /**
     * 动态申请权限回调
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            perms -> PermissionManager.Holder.INSTANCE.onPermissionResults(perms)
    );
}
