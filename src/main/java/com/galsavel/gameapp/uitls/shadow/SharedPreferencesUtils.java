/*
 * Wraps one app-private preferences file in static helpers that write typed values and read them
 * back with fixed defaults. initSharedPreferences has to run before any other method, because
 * every read and write goes through the static sp field, which stays null until then. Each setter
 * commits synchronously before returning. The getters return "", false, 0 or, for getBooleanDates
 * only, true when a key was never stored.
 */
package com.galsavel.gameapp.uitls.shadow;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SharedPreferencesUtils {

    /**
     * Shared by every method in the class; it is null until initSharedPreferences has run.
     */
    private static SharedPreferences sp;

    public static void initSharedPreferences(Context context) {
        // Calling this again replaces the reference with a handle to the same "yc_shared_data"
        // file.
        sp = context.getSharedPreferences("yc_shared_data", Context.MODE_PRIVATE);
    }

    /**
     * Key under which the download path is stored; getDownPath reads it.
     */
    public static final String DOWN_PATH_SHARED = "file_down_path";

    public static void setStringDate(String key, String date) {
        sp.edit().putString(key, date).commit();
    }

    public static void setBooleanDate(String key, boolean isfirst) {
        sp.edit().putBoolean(key, isfirst).commit();
    }

    public static void setBooleanDates(String key, boolean isfirst) {
        sp.edit().putBoolean(key, isfirst).commit();
    }

    public static void setIntDate(String key, int count) {
        sp.edit().putInt(key, count).commit();
    }

    public static void setAllDate(ArrayList<String> k, ArrayList<String> date) {

        // Pairs keys and values by index. For example, k=[a,b] and date=[1,2] store a->1 and b->2.
        // Extra values are ignored, and a shorter date list makes date.get throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < k.size(); i++) {
            sp.edit().putString(k.get(i), date.get(i)).commit();
        }
    }

    /**
     * 获取存入的信息
     */
    public static ArrayList<String> getAllDate(ArrayList<String> k) {
        // Results follow the order of the keys; a missing key yields "".
        ArrayList<String> strs = new ArrayList<>();
        for (String ks : k) {
            strs.add(sp.getString(ks, ""));
        }
        return strs;
    }

    /**
     * 获取存入的信息
     */
    public static String getStringDate(String key) {
        return sp.getString(key, "");
    }

    public static boolean getBooleanDate(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * 未存入时默认为 true
     */
    public static boolean getBooleanDates(String key) {
        // Same as getBooleanDate except for the true default.
        return sp.getBoolean(key, true);
    }

    public static int getIntDate(String key) {
        return sp.getInt(key, 0);
    }

    public static void setLongDate(String key, long date) {
        sp.edit().putLong(key, date).commit();
    }

    /**
     * 获取存入的信息
     */
    public static long getLongDate(String key) {
        return sp.getLong(key, 0l);
    }

    public static boolean getIsFirstDown(String k) {
        return sp.getBoolean(k, false);
    }

    public static void setIsFirstDown(String k, boolean a) {
        sp.edit().putBoolean(k, a).commit();
    }

    public static boolean getIsFirstDowns(String k) {
        return sp.getBoolean(k, false);
    }

    public static void setIsFirstDowns(String k, boolean a) {
        sp.edit().putBoolean(k, a).commit();
    }

    /**
     * 获取下载路径
     */
    public static String getDownPath() {
        // Returns "" when no path has been saved.
        return getStringDate(DOWN_PATH_SHARED);
    }
}
