/*
 * Process-wide singleton for WeChat pay. It holds a set of result listeners that notifyListeners
 * calls in turn and a LiveData slot for WeChat responses. It also checks whether the WeChat app is
 * installed, using the configured app id.
 */
package app.pay2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.CopyOnWriteArraySet;

import app.http2.AppConfig;
import app.util2.AppContextHolder;

public final class WxPayManager {
    /**
     * A copy-on-write set lets listeners be added or removed while notifyListeners iterates, and
     * adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<PayResultListener> listeners;
    public final MutableLiveData<BaseResp> wxResponse;
    public static volatile WxPayManager instance;

    public static WxPayManager getInstance() {
        // Double-checked locking: the volatile field makes sure other threads see a fully built
        // instance, and the lock stops two threads from creating one each.
        if (instance == null) {
            synchronized (WxPayManager.class) {
                if (instance == null) {
                    instance = new WxPayManager();
                }
            }
        }
        return instance;
    }

    public WxPayManager() {
        wxResponse = new MutableLiveData<>();
        listeners = new CopyOnWriteArraySet<>();
    }

    public interface PayResultListener {
        void onPayResult(int errCode, String message);
    }

    /**
     * Each registered listener gets the same errCode and message, called in turn on the caller's
     * thread.
     */
    public final void notifyListeners(int payType, int errCode, String message) {
        for (PayResultListener listener : listeners) {
            listener.onPayResult(errCode, message);
        }
    }

    public final boolean isWxAppInstalled() {
        Context context = AppContextHolder.getAppContext();
        String wxAppId = AppConfig.wechatAppId;
        // Builds a fresh IWXAPI from the application context and configured app id on every check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        return api.isWXAppInstalled();
    }
}
