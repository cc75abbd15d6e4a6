package permission;

import com.github.dfqin.grantor.PermissionListener;

/**
 * The result of a permission request made through grantor's PermissionsUtil, told without the
 * permission names: onGranted when all were granted, onDenied otherwise.
 */
public interface PermissionCallback extends PermissionListener {
    void onGranted();

    void onDenied();

    @Override
    default void permissionGranted(String[] permissions) {
        onGranted();
    }

    @Override
    default void permissionDenied(String[] permissions) {
        onDenied();
    }
}
