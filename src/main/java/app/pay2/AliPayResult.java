/*
 * Copies the resultStatus, result and memo entries of a raw result map into fields, and toString
 * prints all three.
 */
package app.pay2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

public final class AliPayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, as does a missing key; keys other than these
        // three are ignored.
        if (rawResult == null) {
            return;
        }
        // Keys are compared with TextUtils.equals, so a null key in the map matches none of the
        // three and is skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AliPayResult{")
                .append("resultStatus='")
                .append(resultStatus)
                .append('\'')
                .append(", result='")
                .append(result)
                .append('\'')
                .append(", memo='")
                .append(memo)
                .append('\'')
                .append('}');
        return sb.toString();
    }
}
