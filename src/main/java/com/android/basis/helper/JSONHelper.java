package com.android.basis.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Gson and org.json helpers for the app's JSON replies.
 */
public final class JSONHelper {

    private static final Gson GSON = new Gson();

    private static final Gson PRETTY_GSON = new GsonBuilder().setPrettyPrinting().create();

    private JSONHelper() {
    }

    /**
     * A JSON array as a list of cls; null for null or blank input.
     */
    public static <T> List<T> toList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T fromJson2(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * The object as indented JSON.
     */
    public static String toJson2(Object object) {
        return PRETTY_GSON.toJson(object);
    }

    /**
     * The value under key in a JSON object as text (nested objects and arrays as their JSON); ""
     * when the key is missing or the text isn't a JSON object.
     */
    public static String getJsonString(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    public static boolean isJsonObject(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }
}
