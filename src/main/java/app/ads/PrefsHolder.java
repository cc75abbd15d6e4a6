/*
 * Static holder for the SharedPreferences written by saveSplashCash; assign it before use.
 */
package app.ads;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static SharedPreferences prefs;

    public PrefsHolder() {
    }
}
