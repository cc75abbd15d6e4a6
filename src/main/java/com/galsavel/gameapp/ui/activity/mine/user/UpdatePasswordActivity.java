/*
 * Account-security screen: it shows a change-password entry, reloads the user's details each time
 * it resumes, and closes itself when a PasswordChangedEvent arrives. The detail request goes
 * through the separate userInfoCallback tagged "getUserInfo", while the activity's own
 * ResultCallback methods are empty. Without a logged-in user, onResume opens LoginVerActivity
 * instead of sending the request. Tapping the entry opens EditPasswordActivity through a throttled
 * listener.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.ThrottledClickListener;

import model.UserInfo;

import callback.ResultCallback;

import app.model2.PasswordChangedEvent;

import org.greenrobot.eventbus.Subscribe;

public class UpdatePasswordActivity extends BaseTitleBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.layout_change_password)
    public LinearLayout layoutChangePassword;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Handles only replies tagged "getUserInfo"; failures and finish are ignored.
     */
    public ResultCallback userInfoCallback=new ResultCallback() {
        @Override
        public void onSuccess2(String result, String tag) {
            if (tag.equals("getUserInfo")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The raw code is passed through ErrorCodeHandler.handleCode first, and only
                    // its return value is compared with 200.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    String msg = jsonObject.optString("msg");

                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String userAli = data.optString("userali");
                        String money = data.optString("money");
                        String realName = data.optString("realname");
                        String payPass = data.optString("paypassword");
                        String mobile = data.optString("mobile");
                    } else {
                        // For any other handled code, the server's msg is shown as a toast.
                        CommonUtils.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(String error, String tag) {

        }

        @Override
        public void onFinish2() {

        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_update_password;
    }
    @Override
    public void initView() {
        // Adds this screen to AppManager's activity list.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.update_password);
    }

    @Override
    public void onSuccess2(String value, String tag) {

    }

    /**
     * Runs on every resume, not just on first display, so the details are fetched again after
     * returning from EditPasswordActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo user=AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> param = new HashMap<>();
            // The token is taken from the user that AuthUtils.getUser returns.
            param.put("token", user.token);
            NetKit.post2(ApiUrls.USER_DETAILS, userInfoCallback, param, "getUserInfo");
        }else {
            // With no stored user, the login screen is started on top of this one.
            Intent intent = new Intent(this, LoginVerActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Finishes as soon as any non-null PasswordChangedEvent is delivered, so the screen does not
     * stay behind after a successful change.
     */
    @Subscribe
    public void onChangePassword(PasswordChangedEvent event) {
        if (event!=null){
            finish();
        }

    }

    /**
     * Returns true, marking this screen as one that takes EventBus events such as
     * PasswordChangedEvent.
     */
    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        // ThrottledClickListener splits taps into valid and rapid; rapid repeats are dropped
        // because onRapidClick is empty, which keeps a double tap from opening
        // EditPasswordActivity twice.
        layoutChangePassword.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                startActivity(new Intent(UpdatePasswordActivity.this,EditPasswordActivity.class));
            }

            @Override
            public void onRapidClick() {

            }
        });
    }

    @Override
    public void onFinish2() {

    }

    @Override
    public void onFailure(String error, String tag) {

    }


}
