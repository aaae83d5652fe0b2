/*
 * Stand-in for Huawei HMS (account), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

/** The sign-in page's answer: {"status":{"statusCode":N,"errorString":"..."},"account":{...}}. */
public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    public AccountAuthResult fromJson(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        JSONObject statusJson = json.getJSONObject("status");
        status = new Status(statusJson.getInt("statusCode"), statusJson.optString("errorString"), null);
        JSONObject accountJson = json.optJSONObject("account");
        account = accountJson == null ? null : new AuthAccount(accountJson);
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }
}
