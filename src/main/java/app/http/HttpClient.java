/*
 * Runs POST requests on background threads and delivers their results through one shared Handler:
 * send lazily creates the singleton and starts an HttpRequestThread, which reports back via
 * postMessage, and handleMessage then calls the callback. The no-argument Handler binds to the
 * Looper of the thread that first calls send, so that thread must have a Looper and callbacks run
 * on it.
 */
package app.http;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import app.ads.CommonUtils;

public final class HttpClient {
    public static HttpClient instance;

    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            // Senders pack the callback at index 0 and, for what 1, the body at index 1;
            // String.valueOf turns a null body into the text "null".
            Object[] obj = (Object[]) message.obj;
            HttpCallback callback = (HttpCallback) obj[0];

            switch (message.what) {
                case 1:
                    String result = String.valueOf(obj[1]);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                    break;
                case 2:
                    if (callback != null) {
                        callback.onFailure();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static void send(String url, HttpCallback callback, Map<String, String> params) {
        synchronized (HttpClient.class) {
            if (CommonUtils.isEmpty(instance)) {
                instance = new HttpClient();
            }
        }
        new HttpRequestThread(instance, params, url, callback).start();
    }

    public static void postMessage(Handler handler, int what, Object... obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }
}
