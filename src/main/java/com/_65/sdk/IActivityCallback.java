/*
 * Lists the activity lifecycle and result events a game can route through _65SDK. _65SDK holds one
 * implementation and passes on only onActivityResult, onPause and onResume, and skips each call
 * while no implementation is registered.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's activity lifecycle, as the game forwards it through _65SDK.
 */
public interface IActivityCallback {
    void onCreate(Bundle saveInstanceState, Activity context);

    void onStart(Activity context);

    void onRestart(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onStop(Activity context);

    void onDestroy(Activity context);

    void onNewIntent(Intent intent, Activity context);

    void onBackPressed(Activity context);

    void onConfigurationChanged(Configuration newConfig, Activity context);

    void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);
}
