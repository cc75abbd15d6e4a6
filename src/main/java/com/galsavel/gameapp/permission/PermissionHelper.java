/*
 * Tracks runtime-permission state and passes grant or denial outcomes to registered listeners
 * through one shared instance. Callers register an OnPermissionCallbacks object and pass a
 * permission-to-result map into disposeGrantedResult. Each registered listener then receives
 * either the full granted list or just the refused names. hasPermissions and
 * checkPermissionPermanentlyDenied query the system. showAlert opens a blocking dialog: its
 * negative button leaves the app and kills the process, and its positive button either reports
 * success or opens this app's settings page, with the general settings screen as a fallback.
 */
package com.galsavel.gameapp.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 权限申请帮助
 */
public class PermissionHelper {

    /**
     * Listener set shared by all callers through the singleton. Iteration walks a snapshot, so a
     * listener may unregister itself inside a callback. Adding the same object twice keeps only
     * one entry.
     */
    private final CopyOnWriteArraySet<OnPermissionCallbacks> callbacks;

    private PermissionHelper() {
        this.callbacks = new CopyOnWriteArraySet<>();
    }

    /**
     * Holder-class idiom: the instance is built the first time this method touches
     * SingletonHolder.
     */
    public static PermissionHelper getDefault() {
        return SingletonHolder.singleton;
    }

    /**
     * 检查是否已经授予该权限
     *
     * @param context 上下文
     * @param perms   权限列表
     * @return 已经授予该权限返回true，反之false
     */
    public boolean hasPermissions(Context context, String... perms) {
        return hasPermissions(context, Arrays.asList(perms));
    }

    /**
     * 检查是否已经授予该权限
     *
     * @param context 上下文
     * @param perms   权限列表
     * @return 已经授予该权限返回true，反之false
     */
    public boolean hasPermissions(Context context, List<String> perms) {
        // Below API 23, permissions are granted at install time, so every query passes. An empty
        // list also returns true because the loop never runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Stops at the first missing permission, so the result is true only when every listed
        // permission is granted.
        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }

        return true;
    }

    /**
     * 注册权限监听器
     */
    public void register(Object object) {
        // Objects that do not implement OnPermissionCallbacks are ignored silently, as they are in
        // unregister.
        if (object instanceof OnPermissionCallbacks) {
            getDefault().callbacks.add((OnPermissionCallbacks) object);
        }
    }

    /**
     * 删除权限监听器
     */
    public void unregister(Object object) {
        if (object instanceof OnPermissionCallbacks) {
            getDefault().callbacks.remove(object);
        }
    }

    /**
     * 处理已授予的权限返回结果
     *
     * @param result 需要申请的权限与结果
     */
    public void disposeGrantedResult(Map<String, Boolean> result) {
        final List<String> perms = new ArrayList<>();
        final List<String> refuses = new ArrayList<>();

        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (entry.getValue())
                perms.add(entry.getKey());
            else
                refuses.add(entry.getKey());
        }

        // Equal sizes mean every entry was granted. For example, {CAMERA:true, STORAGE:false}
        // gives 2 versus 1, so listeners receive only [STORAGE] as denied. An empty map counts as
        // success with an empty list.
        if (result.size() == perms.size()) {
            notifyAuthorizationsResult(true, perms);
        } else {
            notifyAuthorizationsResult(false, refuses);
        }
    }

    /**
     * 检测是否在申请权限中，勾选不在提示
     */
    public boolean checkPermissionPermanentlyDenied(@NonNull FragmentActivity activity, List<String> rationales) {
        // Returns true as soon as any permission has no rationale to show; an empty list returns
        // false.
        for (String rationale : rationales) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, rationale)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 权限提示警告窗
     *
     * @param activity    Activity
     * @param rationale   提示语
     * @param permissions 权限列表
     */
    public void showAlert(@NonNull FragmentActivity activity, String rationale, List<String> permissions) {
        // Not cancelable, so the user must pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("授权申请")
                .setMessage(rationale)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> {
                    Intent toHome = new Intent(Intent.ACTION_MAIN);
                    toHome.addCategory(Intent.CATEGORY_HOME);
                    toHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(toHome);
                    // Kills this process right after sending the home intent, so nothing after
                    // these calls runs.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                })
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Re-checks first, because the user may have granted the permissions in
                    // settings and come back to this still-open dialog.
                    if (hasPermissions(activity, permissions)) {
                        // 已完成权限授予，回调通知主动申请权限成功
                        dialog.dismiss();
                        notifyAuthorizationsResult(true, permissions);
                    } else {
                        startCurrentApplicationSettingActivity(activity);
                        dialog.dismiss();
                    }
                }).show();
    }

    private static class SingletonHolder {
        private static final PermissionHelper singleton = new PermissionHelper();
    }

    /**
     * success decides which callback each listener receives; every listener gets the same list.
     */
    private void notifyAuthorizationsResult(boolean success, List<String> perms) {
        for (OnPermissionCallbacks callback : callbacks) {
            if (success) {
                callback.onPermissionsGranted(perms);
            } else {
                callback.onPermissionsDenied(perms);
            }
        }
    }

    private void startCurrentApplicationSettingActivity(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Builds a package: URI from this app's package name, so the settings screen opens on
            // this app's details page.
            intent.setData(Uri.fromParts("package", context.getApplicationInfo().packageName, null));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // Falls back to the general settings screen when no app-details screen can be started.
            // A failure there only prints the stack trace.
            startSystemSettingActivity(context);
        }
    }

    private void startSystemSettingActivity(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限申请回调监听
     */
    public interface OnPermissionCallbacks {

        /**
         * 授予到必须需要的权限
         *
         * @param perms 权限列表
         */
        void onPermissionsGranted(List<String> perms);

        /**
         * 拒绝到必须需要的权限
         *
         * @param perms 权限列表
         */
        void onPermissionsDenied(List<String> perms);
    }
}
