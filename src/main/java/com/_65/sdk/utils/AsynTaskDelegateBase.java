/*
 * Handles the backend's login answer on the main thread. A code other than "0" reports LOGIN_FAIL
 * with the answer's msg. On success it stores c_uid and then uid, and reports LOGIN_SUCCESS only
 * after both, so the uid can already be read when the result arrives.
 */
package com._65.sdk.utils;

import android.content.Context;
import android.util.Log;

import com._65.sdk._65Application;
import com._65.sdk._65SDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the backend's login answer {"code":"0","uid":...,"c_uid":...}, keeps the ids and reports
 * the login result to the game.
 */
public class AsynTaskDelegateBase implements AsynTaskDelegate {
    public static final int LOGIN_SUCCESS = 4;
    public static final int LOGIN_FAIL = 5;

    @Override
    public void execute(String result) {
        try {
            // ReqTask passes "" when the request failed. Parsing that throws, so a network failure
            // also ends as LOGIN_FAIL through the catch.
            JSONObject json = new JSONObject(result);
            if (!"0".equals(json.optString("code"))) {
                _65SDK.getInstance().onLoginResult(LOGIN_FAIL, "登录失败:" + json.optString("msg"));
                return;
            }
            Context context = _65Application.getInstance();
            // A success answer without c_uid stores nothing, and one without uid stores only
            // c_uid. Both then end in the catch.
            SharedPreferencesHelper.getInstance().setUserChannelId(context, json.getString("c_uid"));
            SharedPreferencesHelper.getInstance().setUserUId(context, json.getString("uid"));
            _65SDK.getInstance().onLoginResult(LOGIN_SUCCESS, result);
        } catch (JSONException e) {
            Log.e("_65SDK", "login answer unreadable: " + result);
            _65SDK.getInstance().onLoginResult(LOGIN_FAIL, "登录失败:");
        }
    }
}
