/*
 * Stand-in for Huawei HMS (base), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    /** The Application that HMS was handed. */
    public static Application getApplication() {
        return application;
    }
}
