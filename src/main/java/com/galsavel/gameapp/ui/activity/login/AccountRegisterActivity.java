/*
 * Runs the account-registration screen. On creation it binds the views, posts a request for a
 * generated username, attaches click and text listeners, and copies the caller's sdk values from
 * the launching Intent. Network replies arrive in onSuccess2, which branches on the request tag. A
 * successful register reply stores the returned user in the local database, notifies listeners and
 * calls requestSdkToken. That call's reply is passed to the calling package through AuthUtils
 * before the screen closes. The sdkType value "1" selects the sdk path, both here and on back
 * navigation.
 */
package com.galsavel.gameapp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;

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

import app.ads.DeviceRegistrar;

import model.SdkUserInfoBean;
import model.UserInfo;

import app.login.RegisterSubmitClick;
import app.login.RepwdWatcher;
import app.login.UserRepwdWatcher;
import app.login.UserPwdWatcher;

import listeners.ViewClickListener;

import app.data.StateNotifier;

import callback.LoginCallback2;
import callback.ResultCallback;

/**
 * Acts as its own ResultCallback, so every NetKit.post2 given this activity reaches onSuccess2
 * with its tag. onFailure and onFinish2 are empty, so a failed request leaves the screen as it is.
 */
public class AccountRegisterActivity extends BaseActivity implements ResultCallback {
    @BindView(R.id.ll_title_bar)
    public LinearLayout titleBar;
    @BindView(R.id.iv_back)
    public ImageView back;
    @BindView(R.id.tvTitle)
    public TextView title;
    @BindView(R.id.account_register_user_edt)
    public EditText edtUser;
    @BindView(R.id.account_register_pwd_edt)
    public EditText edtPwd;
    @BindView(R.id.account_register_repwd_edt)
    public EditText edtRepwd;
    @BindView(R.id.account_register_to_login)
    public TextView accountRegisterToLogin;
    @BindView(R.id.tv_to_login)
    public TextView tvToLogin;
    @BindView(R.id.check_box)
    public ImageView checkBox;
    @BindView(R.id.tv_agreement_1)
    public TextView tvAgreement_1;
    @BindView(R.id.tv_agreement_2)
    public TextView tvAgreement_2;
    /**
     * Read from the isJumpComment extra with default 0. Only the value 1 makes a successful
     * registration call commentCallback.onLoginSuccess.
     */
    public int jumpComment;
    /**
     * Static and set from outside this class. It must be non-null whenever jumpComment is 1 and a
     * registration succeeds, because it is called there directly.
     */
    public static LoginCallback2 commentCallback;
    /**
     * The "0" default lasts only until onCreate copies the sdk_type extra over it.
     */
    public String sdkType = "0";
    public String userPackageName;
    public String sdkSign;
    public String sdkGameId;
    public int  defaultFlag = 1;
    public String extraOne; // 注册的用户名
    public String extraTwo; // 注册的密码
    /**
     * Shared by the back icon, the to-login link and both agreement texts. It chooses its action
     * by view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.account_register_to_login:
                    // Closes this screen and opens LoginVerActivity with the four sdk values, so
                    // the login screen carries on the same sdk flow.
                    finish();
                    Intent intent1 = new Intent(AccountRegisterActivity.this, LoginVerActivity.class);
                    intent1.putExtra("sdk_type",sdkType);
                    intent1.putExtra("user_package_name",userPackageName);
                    intent1.putExtra("sdk_sign",sdkSign);
                    intent1.putExtra("sdk_game_id",sdkGameId);
                    startActivity(intent1);
                    break;
                case R.id.iv_back:
                    // In sdk mode the calling package is sent an authorization error with code 101
                    // and an empty message before closing. Otherwise the screen only closes.
                    if("1".equals(sdkType)){
                        AuthUtils.sendAuthorizationError(AccountRegisterActivity.this,userPackageName,101,"");
                        AccountRegisterActivity.this.finish();
                    }else {
                        AccountRegisterActivity.this.finish();
                    }

                    break;
                case R.id.tv_agreement_1:
                // Both agreement texts open the same AgreementActivity.
                case R.id.tv_agreement_2:
                    startActivity(new Intent(AccountRegisterActivity.this, AgreementActivity.class));
                    break;
            }
        }
    };

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_register);
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, titleBar);
        title.setText("账号注册");
        // The map stays empty. The reply, tagged getGenerateUsername, fills edtUser in onSuccess2.
        HashMap<String, String> params = new HashMap<>();
        NetKit.post2(ApiUrls.GENERATE_USERNAME, AccountRegisterActivity.this,params,"getGenerateUsername");
        back.setOnClickListener(clickListener);
        accountRegisterToLogin.setOnClickListener(clickListener);
        tvAgreement_1.setOnClickListener(clickListener);
        tvAgreement_2.setOnClickListener(clickListener);
        RegisterSubmitClick registerSubmitClick = new RegisterSubmitClick(this);
        tvToLogin.setOnClickListener(registerSubmitClick);
        RepwdWatcher repwdWatcher = new RepwdWatcher(this);
        edtUser.addTextChangedListener(repwdWatcher);
        UserRepwdWatcher userRepwdWatcher = new UserRepwdWatcher(this);
        edtPwd.addTextChangedListener(userRepwdWatcher);
        UserPwdWatcher userPwdWatcher = new UserPwdWatcher(this);
        edtRepwd.addTextChangedListener(userPwdWatcher);

        ViewClickListener viewClickListener = new ViewClickListener(this, 8);
        checkBox.setOnClickListener(viewClickListener);
        try {
            jumpComment = getIntent().getIntExtra("isJumpComment", 0);
            // getStringExtra returns null for a missing extra, so sdkType can become null here.
            // Every check uses "1".equals(sdkType), so null behaves like any value other than "1".
            sdkType = getIntent().getStringExtra("sdk_type");
            userPackageName = getIntent().getStringExtra("user_package_name");
            sdkSign = getIntent().getStringExtra("sdk_sign");
            sdkGameId = getIntent().getStringExtra("sdk_game_id");
        } catch (Exception e) {
            CommonUtils.logDebug("AccountRegisterActivity",e.toString());
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key-down. In sdk mode it reports error 101 to the calling package,
        // then finishes and returns false without calling the superclass. Other keys and actions
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if("1".equals(sdkType)){
                AuthUtils.sendAuthorizationError(AccountRegisterActivity.this,userPackageName,101,"");
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onSuccess2(String response, String requestTag) {
        // The tag is dereferenced, so it must be non-null. Each branch parses the response as JSON
        // and treats code 200 as success.
        if (requestTag.equals("register")) {
            CommonUtils.logDebug("AccountRegisterActivity", "账号注册结果：");
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    CommonUtils.showToast("注册成功");
                    // On success the device is registered and data.userInfo is parsed. The
                    // UserInfo table is then dropped before saving, so the database ends up
                    // holding only this new user.
                    DeviceRegistrar.registerDevice(this);
                    UserInfo infoBean = UserInfo.getInfo(jsonObject.optJSONObject("data").optJSONObject("userInfo"));
                    //更新数据库
                    DbManager db = DatabaseHolder.getDatabase();
                    if (db != null) {
                        db.dropTable(UserInfo.class);
                        db.saveOrUpdate(infoBean);
                        // Dispatch and broadcast run only when a database exists. With a null
                        // database the user is neither stored nor announced, but the flow still
                        // goes on to requestSdkToken.
                        StateNotifier.getInstance().dispatch(infoBean);
                        CommonUtils.sendLoginStateBroadcast();
                    }
                    if (jumpComment == 1) {
                        commentCallback.onLoginSuccess();
                    }
                    // requestSdkToken either sends the sdk token request or, outside sdk mode,
                    // finishes the screen.
                    requestSdkToken();
                }else{
                    CommonUtils.showToast("注册失败："+jsonObject.optString("msg"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestTag.equals("getSdkToken")){
            try {
                JSONObject rootObject = new JSONObject(response);
                int code = rootObject.optInt("code");
                String msg = rootObject.optString("msg");
                if(code==200){
                    // The opt accessors turn a missing string into "" and a missing number into 0
                    // in the bean. For example, absent expires_in gives expiresIn 0.
                    JSONObject userOb = rootObject.optJSONObject("data").optJSONObject("userInfo");
                    SdkUserInfoBean mSdkUserInfo = new SdkUserInfoBean();
                    mSdkUserInfo.sdkToken = userOb.optString("token");
                    mSdkUserInfo.username = userOb.optString("username");
                    mSdkUserInfo.nickname = userOb.optString("nickname");
                    mSdkUserInfo.portrait = userOb.optString("portrait");
                    mSdkUserInfo.idcard = userOb.optString("idcard");
                    mSdkUserInfo.mobile = userOb.optString("mobile");
                    mSdkUserInfo.score = userOb.optInt("score");
                    mSdkUserInfo.realname = userOb.optString("realname");
                    mSdkUserInfo.email = userOb.optString("email");
                    mSdkUserInfo.expiresIn = userOb.optInt("expires_in");
                    mSdkUserInfo.gameId = userOb.optInt("game_id");
                    mSdkUserInfo.gameIcon = userOb.optString("game_icon");

                    // A 200 reply forwards the bean together with code and msg. Any other code is
                    // sent as an error instead. The screen finishes in both cases.
                    AuthUtils.sendAuthorizationResult(this,userPackageName,mSdkUserInfo,code,msg);
                    finish();
                }else{
                    AuthUtils.sendAuthorizationError(this,userPackageName,code,msg);
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(requestTag.equals("getGenerateUsername")){
            CommonUtils.logDebug("AccountRegisterActivity", "大号生成："+response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                if(code == 200){
                    // On code 200 the data string becomes the username, and any other code clears
                    // the field. setText also fires the TextWatchers on edtUser, such as the
                    // RepwdWatcher added in onCreate.
                    String msg = jsonObject.optString("data");
                    edtUser.setText(msg);
                }else{
                    edtUser.setText("");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * In sdk mode it posts game_id, the stored user's token, sdkSign as accesskey and the type to
     * SDK_TOKEN, tagged getSdkToken. If AuthUtils.getUser returns null, nothing is sent and the
     * screen stays open. Outside sdk mode it simply finishes.
     */
    public final void requestSdkToken(){
        if("1".equals(sdkType)){
            UserInfo findFirstMoneyCard = AuthUtils.getUser();
            if(findFirstMoneyCard!=null){
                HashMap<String, String> maps = new HashMap<>();
                maps.put("game_id",sdkGameId);
                maps.put("token",findFirstMoneyCard.token);
                maps.put("accesskey",sdkSign);
                maps.put("type",sdkType);
                NetKit.post2(ApiUrls.SDK_TOKEN, this, maps, "getSdkToken");
            }
        }else{
            finish();
        }
    }

    @Override
    public final void onFailure(String result, String requestTag) {

    }

    @Override
    public final void onFinish2() {

    }
}
