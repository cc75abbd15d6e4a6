/*
 * Receives a permission request's outcome as granted or denied.
 */
package callback;

public interface PermissionCallback {
    void onGranted();
    void onDenied();
}
