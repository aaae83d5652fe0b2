/*
 * Checks that the application Robolectric creates is an HWApplication, that _65Application
 * recorded that same object as its instance, that the HMS utility was given it too, and that the
 * services config built from it returns app id 100000001.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void hostCreatesTheChannelApplicationWhichOverlaysConfigAndHandsItToHms() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(HWApplication.class, app.getClass());
        assertSame(app, _65Application.getInstance());
        assertSame(app, HuaweiMobileServicesUtil.getApplication());
        assertEquals("100000001", AGConnectServicesConfig.fromContext(app).getString("client/app_id"));
    }
}
