/*
 * Handles the pay-configuration response by refilling the shared PayItemCache.items list. It reads
 * the data object and takes its configDataArr entries, or, if that array is missing or empty, its
 * notActivity entries. Each entry is converted with PayConfigBean.fromJson, and one extra
 * user-defined entry is appended at the end. Failure and finish do nothing, so a failed request
 * leaves the cache as it was.
 */
package app.util2;

import callback.ResultCallback;
import model.PayConfigBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayConfigCallback implements ResultCallback {
    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onSuccess2(String response, String responseString) {
        try {
            CommonUtils.logDebug("PayConfigUtils", "onSuccess:" + response);
            JSONObject jsonObject = (new JSONObject(response)).optJSONObject("data");
            JSONArray jsonArray = jsonObject.optJSONArray("configDataArr");
            PayConfigBean bean;
            int i;
            // The list is cleared only after the response has parsed as JSON, so invalid JSON
            // leaves the old items in place.
            PayItemCache.items.clear();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (i = 0; i < jsonArray.length(); i++) {
                    bean = PayConfigBean.fromJson(jsonArray.optJSONObject(i));
                    PayItemCache.items.add(bean);
                }
            } else {
                JSONArray jsonArray2 = jsonObject.optJSONArray("notActivity");
                if (jsonArray2 != null && jsonArray2.length() > 0) {
                    for (i = 0; i < jsonArray2.length(); i++) {
                        bean = PayConfigBean.fromJson(jsonArray2.optJSONObject(i));
                        PayItemCache.items.add(bean);
                    }
                }
            }
            // This trailing entry has isUserDefine 1 and zero recharge and ids; it follows the
            // parsed items, so an empty response still yields one item.
            PayConfigBean bean2 = new PayConfigBean();
            bean2.isUserDefine = 1;
            bean2.recharge = 0;
            bean2.id = 0;
            bean2.appRechargeId = 0;
            PayItemCache.items.add(bean2);

        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String errorCode, String msg) {

    }

}
