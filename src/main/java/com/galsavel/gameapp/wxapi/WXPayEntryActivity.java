/*
 * Receives WeChat Pay results through the WeChat Open SDK. The activity registers with
 * ActivityStack, creates an IWXAPI for the configured app id, and passes each launching intent to
 * it, which calls back onResp. onResp publishes the raw response to WxPayManager, notifies its
 * listeners, and then closes screens depending on the error code.
 */
package com.galsavel.gameapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.http2.AppConfig;
import app.pay2.WxPayManager;
import app.util2.ActivityStack;
import app.util2.CommonUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    public String logTag = "WXPayEntryActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(@NonNull BaseResp resp) {
        int result = resp.errCode;
        CommonUtils.logDebug(logTag, "返回码：" + result);
        WxPayManager.getInstance().wxResponse.setValue(resp);
        // Listeners receive 0 when errCode is 0 and -1 for every other code.
        if (resp.errCode == 0) {
            WxPayManager.getInstance().notifyListeners(0,0,"支付成功!");
        } else {
            WxPayManager.getInstance().notifyListeners(0,-1,"支付失败!");
        }
        // Codes other than these three leave the activity open and show no message.
        if (result == BaseResp.ErrCode.ERR_OK) {
            CommonUtils.logDebug(logTag, "支付成功~");
            // Success finishes all activities registered with ActivityStack, including this one,
            // since onCreate pushed it.
            ActivityStack.getInstance().finishAll();
        } else if (result == BaseResp.ErrCode.ERR_COMM) {
            CommonUtils.showToast("支付失败~");
            finish();
        } else if (result == BaseResp.ErrCode.ERR_USER_CANCEL) {
            CommonUtils.showToast("您已取消支付~");
            finish();
        }

    }
}
