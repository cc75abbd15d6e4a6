/*
 * Adapts the app's callback.PermissionCallback to the permission.PermissionCallback interface by
 * forwarding onGranted and onDenied to the wrapped listener, which must not be null.
 */
package app.util2;

import callback.PermissionCallback;

/**
 * 手机信息权限申请回调适配器
 *
 */
public final class PhonePermissionAdapter implements permission.PermissionCallback {

    public final PermissionCallback listener;

    public PhonePermissionAdapter(PermissionCallback listener) {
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
