/*
 * Base Application that records itself as the process-wide instance. When a subclass also
 * implements IApplicationListener, it passes attach, create and configuration changes on to that
 * subclass, each after the platform's own handling.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class _65Application extends Application {
    private static _65Application instance;

    public static _65Application getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set in attachBaseContext, which runs before onCreate, so getInstance already works
        // inside the listener's attach hook. Before attach it returns null.
        instance = this;
        if (this instanceof IApplicationListener) {
            ((IApplicationListener) this).onProxyAttachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (this instanceof IApplicationListener) {
            ((IApplicationListener) this).onProxyCreate(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this instanceof IApplicationListener) {
            ((IApplicationListener) this).onProxyConfigurationChanged(newConfig);
        }
    }
}
