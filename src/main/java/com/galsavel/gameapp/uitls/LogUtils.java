/*
 * Wraps android.util.Log so that every message goes out under the single tag DEFAULTTAG, prefixed
 * with the caller's tag and "---->", and is dropped when DEBUG is false.
 */
package com.galsavel.gameapp.uitls;

import android.util.Log;

public class LogUtils {
    /**
     * Public and mutable, so setting it false at run time silences all five levels.
     */
    public static boolean DEBUG = true;
    public static String DEFAULTTAG = "shadowTAG";

    public static void v(String Tag, String msg) { // 冗余信息
        if (DEBUG) {
            Log.v(DEFAULTTAG, Tag + "---->" + msg);
        }
    }

    public static void w(String Tag, String msg) { // 警告信息
        if (DEBUG)
            Log.w(DEFAULTTAG, Tag + "---->" + msg);
    }

    public static void d(String Tag, String msg) { // 调试信息
        if (DEBUG)
            Log.d(DEFAULTTAG, Tag + "---->" + msg);
    }

    public static void i(String Tag, String msg) { // 一般信息
        if (DEBUG)
            Log.i(DEFAULTTAG, Tag + "---->" + msg);
    }

    public static void e(String Tag, String msg) { // 错误信息
        if (DEBUG)
            Log.e(DEFAULTTAG, Tag + "---->" + msg);
    }
}
