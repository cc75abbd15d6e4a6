/*
 * Checks runtime permissions and passes request results to registered callbacks. Registration
 * always goes to the shared Holder.INSTANCE, so only that instance's callback set receives
 * observers. Results reach dispatchResult through onPermissionResults, which takes a
 * permission-to-granted map, or through OpenSettingsListener when the permissions are already
 * held. showPermissionDialog connects the two listener classes: cancel goes to a caller-supplied
 * consumer and the other button leads to settings. Dispatch is all-or-nothing: callbacks get
 * onGranted only when every requested permission was granted, and otherwise onDenied with just the
 * denied names.
 */
package permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 权限工具类
 *
 */

public final class PermissionManager {

    public interface PermissionCallback {
        void onGranted();
        void onDenied(@NonNull List<String> deniedPermissions);
    }

    /**
     * The nested holder class creates INSTANCE when Holder is first used, with thread-safe
     * initialisation from class loading.
     */
    public static final class Holder {
        public static final PermissionManager INSTANCE = new PermissionManager();
    }

    /**
     * Copy-on-write iteration lets a callback unregister itself during dispatch without a
     * ConcurrentModificationException; being a set, it also ignores duplicate registrations.
     */
    public final CopyOnWriteArraySet<PermissionCallback> callbacks = new CopyOnWriteArraySet<>();

    public boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        return hasAllPermissions(context, Arrays.asList(permissions));
    }

    /**
     * Returns the answer for the first entry only, or false for an empty list.
     */
    public boolean shouldShowRationale(FragmentActivity activity, @NonNull List<String> deniedPermissions) {
        // 只检查第一个权限
        for (String permission : deniedPermissions) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return false;
    }

    /**
     * Example: {CAMERA=true, RECORD_AUDIO=false} dispatches denied with [RECORD_AUDIO]. An empty
     * map counts as all granted, and a null value throws when it is unboxed.
     */
    public void onPermissionResults(@NonNull Map<String, Boolean> results) {
        ArrayList<String> granteds = new ArrayList<>();
        ArrayList<String> denieds = new ArrayList<>();
        for (Map.Entry<String, Boolean> result : results.entrySet()) {
            if (result.getValue()) {
                granteds.add(result.getKey());
            } else {
                denieds.add(result.getKey());
            }
        }
        if (results.size() == granteds.size()) {
            dispatchResult(true, granteds);
        } else {
            dispatchResult(false, denieds);
        }
    }

    /**
     * Objects that don't implement PermissionCallback are silently ignored.
     */
    public void register(Object observer) {
        // 回调统一登记在单例上
        if (observer instanceof PermissionCallback) {
            Holder.INSTANCE.callbacks.add((PermissionCallback) observer);
        }
    }

    public void unregister(Object observer) {
        if (observer instanceof PermissionCallback) {
            Holder.INSTANCE.callbacks.remove(observer);
        }
    }

    public boolean hasAllPermissions(@NonNull Context context, @NonNull List<String> permissions) {
        // Before Android 6.0, permissions are granted at install, so the method reports them as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty list returns true; the loop stops at the first permission not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each callback receives the same outcome; the permission list is passed only on denial.
     */
    public void dispatchResult(boolean granted, List<String> permissions) {
        for (PermissionCallback item : callbacks) {
            if (granted) {
                item.onGranted();
            } else {
                item.onDenied(permissions);
            }
        }
    }

    /**
     * Because the dialog is not cancelable, it closes only through its buttons or their handlers.
     */
    public void showPermissionDialog(@NonNull FragmentActivity activity, @Nullable String message,
                                      List<String> permissions, Consumer<DialogInterface> consumer) {
        new AlertDialog.Builder(activity).setTitle("授权申请").setMessage(message).setCancelable(false)
            .setNegativeButton("取消", new CallbackDismissListener(consumer)).setPositiveButton("去设置", new OpenSettingsListener(this, activity, permissions)).show();
    }


}
