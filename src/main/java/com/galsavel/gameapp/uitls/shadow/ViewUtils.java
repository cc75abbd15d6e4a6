/*
 * Finds views and resources either by numeric id or by a resource name resolved at runtime in the
 * app's own package. Name-based lookups go through getIdentifier, which yields 0 for a null
 * context or an empty name. The generic find methods cast without checking, so a wrong expected
 * type shows up as a ClassCastException at the call site.
 */
package com.galsavel.gameapp.uitls.shadow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class ViewUtils {

    @SuppressWarnings("unchecked")
    public static <T> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T> T find(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T> T find(Activity activity, String type,
                                      String resIdName) {
        // type is the resource type, such as "id"; an unresolved name gives 0, and findViewById(0)
        // finds no view.
        int cId = getIdByName(activity, type, resIdName);
        return (T) activity.findViewById(cId);
    }

    @SuppressWarnings("unchecked")
    public static <T> T find(View view, String type, String resIdName) {
        int cId = getIdByName(view.getContext(), type, resIdName);
        return (T) view.findViewById(cId);
    }

    public static int getIdByName(Context context, String type, String resIdName) {
        int cId = getIdentifier(context, resIdName, type, context.getPackageName());
        return cId;
    }

    public static int getIdentifier(Context context, String name, String defType, String defPackage) {
        // A result of 0 means no resource matched the given name and type.
        return context != null && !TextUtils.isEmpty(name) ? context.getResources().getIdentifier(name, defType, defPackage) : 0;
    }

    public static int getId(Context context, String idName) {
        return getIdentifier(context, idName, "id", context.getPackageName());
    }

    public static String getString(Context context, String name) {
        int id = getIdentifier(context, name, "string", context.getPackageName());
        // Returns "" rather than calling getString(0), which would throw
        // Resources.NotFoundException.
        return id == 0 ? "" : context.getResources().getString(id);
    }

    public static int getDrawable(Context context, String idName) {
        // Returns a resource id, not a Drawable; 0 means not found, so callers must check before
        // using it.
        return getIdentifier(context, idName, "drawable", context.getPackageName());
    }

    public static int getLayout(Context context, String idName) {
        return getIdentifier(context, idName, "layout", context.getPackageName());
    }

    public static int getStyle(Context context, String idName) {
        return getIdentifier(context, idName, "style", context.getPackageName());
    }

    public static int getColor(Context context, String idName) {
        return getIdentifier(context, idName, "color", context.getPackageName());
    }
}
