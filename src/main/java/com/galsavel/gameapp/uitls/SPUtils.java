package com.galsavel.gameapp.uitls;

import android.content.Context;

import app.util2.PrefsStore;

/**
 * String settings kept in the app's preferences (PrefsStore).
 */
public final class SPUtils {

    /**
     * Whether the app has been opened before; unset or "0" means first opening.
     */
    public static final String IS_FIRST_OPEN = "is_first_open";

    private SPUtils() {
    }

    public static String getSp(Context context, String key, String defaultValue) {
        return new PrefsStore(context).prefs.getString(key, defaultValue);
    }

    public static void setSP(Context context, String key, String value) {
        new PrefsStore(context).prefs.edit().putString(key, value).apply();
    }
}
