/*
 * Stand-in for an Alipay SDK internal holder (obfuscated name kept, as the app's copy
 * app/ui/loading/ActivityFinishTask names it): it holds the activity that the task finishes.
 */
package com.alipay.sdk.m.animation;

import android.app.Activity;

public final class d_2 {
    public final Activity a;

    public d_2(Activity activity) {
        this.a = activity;
    }
}
