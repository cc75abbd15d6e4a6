package app.util2;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.github.dfqin.grantor.PermissionsUtil;

import callback.PermissionCallback;

/**
 * 应用权限工具类
 *
 */
public final class PermissionHelper {

    /**
     * 本地存储所需的权限
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 手机信息所需的权限
     */
    public static final String[] PHONE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 请求本地存储权限
     *
     * @param activity 页面
     * @param listener 授权回调
     */
    public static void requestStoragePermission(final FragmentActivity activity, final PermissionCallback listener) {
        // When hasPermission returns true, the listener is called at once. Otherwise
        // requestPermission receives the adapter, which relays onGranted and onDenied to the listener.
        if (PermissionsUtil.hasPermission(activity, PermissionHelper.STORAGE_PERMISSIONS)) {
            listener.onGranted();
        } else {
            PermissionsUtil.requestPermission(activity, new StoragePermissionAdapter(listener), PermissionHelper.STORAGE_PERMISSIONS, true, null);
        }
    }

    /**
     * 请求手机信息权限
     *
     * @param activity 页面
     * @param listener 授权回调
     */
    public static void requestPhonePermission(final FragmentActivity activity, final PermissionCallback listener) {
        // Same flow as the storage request, using the phone permissions and the phone adapter.
        if (PermissionsUtil.hasPermission(activity, PermissionHelper.PHONE_PERMISSIONS)) {
            listener.onGranted();
        } else {
            PermissionsUtil.requestPermission(activity, new PhonePermissionAdapter(listener), PermissionHelper.PHONE_PERMISSIONS, true, null);
        }
    }

}
