/*
 * Shows a fixed confirmation screen after an account has been cancelled. It sets the title and a
 * fixed message, and both the back icon and the back-to-home button just finish it. It makes no
 * network requests, so initData and the three callback methods are empty.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;

import app.util2.StatusBarUtils;

public class AccDestorySuccessActivity extends BaseActivityTwo {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.success_descraption)
    public TextView descraption;
    @BindView(R.id.back_to_home)
    public TextView backHome;

    @Override
    public final int getLayout() {
        return R.layout.activity_account_drstory_success;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // Finishing returns to whatever activity is underneath, because the applying screen
        // finished itself when it opened this one.
        backHome.setOnClickListener(v -> finish());
    }

    @Override
    public final void initView() {
        tvTableTitle.setText("申请账号注销");
        descraption.setText("星河手游已将您账号注销完成，第三方权限已经释放，账号中的个人信息已经清空，再次登录时将会创建一个新的账号。");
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
