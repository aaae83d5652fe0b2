/*
 * Hooks the Huawei services SDK into application startup through proxy callbacks. When the base
 * context is attached, the AppGallery Connect config is overlaid with the bundled
 * agconnect-services.json asset. When the application is created, the mobile services utility is
 * given the shared application instance. Configuration changes are ignored.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import java.io.IOException;
import java.io.InputStream;

public class HWApplication extends _65Application implements IApplicationListener {
    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onProxyCreate(Application application) {
        Log.e("HWSDK", "onProxyCreate");
        try {
            // A failure here is logged and swallowed, so the rest of startup goes on.
            HuaweiMobileServicesUtil.setApplication(_65Application.getInstance());
        } catch (Exception e) {
            Log.e("HWSDK", "onProxyCreate111" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        Log.e("HWSDK", "onProxyAttachBaseContext");
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(base);
        // The asset is opened inside get rather than here, so the config opens it when it reads
        // it. If opening fails, the error is logged and null is returned.
        config.overlayWith(new LazyInputStream(base) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException e) {
                    Log.e("HWSDK", "onProxyAttachBaseContext111" + e.getMessage());

                    e.printStackTrace();
                    return null;
                }
            }
        });

    }
}
