/*
 * Reacts to package install and removal broadcasts. It finds stored DownInfo rows whose pack_name
 * matches and updates their button state in the database. On install, rows become INSTALLED, and
 * the downloaded <game_id>.apk is deleted when the first SettingInfo row has deleted set. On
 * removal, each row becomes ERROR if its apk is still on disk, otherwise WAITING. After each save
 * the static holder's adapter is refreshed, if one is set.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.ui.activity.home.adapter.SpecialItemHolder;

import java.io.File;
import java.util.List;

import model.DownInfo;
import app.setting.SettingInfo;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;

public final class PackageReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance shares it; while it is null, no list refresh happens.
     */
    public static SpecialItemHolder adapter;

    @Override
    public final void onReceive(Context context, Intent intent) {
        CommonUtils.logDebug("InitApkBroadCastReceiver", "监听到系统广播:" + intent.getAction());
        String packageName;
        boolean isCanDelete;
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {//安装监听

            // One try covers the whole install branch, so a null data string, a query error or a
            // failed save stops all the remaining rows.
            try {
                packageName = intent.getDataString();
                // Package broadcasts carry data of the form package:<name>, so dropping the first
                // 8 characters leaves the bare name; for example, package:a.b becomes a.b.
                packageName = packageName.substring(8);
                CommonUtils.logDebug("InitApkBroadCastReceiver", "安装应用包名:" + packageName);
                // findFirst：LIMIT 1  findAll：查询全部
                List<DownInfo> queueDownList = DatabaseHolder.getDatabase().selector(DownInfo.class).where("pack_name", "=", packageName).findAll();
                // Every stored row with this package name is updated, not just the first.
                if (queueDownList != null && queueDownList.size() > 0) {
                    CommonUtils.logDebug("InitApkBroadCastReceiver", "false   " + queueDownList.size());
                    for (int i = 0; i < queueDownList.size(); i++) {
                        DownInfo downInfo = queueDownList.get(i);
                        CommonUtils.logDebug("InitApkBroadCastReceiver", "安装应用信息:" + i + downInfo.toString());
                        downInfo.btnStatus = DownloadState.INSTALLED.value();
                        DatabaseHolder.getDatabase().saveOrUpdate(downInfo);
                        // Refreshes the button for the holder's own item, plus the whole list,
                        // once for each matching row.
                        if (adapter != null) {
                            adapter.adapter.updateActionButton(adapter.item.game_id, adapter.viewHolder);

                            adapter.adapter.notifyDataSetChanged();
                        }
                        //此处是为了设置界面删除安装包动作初始化
                        List<SettingInfo> settingInfo = DatabaseHolder.getDatabase().findAll(SettingInfo.class);
                        if (settingInfo != null && settingInfo.size() > 0) {
                            SettingInfo info = settingInfo.get(0);
                            isCanDelete = info.deleted;
                            CommonUtils.logDebug("InitApkBroadCastReceiver", "设置信息:id=0，delete=" + isCanDelete);

                            if (isCanDelete) {
                                String gameId = downInfo.game_id;
                                // Downloaded files are named <game_id>.apk inside the download
                                // directory.
                                File file = new File(CommonUtils.getDownloadDirectory().getAbsolutePath(), gameId + ".apk");
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.logDebug("InitApkBroadCastReceiver", e.toString());
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {//卸载监听
            try {
                packageName = intent.getDataString();
                packageName = packageName.substring(8);
                CommonUtils.logDebug("InitApkBroadCastReceiver", "安装应用包名:" + packageName);
                // findFirst：LIMIT 1  findAll：查询全部
                List<DownInfo> queueDownList = DatabaseHolder.getDatabase().selector(DownInfo.class).where("pack_name", "=", packageName).findAll();
                if (queueDownList != null && queueDownList.size() > 0) {
                    CommonUtils.logDebug("InitApkBroadCastReceiver", "" + queueDownList.size());
                    for (int i = 0; i < queueDownList.size(); i++) {
                        DownInfo downInfo = queueDownList.get(i);
                        CommonUtils.logDebug("InitApkBroadCastReceiver", "安装应用信息:" + i + downInfo.toString());
                        String gameId = downInfo.game_id;
                        // A leftover apk after uninstall sets the row to ERROR, and no file sends
                        // it back to WAITING, so the stored state follows whether the download is
                        // still on disk.
                        File file = new File(CommonUtils.getDownloadDirectory().getAbsolutePath(), gameId + ".apk");
                        if (file.exists()) {
                            downInfo.btnStatus = DownloadState.ERROR.value();
                        } else {
                            downInfo.btnStatus = DownloadState.WAITING.value();
                        }
                        // A row that fails to save is skipped; the rows after it are still updated.
                        try {
                            DatabaseHolder.getDatabase().saveOrUpdate(downInfo);
                            if (adapter != null) {
                                adapter.adapter.updateActionButton(adapter.item.game_id, adapter.viewHolder);
                                adapter.adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Reached only by failures outside the per-row save, such as reading the data
                // string, running the query or building the file path.
                e.printStackTrace();
            }
        }
    }
}
