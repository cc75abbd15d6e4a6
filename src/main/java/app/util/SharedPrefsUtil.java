package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Writes a batch of string values into a named SharedPreferences file.
 */
public final class SharedPrefsUtil {

    private SharedPrefsUtil() {
    }

    /**
     * Stores every entry of values in the preferences file name.
     */
    public static void saveMap(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
