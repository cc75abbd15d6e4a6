/*
 * Handler that holds its owner through a WeakReference and forwards each message to the callback
 * together with that owner. Messages are dropped once the owner has been collected, so pending
 * messages do not keep the owner alive.
 */
package com.galsavel.gameapp.uitls;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * WeakHandler 弱引用
 */

public class WeakHandler<T> extends Handler {
    private WeakReference<T> tWeakReference;
    private HMsgCallback callback;

    public WeakHandler(T t, HMsgCallback callback) {
        tWeakReference = new WeakReference<T>(t);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t = tWeakReference.get();
        if (null != t) {
            callback.onMessage(t, msg);
        }
    }

    /**
     * 消息回调
     *
     * @param <T>
     */
    public interface HMsgCallback<T> {
        /**
         * 处理消息
         *
         * @param msg
         */
        void onMessage(T t, Message msg);


    }
}
