/*
 * Second step of setting a payment password. It receives the earlier entry, token, phoneCode and
 * mobile as intent extras and shows a custom number keyboard over the password input. Clicks,
 * focus and input completion on that input go to separate listener classes. The keyboard opens
 * whenever the window gains focus. payListener handles the "payPassword" reply; on success it
 * finishes every activity registered with ActivityInjector, which this one joins in onCreate, so
 * the whole flow closes together. onDestroy dismisses the keyboard and drops its references before
 * the activity is torn down.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.uitls.CustomPasswordInputView;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.NumberKeyboardPopup;
import app.util2.ActivityInjector;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import app.wallet.listener.ConfirmTwoPasswordBackHandler;
import app.wallet.listener.PasswordFocusListener;
import app.wallet.listener.PasswordInputCompleteListener;
import app.wallet.listener.ConfirmPayClickListener;

import callback.ResultCallback;

/**
 * 设置支付密码界面
 */
public class ConfirmTwoPasswordActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    public View statusBar;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    // 界面标题
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;

    @BindView(R.id.custom_input2)
    public CustomPasswordInputView customInput2; // 自定义支付密码

    /**
     * Created in onCreate with the decor view and customInput2; null before then.
     */
    public NumberKeyboardPopup passwordDialog; // 支付密码

    public String phoneCode;
    public String mobile;
    public String password;
    public String confirmPassword;
    public String token;

    public String tag = "ConfirmTwoPasswordActivity";

    /**
     * Holds the last value passed to onWindowFocusChanged; false until the window first gains
     * focus.
     */
    public boolean windowFocused = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_two_password);
        ButterKnife.bind(this);

        tvTableTitle.setText("设置支付密码");
        StatusBarUtils.fitStatusBar(this, statusBar);

        // Registering here lets ActivityInjector.finishAll close this screen together with the
        // rest of the flow after a successful save.
        ActivityInjector.getInstance().addActivity(this);

        // 自定义全局键盘
        passwordDialog = new NumberKeyboardPopup(this, getWindow().getDecorView(), customInput2);

        // Extras are read once; any missing key leaves its field null.
        password = getIntent().getStringExtra("pas");
        token = getIntent().getStringExtra("token");
        phoneCode = getIntent().getStringExtra("phoneCode");
        mobile = getIntent().getStringExtra("mobile");

        ConfirmTwoPasswordBackHandler backHandler = new ConfirmTwoPasswordBackHandler(this);
        ivBack.setOnClickListener(backHandler);

        // Three separate listener objects each receive this activity; the click, focus and
        // completion handling for the password input lives in them.
        customInput2.setOnClickListener(new ConfirmPayClickListener(this));
        customInput2.setOnFocusChangeListener(new PasswordFocusListener(this));
        customInput2.setOnCompleteListener(new PasswordInputCompleteListener(this));
    }

    /**
     * 销毁数据进行回收处理
     */
    @Override
    public final void onDestroy() {
        // The popup is dismissed first; then its context, anchor view and digitOrder are cleared
        // so it no longer holds this activity or its views.
        if (passwordDialog != null) {
            passwordDialog.dismiss(); // 强制隐藏键盘
            passwordDialog.context = null;
            passwordDialog.anchorView = null;

            // digitOrder may already be null; otherwise it is emptied and then dropped.
            if (passwordDialog.digitOrder != null) {
                passwordDialog.digitOrder.clear();
                passwordDialog.digitOrder = null; // 释放资源
            }
        }

        super.onDestroy();
    }

    /**
     * 监听网络请求回调
     */
    public ResultCallback payListener = new ResultCallback() {

        @Override
        public void onSuccess2(String json, String type) {

            CommonUtils.logDebug(tag, json);

            try {
                // Only "payPassword" replies are handled; any other type is logged and ignored.
                if (type.equals("payPassword")) {
                    CommonUtils.logDebug(tag, "设置二级密码:" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    int err_code = jsonObject.optInt("code");
                    int errCode = ErrorCodeHandler.handleCode(err_code);
                    String msg = jsonObject.optString("msg");

                    // Success closes every registered activity, not just this one; on any other
                    // handled code the message is shown and the user stays on this screen.
                    if (errCode == 200) {

                        CommonUtils.showToast(msg);

                        // 关闭界面
                        ActivityInjector.getInstance().finishAll();
                    } else {
                        CommonUtils.showToast(msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String ex, String type) {

        }

        @Override
        public void onFinish2() {

        }
    };

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        windowFocused = hasFocus;

        // Showing on every focus gain reopens the keyboard each time the window regains focus, not
        // only on the first show.
        if (hasFocus && passwordDialog != null) {
            passwordDialog.showKeyboard();
        }
    }
}
