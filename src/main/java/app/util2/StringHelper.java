package app.util2;

import android.content.Intent;
import android.widget.EditText;

import java.util.HashMap;

/**
 * The app's shared string, map and intent helpers (code its build moved out of the callers'
 * methods): builders started with given text, request maps, an EditText's trimmed text, and the
 * debug log of a response.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** A builder holding text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder newBuilder(String first, int value, String last) {
        return new StringBuilder(first).append(value).append(last);
    }

    public static StringBuilder newBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The text typed in the field, without surrounding blanks. */
    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** A request map holding one entry. */
    public static HashMap<String, String> mapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A request map holding two entries. */
    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Puts the entry, then gives a new builder for the next value. */
    public static StringBuilder putAndStartBuilder(HashMap<String, String> map, String key, String value) {
        map.put(key, value);
        return new StringBuilder();
    }

    /** Puts the value (as text, followed by suffix) under key. */
    public static void putBuilt(StringBuilder builder, int value, String suffix, HashMap<String, String> map, String key) {
        map.put(key, builder.append(value).append(suffix).toString());
    }

    /** Puts the value (as text, followed by suffix) into the intent as a string extra under key. */
    public static Intent putExtraBuilt(StringBuilder builder, Object value, String suffix, Intent intent, String key) {
        return intent.putExtra(key, builder.append(value).append(suffix).toString());
    }

    /** Logs a response (message followed by its data) under tag. */
    public static void logResponse(String message, String data, String tag) {
        CommonUtils.logDebug(tag, message + data);
    }
}
