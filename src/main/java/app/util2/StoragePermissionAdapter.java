/*
 * Bridges permission.PermissionCallback to the app's callback.PermissionCallback by passing each
 * grant or denial straight to the wrapped listener, which must not be null.
 */
package app.util2;

import callback.PermissionCallback;

/**
 * 存储卡权限申请回调适配器
 *
 */
public final class StoragePermissionAdapter implements permission.PermissionCallback {

    public final PermissionCallback listener;

    public StoragePermissionAdapter(PermissionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onGranted() {
        listener.onGranted();
    }

    @Override
    public final void onDenied() {
        listener.onDenied();
    }
}
