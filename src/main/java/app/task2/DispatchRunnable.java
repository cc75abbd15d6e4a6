/*
 * Runs one of four deferred jobs chosen by mode, on whatever thread executes it. The three Object
 * fields are cast differently for each mode. The jobs are: a download-ready callback, styling a
 * card's action button by slot limit, a PayTask payment whose result is posted to the main thread,
 * and building a PayReq from order JSON and sending it after a short delay. Callers must pair each
 * mode with matching argument types, or the casts throw ClassCastException.
 */
package app.task2;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galsavel.gameapp.download.adapter.DownloadViewHolder;
import com.galsavel.gameapp.download.callback.DownloadCallback;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardReceiveAdapter;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import app.http2.AppConfig;
import app.data.Slot;
import app.pay2.AliPayResult;
import app.pay2.WxPayManager;
import app.card.WechatPayRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several tasks, chosen by {@code mode}. */
public final class DispatchRunnable implements Runnable {
    /**
     * 0 runs the download callback, 1 styles the button, 2 runs the PayTask payment, and any other
     * value builds a payment from order JSON.
     */
    public final int mode;
    /**
     * These three fields change meaning with mode; in the last case receiver is the JSON string
     * and data is the result listener.
     */
    public final Object receiver;
    public final Object target;
    public final Object data;

    public DispatchRunnable(Object receiver, Object target, Object data, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 forwards the callback, the holder and the File unchanged to the static
                // onFileReady.
                DownloadCallback.onFileReady((DownloadCallback) this.receiver, (DownloadViewHolder) this.target, (File) this.data);
                return;
            case 1:
                MoneyCardReceiveAdapter owner = (MoneyCardReceiveAdapter) this.receiver;
                MoneyCardReceiveAdapter.ViewHolder viewHolder = (MoneyCardReceiveAdapter.ViewHolder) this.target;
                Slot slot = (Slot) this.data;
                Objects.requireNonNull(owner);
                // The corner size is half the view's height, so the short ends become full
                // half-circles; for example, height 80 gives radius 40. A view not yet laid out
                // has height 0 and gets square corners.
                int height = viewHolder.action.getHeight() / 2;
                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes((float) height).build());
                // slot.limit picks the style: 1 and 2 get a solid tint with no stroke, while 4 and
                // every other value get tint -1 with a 2px stroke in one of two colours.
                int type = slot.limit;
                if (type != 1) {
                    if (type != 2) {
                        if (type != 4) {
                            materialShapeDrawable.setTint(-1);
                            materialShapeDrawable.setStroke(2.0f, Color.parseColor("#979797"));
                        } else {
                            materialShapeDrawable.setTint(-1);
                            materialShapeDrawable.setStroke(2.0f, Color.parseColor("#FFB500"));
                        }
                    } else {
                        materialShapeDrawable.setTint(Color.parseColor("#0FC8C8"));
                        materialShapeDrawable.setStroke(0.0f, 0);
                    }
                } else {
                    materialShapeDrawable.setTint(Color.parseColor("#D0D0D0"));
                    materialShapeDrawable.setStroke(0.0f, 0);
                }
                viewHolder.action.setBackground(materialShapeDrawable);
                return;
            case 2:
                WxPayManager wxPayManager = (WxPayManager) this.receiver;
                FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                String str = (String) this.data;
                Objects.requireNonNull(wxPayManager);
                PayTask payTask = new PayTask(fragmentActivity);
                // The result map is wrapped in AliPayResult and posted through ArchTaskExecutor,
                // so TaskByKind (code 7) handles it on the main thread even when this runs on a
                // worker.
                Map<String, String> payV2 = payTask.payV2(str, true);
                AliPayResult aliPayResult = new AliPayResult(payV2);
                ArchTaskExecutor.getInstance().postToMainThread(new app.task2.TaskByKind(wxPayManager, aliPayResult, 7));
                return;
            default:
                String str2 = (String) this.receiver;
                Activity fragmentActivity2 = (FragmentActivity) this.target;
                WxPayManager.PayResultListener payResultListener = (WxPayManager.PayResultListener) this.data;
                try {
                    // optString turns missing keys into empty strings, so only malformed JSON
                    // reaches the catch below.
                    JSONObject jSONObject = new JSONObject(str2);
                    String optString = jSONObject.optString("appid");
                    PayReq payReq = new PayReq();
                    payReq.appId = optString;
                    payReq.partnerId = jSONObject.optString("partnerid");
                    payReq.prepayId = jSONObject.optString("prepayid");
                    payReq.packageValue = jSONObject.optString("package");
                    payReq.nonceStr = jSONObject.optString("noncestr");
                    payReq.timeStamp = jSONObject.optString("timestamp");
                    payReq.sign = jSONObject.optString("sign");
                    // The order's app id also overwrites the shared AppConfig.wechatAppId field
                    // before the request is sent.
                    AppConfig.wechatAppId = optString;
                    final IWXAPI createWXAPI = WXAPIFactory.createWXAPI(fragmentActivity2, optString);
                    // WechatPayRunnable (code 2) sends the request 200 ms later through the decor
                    // view's main-thread queue; the success path never calls payResultListener
                    // here.
                    fragmentActivity2.getWindow().getDecorView().postDelayed(new WechatPayRunnable(createWXAPI, payReq, 2), 200L);
                    return;
                } catch (JSONException e) {
                    Log.e("微信支付", "解析订单信息异常=" + e.getMessage());
                    // On bad JSON a present listener gets -1 and an error message; with a null
                    // listener the failure is only logged.
                    if (payResultListener != null) {
                        payResultListener.onPayResult(-1, "订单信息异常!");
                        return;
                    }
                    return;
                }
        }
    }
}
