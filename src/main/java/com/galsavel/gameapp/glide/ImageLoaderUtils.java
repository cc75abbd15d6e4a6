/*
 * Decides whether a Glide load may start for a context, returning false for an activity that is
 * finishing or destroyed, which Glide would reject.
 */
package com.galsavel.gameapp.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 处理页面销毁导致Glide加载报错问题
 */
public class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        // Activity is itself a ContextWrapper, so this test must come first.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one level of wrapping is unwrapped; application contexts and deeper wrappers
            // fall through to true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }
    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing() || activity.isDestroyed();
        }
    }
}
