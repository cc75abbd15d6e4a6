/*
 * Sends a prepared WeChat pay request through the given API object when run. Modes 0 and 1 send it
 * in the same way. Any other mode also logs the boolean that sendReq returns, at error level.
 */
package app.card;

import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WechatPayRunnable implements Runnable {
    public final int mode;
    public final IWXAPI api;
    public final PayReq request;
    
    public WechatPayRunnable(IWXAPI api, PayReq request, int mode) {
        this.mode = mode;
        this.api = api;
        this.request = request;
    }
    
    @Override
    public void run() {
        switch (mode) {
            case 0: // from MoneyCardActivity
                api.sendReq(request);
                break;
            case 1: // from MoneyCardRechargeActivity
                api.sendReq(request);
                break;
            default: // sends and logs the result
                Log.e("微信支付请求结果：", api.sendReq(request) + "");
                break;
        }
    }
}
