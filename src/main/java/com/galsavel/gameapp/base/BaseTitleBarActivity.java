/*
 * Title-bar activity base. onCreate locks portrait and blocks screenshots, then runs init(). init
 * calls setupLayout, initToolbar, initView, initData and initListener in that order. setupLayout
 * inflates the layout, binds views, styles the status bar, and passes the intent's "bundle" extra
 * to handleIntentBundle before any other hook. The helper methods install a toolbar as the action
 * bar, with a back icon and a custom centred title. Pressing home finishes the screen. Only
 * CommentInfoListActivity registers with EventBus, in onStart, and unregisters in onDestroy.
 */
package com.galsavel.gameapp.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.share.WithdrawalActivity;

import statusbar.BarMetrics;
import statusbar.StatusBarManager;

import app.util2.CommonUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseTitleBarActivity extends BaseActivity implements
        ResultCallback {

    /**
     * Set in setupLayout and unbound in onDestroy, so bound views are released when the screen
     * dies.
     */
    public Unbinder butterKnifeUnbinder;

    public abstract int getLayout();

    public abstract void initToolbar();

    public abstract void initView();

    public void initListener() {
    }

    public void initData() {
    }

    public String tag = getClass().getName();

    public BaseTitleBarActivity activity;

    public BaseTitleBarActivity self;

    /**
     * Unlike BaseActivityTwo, data is loaded before listeners are attached here.
     */
    public void init() {
        setupLayout();
        initToolbar();
        initView();
        initData();
        initListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置屏幕为竖直
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        activity = this;
        // Both references are nulled again in onDestroy.
        self = this;
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Decides which subclasses use the event bus; onStart and onDestroy consult it, so both sides
     * stay paired.
     */
    public boolean needsEventBus() {
        return this instanceof CommentInfoListActivity;
    }

    @Override
    public void onDestroy() {
        // 销毁
        if (needsEventBus()) {
            try {
                if ( EventBus.getDefault().isRegistered(this)) {
                    CommonUtils.logDebug(tag, "event bus 销毁");
                    EventBus.getDefault().unregister(this);
                }
            } catch (Exception e) {
                CommonUtils.logDebug(tag, e.getMessage());
            }
        }
        // Unbinder.EMPTY means nothing was bound and needs no unbind.
        if ((butterKnifeUnbinder != null)
                && (butterKnifeUnbinder != Unbinder.EMPTY)) {
            butterKnifeUnbinder.unbind();
        }
        butterKnifeUnbinder = null;
        if (activity != null) {
            activity = null;
        }
        if (self != null) {
            self = null;
        }
        // Subclass state is released before the framework teardown runs.
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (needsEventBus()) {
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    CommonUtils.logDebug(tag, "event bus 没有注册 现在注册");
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                CommonUtils.logDebug(tag, e.getMessage());
            }
        }
    }

    public final void setupLayout() {
        // A layout id of zero or less skips inflation; binding then runs against whatever content
        // view is already set.
        if (getLayout() > 0) {
            setContentView(getLayout());
        }
        butterKnifeUnbinder = ButterKnife.bind(this);
        // WithdrawalActivity opts out of status bar styling entirely; CommentInfoListActivity
        // below keeps light icons while all others get dark ones.
        if (!(this instanceof WithdrawalActivity)) {
            StatusBarManager statusBar = StatusBarManager.with(this);
            statusBar.setDarkFont(!(this instanceof CommentInfoListActivity));
            statusBar.apply();
            View[] views = {findViewById(R.id.toolbar)};
            StatusBarManager.setTitleBar(this, new BarMetrics(this).statusBarHeight, views);
        }
        // getBundleExtra returns null when the intent has no "bundle" extra, hence the @Nullable
        // parameter. It runs before initToolbar, so subclasses can read extras before building
        // views.
        handleIntentBundle(getIntent().getBundleExtra("bundle"));
    }

    public void handleIntentBundle(@Nullable final Bundle bundle) {

    }

    // 设置Title的内容
    public final void setTitleBarWithResource(Toolbar toolbar, @StringRes int resId) {
        setupTitleBar(toolbar, getString(resId));
    }

    // 设置Title的内容
    public final void setupTitleBar(Toolbar toolbar, String title) {
        // Returns without touching the action bar when OtherUtils.isEmpty reports the toolbar as
        // empty, such as a layout lacking it.
        if (OtherUtils.isEmpty(toolbar)) {
            return;
        }
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The built-in title is blanked because the text goes into the custom R.id.toolbar_title
        // view instead.
        toolbar.setTitle("");
        // The toolbar must become the support action bar before getSupportActionBar can enable the
        // up arrow.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // An empty or null title leaves the toolbar_title view's existing text untouched.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in the title-bar helpers arrives as android.R.id.home and
            // simply finishes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same as setupTitleBar but with a transparent background, and without the empty-toolbar
     * guard, so the toolbar must be non-null.
     */
    public final void setupTransparentTitleBar(Toolbar toolbar, String title) {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }
    }

    @Override
    public void onSuccess2(String tagName, String jsonObject) {

    }

    @Override
    public void onFailure(String tagName, String jsonObject) {

    }

    @Override
    public void onFinish2() {

    }

}
