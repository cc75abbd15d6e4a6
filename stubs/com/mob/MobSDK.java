/*
 * Stand-in for MobSDK (Mob's service can't be reached from this build): submitting the privacy
 * grant to Mob is reported to the callback as failed, on the main thread.
 */
package com.mob;

import android.os.Handler;
import android.os.Looper;

public final class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(
                    new IllegalStateException("MobSDK is not available in this build")));
        }
    }
}
