/*
 * Stand-in for Huawei HMS (app update), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/** A version of the app on the store. */
public class ApkUpgradeInfo implements Serializable {
    private final int versionCode;
    private final String versionName;
    private final boolean compulsory;

    public ApkUpgradeInfo(int versionCode, String versionName, boolean compulsory) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.compulsory = compulsory;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isCompulsory() {
        return compulsory;
    }
}
