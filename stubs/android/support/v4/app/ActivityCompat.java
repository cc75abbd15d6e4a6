/*
 * Replacement for the old support library's ActivityCompat, which the served grantor 2.5 AAR's
 * PermissionActivity calls to ask for permissions. It hands the call to AndroidX's ActivityCompat,
 * as Jetifier would have rewritten it.
 */
package android.support.v4.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
