/*
 * Screen for entering a payment password into a custom digit input with a popup number keyboard.
 * onCreate binds the views, registers the activity with ActivityInjector, creates the keyboard
 * anchored to the window's decor view, and attaches the submit, focus, back and input-complete
 * listeners. It also reads the token, phoneCode and mobile extras into public fields that these
 * listeners, which all receive this activity, can reach. The keyboard opens the first time the
 * window gains focus, and onDestroy dismisses it and drops its references.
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

import java.util.ArrayList;

import app.util2.ActivityInjector;
import app.util2.NumberKeyboardPopup;
import app.util2.StatusBarUtils;

import app.wallet.listener.PasswordFocusListener2;
import app.wallet.listener.PasswordInputCompleteListener2;
import app.wallet.listener.PasswordSubmitListener;
import app.wallet.listener.SetPasswordBackListener;

/**
 * @description: 设置支付密码
 */
public class SetTwoPasswordActivity extends BaseActivity {
    /**
     * Becomes true when the window first gains focus and is never reset.
     */
    public boolean windowFocused = false;
    @BindView(R.id.custom_input)
    public CustomPasswordInputView customInput;
    /**
     * Created in onCreate, so it is null before then; both later uses check for null first.
     */
    public NumberKeyboardPopup passwordHelper;
    /**
     * Copied from the launching intent, so it is null when the caller passes no "token" extra.
     */
    public String token;
    public String phoneCode;
    public String mobile;
    //================标题栏
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set_two_password);
        ButterKnife.bind(this);//这一步是必须执行的，不然植入的注解无效
        tvTableTitle.setText("设置支付密码");
        StatusBarUtils.fitStatusBar(this, statusBar);
        //======================================================注入======================================================
        ActivityInjector.getInstance().addActivity(this);
        //======================================================注入======================================================
        //======================================================设置密码自定义键盘======================================================
        passwordHelper = new NumberKeyboardPopup(SetTwoPasswordActivity.this, getWindow().getDecorView(), customInput);
        customInput.setOnClickListener(new PasswordSubmitListener(this));
        customInput.setOnFocusChangeListener(new PasswordFocusListener2(this));
        // getStringExtra returns null for any extra the caller did not supply.
        token = this.getIntent().getStringExtra("token");
        this.phoneCode = this.getIntent().getStringExtra("phoneCode");
        this.mobile = this.getIntent().getStringExtra("mobile");
        ivBack.setOnClickListener(new SetPasswordBackListener(this));
        customInput.setOnCompleteListener(new PasswordInputCompleteListener2(this));//有键盘输入，输入完成后
    }
    //========================================================================================set密码输入框活动========================================================================================
    //窗口焦点变化时显示键盘
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The window can gain and lose focus many times, for example around dialogs, so only the
        // first gain opens the keyboard.
        if (hasFocus && !windowFocused) {
            windowFocused = true;
            // showKeyboard runs only the first time the window gains focus.
            if (null != passwordHelper) {
                passwordHelper.showKeyboard();
            }
        }
    }
    @Override
    public void onDestroy() {
        // The popup is dismissed before its fields are cleared, so it is no longer showing when
        // its context and anchor are dropped.
        if (null != passwordHelper) {
            passwordHelper.dismiss();
            //释放键盘持有的引用
            passwordHelper.context = null;
            passwordHelper.anchorView = null;
            // The digit order list is emptied and then unlinked, so the popup keeps no key data
            // after the activity is gone.
            ArrayList keyList = passwordHelper.digitOrder;
            if (keyList != null) {
                keyList.clear();
                passwordHelper.digitOrder = null;
            }
        }
        // The superclass teardown runs only after the keyboard cleanup.
        super.onDestroy();
    }
    //========================================================================================set密码输入框活动========================================================================================
    
}
