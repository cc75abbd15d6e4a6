/*
 * Adds timestamp and appkey to the request parameters. Returns a new map holding them plus an MD5
 * sign computed over the secret, the values in key order, and the secret again.
 */
package network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.CommonUtils;

public final class RequestSigner {

    public static Map<String, String> signParams(Map<String, String> m, String tag) {

        HashMap<String, String> signMap = new HashMap<>();

        // Null or empty input returns an empty map with no timestamp, appkey or sign.
        if (m == null || m.size() < 1) {
            return signMap;
        }

        // These puts change the caller's map before it is copied.
        m.put("timestamp", "" + System.currentTimeMillis());

        m.put("appkey", "YOUR_APP_KEY");

        List<Map.Entry<String, String>> params = new ArrayList<>(m.entrySet());

        Collections.sort(params, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> obj1, Map.Entry<String, String> obj2) {
                return obj1.getKey().compareTo(obj2.getKey());
            }
        });

        // 生成签名
        String appSecret = "YOUR_APP_SECRET";
        CommonUtils.logDebug("RequestParamUtil", "----->  appsecret=***");
        StringBuilder signString = new StringBuilder(appSecret);

        // Only values enter the signature, taken in sorted key order. For {a:1} the order is a,
        // appkey, timestamp, giving secret + "1" + appkey value + timestamp + secret.
        for (Map.Entry<String, String> param : params) {
            signMap.put(param.getKey().trim(), param.getValue());
            signString.append(param.getValue());
        }
        signString.append(appSecret);
        String sign = CommonUtils.md5(signString.toString());
        signMap.put("sign", sign);

        // Every occurrence of the secret is masked in the logged string.
        CommonUtils.logWarning(tag + "----->sign=: " + signString.toString().replace(appSecret, "***"));
        CommonUtils.logWarning(tag + "----->MD5加密sign=: " + sign);

        return signMap;
    }
}
