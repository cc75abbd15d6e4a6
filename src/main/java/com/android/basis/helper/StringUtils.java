package com.android.basis.helper;

import java.util.List;

/**
 * Joins lists of strings into one form field.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The items joined with "," (e.g. uploaded screenshot URLs); "" for a null or empty list.
     */
    public static String joinList(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
