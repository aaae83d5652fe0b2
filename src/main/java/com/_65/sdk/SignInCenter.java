/*
 * Process-wide holder of the last account given to updateAuthAccount. It is null until the first
 * call, and each later call replaces it.
 */
package com._65.sdk;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Keeps the Huawei account signed in last.
 */
public class SignInCenter {
    private static final SignInCenter INSTANCE = new SignInCenter();
    private AuthAccount authAccount;

    public static SignInCenter get() {
        return INSTANCE;
    }

    public void updateAuthAccount(AuthAccount account) {
        authAccount = account;
    }

    public AuthAccount getAuthHuaweiId() {
        return authAccount;
    }
}
