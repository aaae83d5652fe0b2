package com._65.sdk;

import android.app.Activity;

import com.huawei.hms.iap.IapApiException;

/**
 * Reads an IAP failure: its status code, or -1 for a failure that is not IAP's.
 */
public class ExceptionHandle {
    public static int handle(Activity activity, Exception e) {
        if (e instanceof IapApiException) {
            return ((IapApiException) e).getStatusCode();
        }
        return -1;
    }
}
