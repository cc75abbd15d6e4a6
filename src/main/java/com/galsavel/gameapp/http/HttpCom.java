package com.galsavel.gameapp.http;

import com.galsavel.gameapp.callback.NetWorkCallback;

import java.util.Map;

import org.xutils.common.Callback;

import callback.ResultCallback;
import network.NetKit;

/**
 * The older client: posts the signed form through NetKit and hands the answer to a
 * NetWorkCallback, on the main thread.
 */
public final class HttpCom {

    public static void POST(String url, final NetWorkCallback callback, Map<String, String> params, final String tag) {
        NetKit.post2(url, new ResultCallback() {
            @Override
            public void onSuccess2(String result, String method) {
                callback.onSuccess(result, method);
            }

            @Override
            public void onFailure(String errorMsg, String method) {
                callback.onFailure(errorMsg, method);
            }

            @Override
            public void onFinish2() {
                // NetKit calls this only when the request was cancelled.
                callback.onCancelled(new Callback.CancelledException(tag), tag);
            }
        }, params, tag);
    }
}
