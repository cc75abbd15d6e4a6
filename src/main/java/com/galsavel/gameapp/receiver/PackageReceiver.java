/*
 * Writes one debug log line when a package broadcast carries the added, replaced or removed
 * action. The three checks are independent, and any other action passes through without output.
 * The data string holding the package URI is read first.
 */
package com.galsavel.gameapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util2.CommonUtils;

public class PackageReceiver extends BroadcastReceiver {

    public String TAG = "PackageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        //获取应用的包名
        String pkgName = intent.getDataString();
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            CommonUtils.logDebug(TAG, "当前app安装了~");
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            CommonUtils.logDebug(TAG, "当前app覆盖了~");
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            CommonUtils.logDebug(TAG, "当前app移除了~");
        }

    }
}
