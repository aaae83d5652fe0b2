/*
 * Checks what building an HWUser leads to for each init outcome stubbed on JosAppsClient and
 * AppUpdateClient. Success reports code 1, shows the float window and opens no dialog. A newer
 * store version opens a dialog, and each failure code has its own effect. Each test builds the
 * HWUser and then awaits the visible effect, because init finishes asynchronously.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class InitTest extends SdkTestCase {
    @Test
    public void initSucceedsShowsFloatWindowAndTellsTheGame() throws Exception {
        new HWUser(activity);
        await(() -> codes.contains(1));
        assertTrue(BuoyClient.isFloatWindowShown());
        assertNull("no newer version, no update dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionOnTheStoreShowsTheUpdateDialog() throws Exception {
        // The store version is stubbed as (2, "1.1.0", true). Any dialog that appears and is
        // showing passes the test.
        AppUpdateClient.setLatestVersion(new ApkUpgradeInfo(2, "1.1.0", true));
        new HWUser(activity);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyRefusedExitsTheGame() throws Exception {
        // When init fails with 7401 the game is told nothing: codes stays empty while the activity
        // finishes and the process is killed.
        JosAppsClient.failNextInit(7401);
        new HWUser(activity);
        await(() -> activity.isFinishing());
        assertEquals("用户未同意华为联运隐式协议,即将退出游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(codes.isEmpty());
    }

    @Test
    public void networkErrorToastsAndReportsFail() throws Exception {
        // 7002 gives a toast and exactly one code, 2.
        JosAppsClient.failNextInit(7002);
        new HWUser(activity);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络错误,请切换网络", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(2), codes);
    }

    @Test
    public void cancelledHmsUpgradeInitsAgain() throws Exception {
        // 907135003 leads to a second init that succeeds, so the list holds only 1, with no 2
        // before it.
        JosAppsClient.failNextInit(907135003);
        new HWUser(activity);
        await(() -> codes.contains(1));
        assertEquals(List.of(1), codes);
    }

    @Test
    public void otherInitFailureReportsFail() throws Exception {
        // 907135000 gives only code 2, without the second init that 907135003 leads to.
        JosAppsClient.failNextInit(907135000);
        new HWUser(activity);
        await(() -> !codes.isEmpty());
        assertEquals(List.of(2), codes);
    }

    @Test
    public void antiAddictionExitToastsShowsDialogAndEndsTheGame() throws Exception {
        new HWUser(activity);
        // Waits for init to succeed before reaching the limit.
        await(() -> codes.contains(1));
        // None of the assertions after this call awaits anything. The toast, the dialog, the
        // finish and the kill therefore all happen before reachAntiAddictionLimit returns.
        JosAppsClient.reachAntiAddictionLimit();
        assertEquals("该用户达到防沉谜管理，即将退出游戏", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
