/*
 * Every request goes through one lazily created instance. post and upload build xUtils
 * RequestParams from the URL and the signed form, and send calls the listener's onStart before
 * posting. Reply text goes to deliver, which turns the code/msg/data JSON into an ApiResponse for
 * onSuccess. Transport failures and unreadable replies reach onError as one of the NetworkErrors
 * values instead. A cancelled request gets no further call.
 */
package app.http2;

import java.io.File;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import app.error.NetworkErrors;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import network.ApiUrls;
import network.RequestSigner;

/**
 * Posts signed forms (and multipart uploads) to the backend through xUtils, which calls back on
 * the main thread. Answers are {"code", "msg", "data"}; the listener gets them as an ApiResponse.
 */
public final class HttpClient {

    private static HttpClient instance;

    /**
     * Synchronized so that simultaneous first calls still create a single instance.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void post(String url, Map<String, String> params, StringResponseListener listener) {
        send(buildParams(url, params), listener);
    }

    /**
     * Uploads images (avatar, screenshots) with the form; the answer's data lists their URLs.
     */
    public void upload(Map<String, String> params, List<File> files, StringResponseListener listener) {
        RequestParams requestParams = buildParams(ApiUrls.UPLOAD_IMAGE, params);
        requestParams.setMultipart(true);
        for (File file : files) {
            // Every file goes under the same form name "file", so the server receives repeated
            // parts.
            requestParams.addBodyParameter("file", file);
        }
        send(requestParams, listener);
    }

    private static RequestParams buildParams(String url, Map<String, String> params) {
        CommonUtils.logInfo("HttpClient", "请求地址：" + url);
        RequestParams requestParams = new RequestParams(url);
        // The signer works on a copy, so the caller's map is never handed to it.
        Map<String, String> signed = RequestSigner.signParams(new HashMap<>(params), "HttpClient");
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

    private static void send(RequestParams requestParams, final StringResponseListener listener) {
        // This is called before the request is queued, so a listener can show loading even when
        // the request fails at once.
        listener.onStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                deliver(result, listener);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CommonUtils.logInfo("HttpClient", ex.toString());
                // An exception thrown by the listener itself is not a failed request.
                if (!isOnCallback) {
                    // A ConnectException is reported as linkError; every other failure is reported
                    // as networkError.
                    listener.onError(ex instanceof ConnectException ? NetworkErrors.linkError : NetworkErrors.networkError);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static void deliver(String body, StringResponseListener listener) {
        ApiResponse response;
        try {
            JSONObject json = new JSONObject(body);
            // A reply without code reads as 0. The value passes through ErrorCodeHandler first,
            // and only 200 after that gets parsed.
            int code = ErrorCodeHandler.handleCode(json.optInt("code"));
            String data = json.optString("data");
            Object parsed = data;
            if (listener instanceof ParsingResponseListener) {
                // A parsing listener gets null for any other code, while a plain listener gets the
                // raw data text as parsed.
                parsed = code == 200 ? ((ParsingResponseListener) listener).parse(data) : null;
            }
            response = new ApiResponse(code, json.optString("msg"), data, parsed);
        } catch (Exception e) {
            // Malformed JSON or an exception from parse ends here, and onSuccess is not called.
            listener.onError(NetworkErrors.parseError);
            return;
        }
        // This call sits outside the try, so an exception thrown in onSuccess is not turned into
        // parseError.
        listener.onSuccess(response);
    }
}
