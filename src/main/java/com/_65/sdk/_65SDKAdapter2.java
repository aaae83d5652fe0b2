/*
 * Base class for a channel adapter. The public initSDK stores the game activity and the settings
 * every channel shares, lets the subclass read its own settings, then calls the subclass's init,
 * so the subclass finds its fields already filled. The abstract methods are the operations each
 * channel supplies. subRoleMsg posts the role, together with the ids kept at login, to role.php
 * beside the login URL through ReqTask.
 */
package com._65.sdk;

import android.app.Activity;
import android.util.Log;

import com._65.sdk.utils.AsynTaskDelegate;
import com._65.sdk.utils.ReqTask;
import com._65.sdk.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel adapter: keeps the game's activity and the settings every channel uses.
 */
public abstract class _65SDKAdapter2 {
    protected Activity context;
    protected String gid;
    protected String ctype;
    protected String cver;
    protected String loginUrl;

    public void initSDK(Activity activity, SDKParams params) {
        context = activity;
        gid = params.getString("gid");
        ctype = params.getString("ctype");
        cver = params.getString("cver");
        loginUrl = params.getString("loginUrl");
        // parseSDKParams runs before initSDK(activity), so the channel's own settings are in place
        // when its init begins.
        parseSDKParams(params);
        initSDK(activity);
    }

    protected abstract void initSDK(Activity context);

    protected abstract void parseSDKParams(SDKParams params);

    public abstract void pay(Activity activity, PayParams params);

    public abstract void login(Activity context);

    public abstract void logout(Activity context);

    public abstract void switchLogin();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract void showSdkFloatWindow();

    public abstract void hideSdkFloatWindow();

    public abstract void exit();

    public abstract void onAntiAddiction();

    /**
     * Reports the role to the 65 backend, beside the login script.
     */
    protected void subRoleMsg(UserExtraData extraData) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("gid", gid);
        map.put("ctype", ctype);
        // Before any login both ids are "", because the preferences default to that. The post
        // still goes out with them empty.
        map.put("uid", SharedPreferencesHelper.getInstance().getUserUId(context));
        map.put("c_uid", SharedPreferencesHelper.getInstance().getUserChannelId(context));
        map.put("roleid", extraData.getRoleID());
        map.put("rolename", extraData.getRoleName());
        map.put("rolelevel", extraData.getRoleLevel());
        // serverID is used unless it is 0. For example, serverID 3 sends "3", while serverID 0
        // with serverIDStr "s9" sends "s9". When both are unset the value is null, and ReqTask
        // leaves that field out.
        map.put("serverid", extraData.getServerID() != 0 ? "" + extraData.getServerID()
                : extraData.getServerIDStr());
        map.put("servername", extraData.getServerName());
        // The URL keeps loginUrl up to and including its last slash, so a loginUrl ending in
        // /api/login.php gives /api/role.php. A loginUrl with no slash gives just "role.php".
        new ReqTask(new AsynTaskDelegate() {
            @Override
            public void execute(String result) {
                // The answer is only logged, so reporting a role produces no result for the game.
                Log.e("_65SDK", "subRoleMsg answer=" + result);
            }
        }, map, loginUrl.substring(0, loginUrl.lastIndexOf("/") + 1) + "role.php").execute();
    }
}
