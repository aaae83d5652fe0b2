/*
 * Stand-in for Huawei HMS (account), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.support.account.result;

import org.json.JSONObject;

/** A Huawei account, read from its JSON form (uid, openId, unionId, displayName, idToken, ...). */
public class AuthAccount {
    private final JSONObject json;

    public AuthAccount(JSONObject json) {
        this.json = json;
    }

    public String getUid() {
        return json.optString("uid");
    }

    public String getOpenId() {
        return json.optString("openId");
    }

    public String getUnionId() {
        return json.optString("unionId");
    }

    public String getDisplayName() {
        return json.optString("displayName");
    }

    public String getIdToken() {
        return json.optString("idToken");
    }

    public String getAuthorizationCode() {
        return json.optString("authorizationCode");
    }

    public String getAccessToken() {
        return json.optString("accessToken");
    }
}
