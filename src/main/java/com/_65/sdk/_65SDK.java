/*
 * Singleton where the game and channel code meet. It loads the settings lazily, relays every kind
 * of result to the game's one listener, forwards three activity events to one registered callback,
 * posts work to the main thread and reads the stored uid. Every result method ends in onResult, so
 * the game tells init, login, logout, pay and anti-addiction results apart only by their codes.
 * Both the settings and the uid go through _65Application.getInstance, so they work only once the
 * application has attached its base context.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com._65.sdk.utils.SharedPreferencesHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class _65SDK {
    /** The SDK settings file, in the app's assets. */
    private static final String SDK_PARAMS_FILE = "sdk_params.properties";
    private static _65SDK instance;
    private SDKParams sdkParams;
    private ISDKListener listener;
    private IActivityCallback activityCallback;

    /**
     * Created on the first call and kept for the rest of the process.
     */
    public static _65SDK getInstance() {
        if (instance == null) {
            instance = new _65SDK();
        }
        return instance;
    }

    /**
     * Loaded once only. A missing or unreadable file is logged and leaves the settings empty, so
     * each getString then returns null instead of throwing.
     */
    public SDKParams getSDKParams() {
        if (sdkParams == null) {
            Properties properties = new Properties();
            try (InputStream in = _65Application.getInstance().getAssets().open(SDK_PARAMS_FILE)) {
                properties.load(in);
            } catch (IOException e) {
                Log.e("_65SDK", "cannot read " + SDK_PARAMS_FILE + ": " + e.getMessage());
            }
            sdkParams = new SDKParams(properties);
        }
        return sdkParams;
    }

    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    public void onInitResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onLoginResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onLogoutResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onPayResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onAntiAddiction(int code, String msg) {
        onResult(code, msg);
    }

    /**
     * A result reported while no listener is set is dropped, not queued.
     */
    private void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void setActivityCallback(IActivityCallback callback) {
        this.activityCallback = callback;
    }

    /**
     * While no callback is registered, a returning page's result has nowhere to go and is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data, activity);
        }
    }

    public void onPause(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onPause(activity);
        }
    }

    public void onResume(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onResume(activity);
        }
    }

    /**
     * Posts the runnable instead of running it inline, so it runs on a later looper turn even when
     * called from the main thread.
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The 65 uid kept at login. */
    public String getUid() {
        // Returns an empty string, not null, until a login has stored a uid.
        return SharedPreferencesHelper.getInstance().getUserUId(_65Application.getInstance());
    }
}
