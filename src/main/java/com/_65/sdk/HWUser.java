/*
 * Adapts the user-account interface to the HWSDK singleton. Construction initializes that SDK with
 * the given activity and the _65SDK parameters. Apart from isSupportMethod, each override forwards
 * straight to HWSDK, and login and logout pass the activity kept at construction. Only login and
 * submitExtraData are reported as supported.
 */
package com._65.sdk;

import android.app.Activity;

import com._65.sdk.utils.Arrays;

public class HWUser extends _65UserAdapter {

    /**
     * These are the names isSupportMethod accepts; any other name, including the other overridden
     * calls here, is reported as unsupported.
     */
    private String[] supportedMethods = new String[]{
            "login",
            "submitExtraData",
    };
    private Activity activity;
    public HWUser(Activity activity){
        this.activity = activity;
        HWSDK.getInstance().initSDK(activity,_65SDK.getInstance().getSDKParams());
    }


    @Override
    public void login() {
        HWSDK.getInstance().login(activity);
    }

    @Override
    public boolean isSupportMethod(String methodName){
        return Arrays.contain(supportedMethods,methodName);
    }

    @Override
    public void submitExtraData(UserExtraData extraData){
        HWSDK.getInstance().submitExtraData(extraData);
    }



    @Override
    public void logout() {
        HWSDK.getInstance().logout(activity);
    }

    @Override
    public String get65Uid() {
        return HWSDK.getInstance().getUid();
    }
    @Override
    public void queryAntiAddiction() {
        HWSDK.getInstance().onAntiAddiction();
    }
    @Override
    public void exit(){
        HWSDK.getInstance().exit();
    }

    @Override
    public void switchLogin(){
        HWSDK.getInstance().switchLogin();
    }


}
