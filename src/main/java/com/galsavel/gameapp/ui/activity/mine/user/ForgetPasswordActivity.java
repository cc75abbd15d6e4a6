/*
 * Sets up the forgotten-password screen. It inflates the layout, binds its views, fits the title
 * bar under the status bar, sets the title, and wires the back icon. On a fresh start only, it
 * puts the code-step fragment into the frame layout.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.mine.user.fragment.ForgetPasswordVerCodeFragment;

import app.userinfo.ForgetPasswordBackListener;
import app.util2.StatusBarUtils;

/**
 * Resetting a forgotten password: ForgetPasswordVerCodeFragment (phone and SMS code) in
 * forget_password_frame_layout, which hands on to ForgetPasswordSubmitFragment (the new password).
 */
public class ForgetPasswordActivity extends BaseActivity {
    public LinearLayout titleBar;
    public ImageView back;
    public TextView title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Called after setContentView, since ButterKnife binds against the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, titleBar);
        title.setText("忘记密码");
        back.setOnClickListener(new ForgetPasswordBackListener(this));
        // After recreation, the fragment manager restores the fragment it held; running replace
        // again would discard it and restart the user at the code step.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.forget_password_frame_layout, new ForgetPasswordVerCodeFragment())
                    .commit();
        }
    }
}
