/*
 * Base fragment whose onCreate (final) caches the host activity and shared database. onCreateView
 * inflates getLayout(), binds views, then runs initView, initListener and initData. Event-bus
 * handling is limited to CommentFragment instances: they register in onStart and unregister in
 * onDestroyView. A fragment coming back from the back stack gets a new view and a new onStart, so
 * it registers again. onDestroy drops the cached references.
 */
package com.galsavel.gameapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.ui.activity.comment.fragment.CommentFragment;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;

import app.util2.DatabaseHolder;
import app.util2.CommonUtils;

import callback.PageLifecycle;
import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements PageLifecycle, ResultCallback {

    public String tag = getClass().getName();

    public Unbinder unbinder;

    public FragmentActivity activity;

    public DbManager db;

    public View rootView;

    /**
     * 重写函数：作用activity绑定fragment时候的运行命令
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        db = DatabaseHolder.getDatabase();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root ignores the container's layout parameters, so the root view's
        // layout_ attributes are not applied against it.
        rootView = inflater.inflate(getLayout(), null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initListener();
        initData();
        return rootView;
    }

    /**
     * Clears the held references after the view is already gone; the null checks do not change the
     * outcome.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (db != null) {
            db = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is returned when there is nothing to bind, so it is skipped rather than
        // unbound.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            // A second unbind of the same binding throws IllegalStateException; it is logged here
            // instead of crashing teardown.
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                //业务自己记录错误日志
                LogUtil.w("onDestroyView: %s", e);
            }

        }
        // 评论页面需要处理事件总线
        if (this instanceof  CommentFragment) {
            try {
                if ( EventBus.getDefault().isRegistered(this)) {
                    CommonUtils.logDebug(tag, "event bus 没有注册 现在注册");
                    EventBus.getDefault().unregister(this);
                }
            } catch (Exception e) {
                try {
                    CommonUtils.logDebug(tag, e.getMessage());
                } catch (Exception e1) {
                    CommonUtils.logDebug(tag, e1.getMessage());
                }
            }

        }
    }

    @Override   
    public final void onStart() {
        super.onStart();
        // 评论页面需要处理事件总线
        if (this instanceof  CommentFragment) {
            try {
                // The isRegistered check avoids double registration, which EventBus rejects, when
                // onStart runs again.
                if (!EventBus.getDefault().isRegistered(this)) {
                    CommonUtils.logDebug(tag, "event bus 销毁");
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                CommonUtils.logDebug(tag, e.getMessage());
            }

        }
    }

    /**
     * 钩子
     */
    @Override
    public void onSuccess2(String code, String json) {

    }

    @Override
    public void onFinish2() {

    }

    @Override
    public void onFailure(String code, String json) {

    }

}
