package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.manager.DownloadManager;

import org.xutils.ex.DbException;

import java.io.File;
import java.util.List;

import app.setting.SettingInfo;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;

/**
 * Registered by MainActivity while it lives, for package added, removed and replaced. Keeps the
 * download manager's rows of the same package name in step with the device: an installed game
 * shows "open" (and its apk is deleted when the settings switch says so); an uninstalled one shows
 * "install" again while its apk is still there, otherwise "download".
 */
public final class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The data is "package:<name>".
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        CommonUtils.logDebug("PackageChangeReceiver", action + ":" + packageName);
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        boolean added = Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action);
        // The removal that is half of an update is followed by ADDED and REPLACED, so it is not
        // treated as an uninstall.
        if (!added && (!Intent.ACTION_PACKAGE_REMOVED.equals(action) || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))) {
            return;
        }
        DownloadManager manager = DownloadManager.getInstance();
        for (DownloadInfo info : manager.getDownloadlist()) {
            if (!packageName.equals(info.packname)) {
                continue;
            }
            File apk = TextUtils.isEmpty(info.getFilesavepath()) ? null : new File(info.getFilesavepath());
            if (added) {
                info.setState(DownloadState.INSTALLED.value());
                if (apk != null && apk.exists() && isDeleteAfterInstall()) {
                    apk.delete();
                }
            } else if (apk != null && apk.exists()) {
                info.setState(DownloadState.FINISHED.value());
            } else {
                info.setState(DownloadState.INIT.value());
                info.setProgress(0);
            }
            manager.save(info);
        }
    }

    /**
     * The settings screen keeps its switch in the first SettingInfo row; no row means keep.
     */
    public static boolean isDeleteAfterInstall() {
        try {
            List<SettingInfo> rows = DatabaseHolder.getDatabase().findAll(SettingInfo.class);
            return rows != null && !rows.isEmpty() && rows.get(0).deleted;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }
}
