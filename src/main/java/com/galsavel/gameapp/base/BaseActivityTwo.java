/*
 * Sets up each screen in one fixed pass: it locks portrait, blocks screenshots, adapts density,
 * makes the status bar translucent with dark icons, registers the instance in a shared list,
 * inflates getLayout(), binds views, fetches the shared database, then calls initView,
 * initListener and initData in that order. onDestroy is final and removes the instance from the
 * list, so subclasses cannot skip that cleanup; the result callbacks are empty defaults to
 * override.
 */
package com.galsavel.gameapp.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.util.LinkedList;

import org.xutils.DbManager;

import app.util2.DatabaseHolder;
import app.util2.CommonUtils;

import callback.PageLifecycle;
import callback.ResultCallback;

public abstract class BaseActivityTwo extends AppCompatActivity implements
        PageLifecycle, ResultCallback {

    public BaseActivityTwo activity;

    /**
     * 已创建的页面
     */
    public static final LinkedList activityStack = new LinkedList();

    public DbManager db;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置屏幕为竖直
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        activity = this;
        // 间距适配
        CommonUtils.adaptScreenDensity(this, "width");
        CommonUtils.adaptScreenDensity(this, "height");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The list is static and shared by all instances, so adds and removes lock on it.
        synchronized (activityStack) {
            activityStack.add(this);
        }
        //初始化layout
        setContentView(getLayout());
        // Binding must follow setContentView, because the bound views exist only after the layout
        // is inflated.
        ButterKnife.bind(this);
        // The database is assigned before the init hooks, so initView, initListener and initData
        // can already use db.
        db = DatabaseHolder.getDatabase();
        // 初始化组件
        initView();
        // 加载活动的监听器
        initListener();
        // 数据的填充
        initData();
    }

    /**
     * 钩子方法
     */
    @Override
    public void onSuccess2(String code, String json) {
    }

    @Override
    public void onFinish2() {
    }

    @Override
    public final void onDestroy() {
        synchronized (activityStack) {
            activityStack.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String code, String json) {
    }

}
