/*
 * Shows the stored user's account name, masked phone and masked real name before cancellation,
 * then leads on to ApplyAcDestoryActivity. initData reads the user from AuthUtils. When isNotEmpty
 * rejects it, the three text views keep their layout text.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;

import app.util2.AuthUtils;
import app.util2.StatusBarUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.UserInfo;

public class AccountDestoryActivity extends BaseActivityTwo {

    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.yc_account)
    public TextView yc_account;
    @BindView(R.id.yc_phone)
    public TextView yc_phone;
    @BindView(R.id.yc_identify)
    public TextView yc_identify;
    @BindView(R.id.yc_account_cancellation)
    public TextView yc_cancellation;

    public UserInfo userInfo;

    @Override
    public final int getLayout() {
        return R.layout.activity_account_destory;
    }

    @Override
    public final void initData() {
        userInfo = AuthUtils.getUser();
        if (OtherUtils.isNotEmpty(userInfo)) {
            yc_account.setText(userInfo.username);
            yc_phone.setText(OtherUtils.bandPhone(userInfo.mobile));
            String name = userInfo.realname;
            // A blank name and the literal placeholder "未实名" both show the placeholder.
            if (TextUtils.isEmpty(name) || name.equals("未实名")){
                yc_identify.setText("未实名");
            } else {
                // 仅显示实名的最后一个字
                StringBuilder renStringBuilder = new StringBuilder();
                // Appends one * for each character except the last. A three-character name shows
                // as "**" plus its last character, and a one-character name is shown unmasked.
                for (int i = 0; i < name.length() - 1; i++) {
                    renStringBuilder.append("*");
                }
                renStringBuilder.append(name.substring(name.length() - 1));
                yc_identify.setText(renStringBuilder.toString());
            }
        }
    }

    @Override
    public final void initListener() {
        ivBack.setOnClickListener(v -> finish());
        yc_cancellation.setOnClickListener(v -> {
            // This screen finishes as the apply screen opens, so going back from there skips it.
            startActivity(new Intent(AccountDestoryActivity.this, ApplyAcDestoryActivity.class));
            finish();
        });
    }

    @Override
    public final void initView() {
        tvTableTitle.setText("账号注销");
        StatusBarUtils.fitStatusBar(this, statusBar);
    }

    @Override
    public final void onSuccess2(String content, String from) {

    }

    @Override
    public final void onFailure(String msg, String tag) {

    }

    @Override
    public final void onFinish2() {

    }
}
