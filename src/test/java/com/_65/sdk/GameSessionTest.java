/*
 * Checks the session flow after login. It covers pausing and resuming through _65SDK, the two
 * buttons of the exit dialog, and which user methods are reported as supported. Events are counted
 * by name with eventCount.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Process;

import com.bradara.czmg.huawei.R;
import com.huawei.hms.jos.games.buoy.BuoyClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.ScheduledExecutorService;

public class GameSessionTest extends SdkTestCase {
    @Test
    public void pauseEndsAndResumeBeginsTheGameSession() throws Exception {
        loggedInUser("9101");
        // Kept so the end of the test can show this timer was shut down once resume started
        // another.
        ScheduledExecutorService firstTimer = timer();
        _65SDK.getInstance().onPause(activity);
        // A pause brings exactly one GAMEEND and hides the float window.
        await(() -> eventCount("GAMEEND") == 1);
        assertFalse(BuoyClient.isFloatWindowShown());
        _65SDK.getInstance().onResume(activity);
        // GAMEBEGIN reaches 2 because login already counted one.
        await(() -> eventCount("GAMEBEGIN") == 2);
        assertTrue(BuoyClient.isFloatWindowShown());
        assertTrue("the check is replaced, not added to", firstTimer.isShutdown());
    }

    @Test
    public void exitDialogCancelClosesItAndOkEndsTheGame() throws Exception {
        HWUser user = loggedInUser("9102");
        user.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel only closes the dialog. The activity keeps running and no GAMEEND is awaited.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second exit() opens a new dialog, and getLatestAlertDialog returns that one, not the
        // dismissed one.
        user.exit();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> eventCount("GAMEEND") == 1);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void onlyLoginAndSubmitExtraDataAreSupported() {
        // There is no await here. isSupportMethod is asked straight after construction.
        HWUser user = new HWUser(activity);
        assertTrue(user.isSupportMethod("login"));
        assertTrue(user.isSupportMethod("submitExtraData"));
        assertFalse(user.isSupportMethod("pay"));
    }
}
