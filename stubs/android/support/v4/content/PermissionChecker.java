/*
 * Replacement for the old support library's PermissionChecker, which the served grantor 2.5 AAR
 * (built against android.support, not AndroidX) calls from PermissionsUtil.hasPermission. It hands
 * the check to AndroidX's PermissionChecker, as Jetifier would have rewritten the call.
 */
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
