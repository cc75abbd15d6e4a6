/*
 * Keeps stored download records in step with the system's package install and removal broadcasts.
 * onReceive strips the package name from the intent data, loads every DownInfoBean row whose
 * pack_name matches, rewrites its btnStatus, saves it and passes it to the static listener set
 * through getInstallStatus. After an install, the first SettingInfoBean row decides whether the
 * game's stored file is removed. Exceptions in either branch are caught and printed, so a bad row
 * or broadcast ends that broadcast's handling instead of propagating.
 */
package com.galsavel.gameapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.bean.mine.SettingInfoBean;
import com.galsavel.gameapp.callback.TuneUpInstallCallBack;
import app.util2.DatabaseHolder;
import com.galsavel.gameapp.uitls.FileUtils;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.uitls.Utils;

import java.util.List;

/**
 * <p>描述：监听安装包广播</p>
 */
public class InitApkBroadCastReceiver extends BroadcastReceiver {

    /**
     * Static so every receiver instance the system creates reports to one listener.
     * getInstallStatus sets it; while it is null, package broadcasts update the database without
     * reporting.
     */
    private static TuneUpInstallCallBack myTuneUpInstallCallBack;
    private static String TAG = InitApkBroadCastReceiver.class.getSimpleName();//获取类名

    @Override
    public void onReceive(Context context, Intent intent) {
        //监听类型
        LogUtils.d(TAG, "监听到系统广播:" + intent.getAction());
        //安装
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            try {
                // substring(8) drops the eight-character "package:" scheme prefix of the data URI,
                // so "package:com.example.game" yields "com.example.game"; a data string shorter
                // than that throws and is caught below.
                String packageName = intent.getDataString().substring(8);//获取安装的包名
                LogUtils.d(TAG, "安装应用包名:" + packageName);
                List<DownInfoBean> lists = DatabaseHolder.getDatabase().selector(DownInfoBean.class).where("pack_name", "=", packageName).findAll();
                if (lists != null && lists.size() > 0) {
                    LogUtils.d(TAG, (lists == null) + "   " + lists.size());
                    for (int i = 0; i < lists.size(); i++) {

                        DownInfoBean downInfo = lists.get(i);
                        LogUtils.d(TAG, "安装应用信息:" + i + downInfo.toString());
                        // An installed row gets status 5, where the removal branch below writes 4
                        // or 0; the row is saved before the listener sees it.
                        downInfo.btnStatus = 5;
                        DatabaseHolder.getDatabase().saveOrUpdate(downInfo);

                        if (myTuneUpInstallCallBack != null) {
                            myTuneUpInstallCallBack.success(downInfo);
                        }
                        // Settings are reread for each matching row; only the first settings row
                        // counts, and with no settings row nothing is deleted.
                        List<SettingInfoBean> settingList = DatabaseHolder.getDatabase().findAll(SettingInfoBean.class);
                        if (settingList != null && settingList.size() > 0) {
                            SettingInfoBean settingInfoBean = settingList.get(0);
                            LogUtils.d(TAG, "设置信息:id=" + settingInfoBean.id + "，delete=" + settingInfoBean.delete);
                            if (settingInfoBean.delete) {
                                Utils.rmoveFile(downInfo.game_id);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                // In this branch one failure stops the loop, so rows after a failed save or delete
                // keep their old status, unlike the removal branch.
                e.printStackTrace();
                LogUtils.d(TAG, e.toString());
            }


        }
        //卸载
        else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            try {
                String packageName = intent.getDataString().substring(8);//获取卸载包名
                LogUtils.d(TAG, "安装应用包名:" + packageName);
                List<DownInfoBean> lists = DatabaseHolder.getDatabase().selector(DownInfoBean.class).where("pack_name", "=", packageName).findAll();
                if (lists != null && lists.size() > 0) {
                    LogUtils.d(TAG, (lists == null) + "   " + lists.size());
                    for (int i = 0; i < lists.size(); i++) {

                        DownInfoBean downInfo = lists.get(i);
                        LogUtils.d(TAG, "安装应用信息:" + i + downInfo.toString());
                        // After removal the status depends on whether the game's downloaded
                        // package file is still on disk: 4 if it is, 0 if not.
                        if (FileUtils.getApkFile(downInfo.game_id).exists()) {
                            downInfo.btnStatus = 4;
                        } else {
                            downInfo.btnStatus = 0;
                        }


                        // A row that fails to save is skipped; the rows after it are still updated.
                        try {
                            DatabaseHolder.getDatabase().saveOrUpdate(downInfo);

                            if (myTuneUpInstallCallBack != null) {
                                myTuneUpInstallCallBack.success(downInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier listener for all receiver instances; passing null stops the reports.
     */
    public static void getInstallStatus(TuneUpInstallCallBack myCallBack) {
        myTuneUpInstallCallBack = myCallBack;
    }

}
