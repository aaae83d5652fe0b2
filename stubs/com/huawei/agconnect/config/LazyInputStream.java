/*
 * Stand-in for Huawei HMS (AGConnect config), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;

public abstract class LazyInputStream {
    private final Context context;

    public LazyInputStream(Context context) {
        this.context = context;
    }

    public abstract InputStream get(Context context);

    InputStream open() {
        return get(context);
    }
}
