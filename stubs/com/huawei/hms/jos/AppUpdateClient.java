/*
 * Stand-in for Huawei HMS (app update), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** The newest version on the store, or null when the store has none. */
    private static ApkUpgradeInfo latest;
    private static CheckUpdateCallBack callback;

    public void checkAppUpdate(Context context, CheckUpdateCallBack updateCallBack) {
        callback = updateCallBack;
        Intent intent = new Intent();
        try {
            long installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            boolean newer = latest != null && latest.getVersionCode() > installed;
            intent.putExtra("status", newer ? 7 : 3);
            if (newer) {
                intent.putExtra("updatesdk_update_info", latest);
            }
        } catch (PackageManager.NameNotFoundException e) {
            intent.putExtra("status", 6).putExtra("failcause", -1).putExtra("failreason", e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> updateCallBack.onUpdateInfo(intent));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setMessage("New version " + info.getVersionName())
                .setPositiveButton("Update", null)
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (info.isCompulsory()) {
                        callback.onUpdateInfo(new Intent().putExtra("compulsoryUpdateCancel", true));
                    }
                })
                .show();
    }

    public static void setLatestVersion(ApkUpgradeInfo info) {
        latest = info;
    }
}
