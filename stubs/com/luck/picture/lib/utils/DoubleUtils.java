/*
 * Replacement for PictureSelector's DoubleUtils: tells a click that comes within 800 ms of the
 * previous one (a double tap to be ignored).
 */
package com.luck.picture.lib.utils;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime = -TIME;

    private DoubleUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
