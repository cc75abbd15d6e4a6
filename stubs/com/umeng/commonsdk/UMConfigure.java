/*
 * Stand-in for Umeng's UMConfigure (analytics): pre-initialisation does nothing and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
