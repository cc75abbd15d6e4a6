/*
 * Reads and writes integers in the private SharedPreferences file named galsavelAPP.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

//SharedPreferences工具类
public final class PrefsStore {
    public SharedPreferences prefs = null;
    public PrefsStore(Context context) {
        try {
            prefs = context.getSharedPreferences("galsavelAPP", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final int readInt(String key) {
        // A key that was never written reads as 0.
        return prefs.getInt(key, 0);
    }
    public final boolean writeInt(String key, int value) {
        // commit writes synchronously and returns whether the write succeeded.
        return prefs.edit().putInt(key, value).commit();
    }
}
