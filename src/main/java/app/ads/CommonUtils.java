/*
 * Null-and-blank checks that treat the text "null" as empty, plus a phone-number mask.
 */
package app.ads;

import android.text.TextUtils;

public final class CommonUtils {
    public static long lastTime;

    // Masks the middle digits of a phone number; unbound numbers get a placeholder text.
    public static String maskPhone(String str) {
        try {
            // Keeps the first three and the digits at index 7 to 10, so "12345678901" becomes
            // "123****8901"; input shorter than 11 characters throws, which is caught and returns
            // the input unchanged.
            return (!TextUtils.isEmpty(str) && !str.equals("未绑定")) ? str.substring(0, 3) + "****" + str.substring(7, 11) : "未绑定手机号";
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Uses String.valueOf, so null, "" and any object whose text is "null" count as empty; a
     * failing toString also counts as empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        try {
            String value = String.valueOf(obj);
            if (value.equals("null")) {
                return true;
            }
            return value.equals("");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * The inverse of isEmpty, except that a failing toString gives false here as well.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            String value = String.valueOf(obj);
            if (value.equals("null")) {
                return false;
            }
            return !value.equals("");
        } catch (Exception e) {
            return false;
        }
    }
}
