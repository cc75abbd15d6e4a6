/*
 * Fetches the list of money card products and creates payment orders for them. loadCards publishes
 * the product list together with a status message. requestPayment asks the server for an order
 * and, depending on the response, hands a WeChat PayReq, an Alipay order string or a third-party
 * result to the caller's PayCallback. Errors on both paths reach observers through messageLiveData
 * as a false flag with text.
 */
package com.galsavel.gameapp.ui.card;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.basis.helper.JSONHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import network.ApiUrls;
import network.NetKit;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.http2.ApiResponse;
import app.http2.AppConfig;
import app.http2.HttpClient;
import app.http2.ParsingResponseListener;

import app.data.ProductItem;
import app.error.ApiException;

import callback.ResultCallback;

public class MoneyCardViewModel extends ViewModel {
    /**
     * first is true only after a successful card load; second is the text to show.
     */
    public final MutableLiveData<Pair<Boolean, String>> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ProductItem>> cardListLiveData = new MutableLiveData<>();

    public final void loadCards() {
        HttpClient.getInstance().post(ApiUrls.cardList, Collections.emptyMap(), new ParsingResponseListener<List<ProductItem>>() {
            @Override
            public final void onSuccess(final ApiResponse<List<ProductItem>> response) {
                List<ProductItem> result = response.parsed;
                // Only code 200 publishes the list; any other code sends the no-data message and
                // leaves the previous list in place.
                if (response.getCode() == 200) {
                    messageLiveData.postValue(Pair.create(true, "数据成功"));
                    // setValue must run on the main thread and notifies observers at once, while
                    // the message above is posted, so the list reaches observers before the
                    // message.
                    cardListLiveData.setValue(result);
                } else {
                    messageLiveData.postValue(Pair.create(false, "暂无数据"));
                }
            }

            @Override
            public final List<ProductItem> parse(final String json) {
                return JSONHelper.toList(json, ProductItem.class);
            }

            @Override
            public final void onStart() {

            }

            @Override
            public final void onError(final ApiException exception) {
                messageLiveData.postValue(Pair.create(false, "获取数据失败"));
            }
        });
    }

    public final void requestPayment(String token, int payment, int productId, PayCallback callback) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("token", token);
        // payment 0 becomes wxpay; every other value, for example 2, becomes alipay.
        parameters.put("paycode", (payment == 0 ? "wxpay" : "alipay"));
        parameters.put("card_type", String.valueOf(productId));

        NetKit.post2(ApiUrls.cardPayment, new ResultCallback() {
            @Override
            public final void onSuccess2(final String response, final String url) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.optInt("code");
                    String resultMessage = jsonObject.optString("msg");

                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    if (200 == resultCode) {
                        // A missing is_third_party counts as false, so the name field then decides
                        // between WeChat and Alipay.
                        boolean thirdParty = jsonData.optBoolean("is_third_party", false);
                        if (!thirdParty) {
                            String name = jsonData.optString("name");
                            // Any name other than wxpay, including an empty one, takes the Alipay
                            // branch, where result is read as a plain order string.
                            if (name.equals("wxpay")) {
                                JSONObject jsonResult = jsonData.optJSONObject("result");
                                String appid = jsonResult.optString("appid");
                                String partnerid = jsonResult.optString("partnerid");    // 【注意】是partnerid不是partnerId
                                String timestamp = jsonResult.optString("timestamp");
                                String sign = jsonResult.optString("sign");
                                String noncestr = jsonResult.optString("noncestr");
                                String packageValue = jsonResult.optString("package");
                                String prepayid = jsonResult.optString("prepayid");
                                // The app id is also stored in the global AppConfig before the
                                // callback runs, so other code sees the id of the latest order.
                                AppConfig.wechatAppId = appid;

                                PayReq peq = new PayReq();
                                peq.appId = appid;
                                peq.partnerId = partnerid;
                                peq.prepayId = prepayid;
                                peq.packageValue = packageValue;
                                peq.nonceStr = noncestr;
                                peq.timeStamp = timestamp;
                                peq.sign = sign;

                                callback.onWeChatPayOrder(peq);
                            } else {
                                String orderStr = jsonData.optString("result");
                                callback.onAliPayOrder(orderStr);
                            }
                        } else {
                            String result = jsonData.optString("result");
                            callback.onThirdPartyPay(result);
                        }
                    } else {
                        messageLiveData.postValue(Pair.create(false, resultMessage));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(final String error, final String url) {
                // Transport failures are shown with the raw error text and a false flag.
                messageLiveData.postValue(Pair.create(false, error));

            }

            @Override
            public final void onFinish2() {

            }
        }, parameters, ApiUrls.cardPayment);
    }

    /**
     * Exactly one of these methods runs for each successful order response, chosen by
     * is_third_party and then by name.
     */
    public interface PayCallback {
        void onWeChatPayOrder(PayReq payReq);

        void onAliPayOrder(String url);

        void onThirdPartyPay(String result);
    }
}
