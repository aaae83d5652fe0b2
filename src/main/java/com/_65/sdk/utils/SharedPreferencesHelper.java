/*
 * Keeps the two login ids in one private preferences file under fixed keys. Reads return "" when
 * nothing is stored. Writes use apply, which updates memory at once and writes to disk later. The
 * shared instance holds no state of its own.
 */
package com._65.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ids the backend hands out at login.
 */
public class SharedPreferencesHelper {
    private static final String FILE = "_65sdk_user";
    private static final String CHANNEL_ID = "channel_uid";
    private static final String UID = "uid";
    private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    public static SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    public String getUserChannelId(Context context) {
        return preferences(context).getString(CHANNEL_ID, "");
    }

    public void setUserChannelId(Context context, String channelId) {
        preferences(context).edit().putString(CHANNEL_ID, channelId).apply();
    }

    public String getUserUId(Context context) {
        return preferences(context).getString(UID, "");
    }

    public void setUserUId(Context context, String uid) {
        preferences(context).edit().putString(UID, uid).apply();
    }

    /**
     * Looked up by file name on each call, so any Context of the app reaches the same file.
     */
    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
