/*
 * Stand-in for Huawei HMS (account), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {
    /** The sign-in page; its result carries HUAWEIID_SIGNIN_RESULT in AccountAuthResult's JSON form. */
    public static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }
}
