/*
 * Posts signed form parameters with xUtils and routes the response to a ResultCallback under a
 * caller-chosen tag. Each call's Cancelable is stored in pendingCalls under its tag. It is removed
 * on cancel, success or finish, and a later post with the same tag overwrites it. Before a
 * successful body reaches the callback, its code field is passed to ErrorCodeHandler.
 */
package network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import callback.ResultCallback;

public final class NetKit {

    /**
     * Maps each tag to the Cancelable of its latest request and is shared by post2 and every
     * callback.
     */
    public static HashMap pendingCalls = new HashMap();

    public static void post2(final String url, final ResultCallback callback, Map<String, String> map, final String tag) {
        // The signed map replaces the caller's map. A null or empty input yields an empty map, so
        // the body then carries no parameters.
        map = RequestSigner.signParams(map, tag);
        final RequestParams params = new RequestParams(url);
        // The cast relies on signParams returning a HashMap.
        HashMap hashMap = (HashMap) map;
        Iterator iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            CommonUtils.logInfo("NetKit--->" + tag, "请求参数：" + key + "=" + (String) hashMap.get(key));
            params.addBodyParameter(key, (String) hashMap.get(key));
        }
        CommonUtils.logInfo("HttpCom", "请求地址：" + url);

        Callback.Cancelable call = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public final void onCancelled(Callback.CancelledException e) {
                // Cancellation is reported through onFinish2, not onFailure.
                CommonUtils.logInfo("HttpCom", tag + ":onCancelled:" + e.getMessage().toString());
                if (callback != null) {
                    callback.onFinish2();
                }
                if (pendingCalls.get(tag) != null) {
                    pendingCalls.remove(tag);
                }
            }

            @Override
            public final void onError(Throwable e, boolean z) {
                CommonUtils.logInfo("HttpCom", tag + ":" + e.toString());
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onFailure(e.toString(), tag);
                }
            }

            @Override
            public final void onFinished() {
                if (pendingCalls.get(tag) != null) {
                    pendingCalls.remove(tag);
                }
            }

            @Override
            public final void onSuccess(String result) {
                CommonUtils.logDebug("HttpCom", tag + ":" + result.trim());
                try {
                    // A body that is not JSON is only logged and still reaches onSuccess2. optInt
                    // gives 0 when code is absent.
                    ErrorCodeHandler.handleCode(new JSONObject(result).optInt("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess2(result, tag);
                }
                if (pendingCalls.get(tag) != null) {
                    pendingCalls.remove(tag);
                }
            }
        });

        // Stores the handle under the tag, replacing any earlier handle with the same tag.
        pendingCalls.put(tag, call);
    }

}
