/*
 * Positive-button handler that sends the user to system settings to grant permissions. If every
 * listed permission is already granted, it dismisses the dialog and reports success to the
 * manager's callbacks instead. Otherwise it opens this app's details page, falls back to the
 * general settings screen, and then dismisses the dialog. Nothing is dispatched after returning
 * from settings, so re-checking permissions is left to other code.
 */
package permission;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 跳转到设置中心
 *
 */

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final PermissionManager manager;
    public final FragmentActivity activity;
    public final List permissions;

    public OpenSettingsListener(PermissionManager manager, FragmentActivity activity, List permissions) {
        this.manager = manager;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This check prevents an unneeded trip to settings when the permissions were granted after
        // the dialog appeared.
        if (manager.hasAllPermissions(activity, permissions)) {
            dialog.dismiss();
            manager.dispatchResult(true, permissions);
            return;
        }
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // NEW_TASK is added so the settings screen opens as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package",
                activity.getApplicationInfo().packageName, null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex1) {
            // Used when no activity handles the app-details action; if this also fails, the error
            // is only printed.
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
                ex2.printStackTrace();
            }
        }
        // Runs on both the success and failure paths of the settings launch.
        dialog.dismiss();
    }
}
