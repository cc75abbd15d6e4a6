/*
 * Screen for following an official account, built on BaseTitleBarActivity. It supplies its layout,
 * a transparent title bar and a handler for the copy button through the base class's hooks. Its
 * request result callbacks are empty, so results passed to them change nothing here.
 */
package com.galsavel.gameapp.ui.activity.mine.banner;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import listeners.ViewClickListener;

public class OfficialAccountsActivity extends BaseTitleBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tv_copy)
    public TextView tv_copy;
    @BindView(R.id.tv_official_account)
    public TextView tv_official_account;

    @Override
    public int getLayout() {
        return R.layout.activity_official_accounts;
    }

    @Override
    public void initToolbar() {
        // Title reads "Follow the WeChat official account".
        setupTransparentTitleBar(mToolbar, "关注微信公众号");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // The copy tap is handled by ViewClickListener, given this activity and the value 10.
        tv_copy.setOnClickListener(new ViewClickListener(this,10));
    }

    @Override
    public void onSuccess2(String tag, String result) {
    }

    @Override
    public void onFailure(String tag, String msg) {
    }

    @Override
    public void onFinish2() {
    }
}
