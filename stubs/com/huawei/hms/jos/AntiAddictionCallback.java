/*
 * Stand-in for Huawei HMS (jos), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
