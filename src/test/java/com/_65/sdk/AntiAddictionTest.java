/*
 * Checks which result code the game receives after login for each player profile stubbed on
 * PlayersClient. It also checks that a minor at the limit is warned and then removed a minute
 * later. Each test stubs the profile for its player id before calling loggedInUser, so the profile
 * is in place when login runs.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AntiAddictionTest extends SdkTestCase {
    @Test
    public void adultIsReported() throws Exception {
        // No profile is stubbed for 9001, and code 40 is expected.
        loggedInUser("9001");
        await(() -> codes.contains(40));
    }

    @Test
    public void realNameMinorUnderTheLimitIsReported() throws Exception {
        // The profile is (true, false, 89). The next test differs only in 90, which turns code 41
        // into a toast followed by an exit.
        PlayersClient.setPlayerExtraInfo("9002", new PlayerExtraInfo(true, false, 89));
        loggedInUser("9002");
        await(() -> codes.contains(41));
    }

    @Test
    public void playerWithNoRealNameIsReported() throws Exception {
        PlayersClient.setPlayerExtraInfo("9003", new PlayerExtraInfo(false, false, 0));
        loggedInUser("9003");
        await(() -> codes.contains(47));
    }

    @Test
    public void minorAtTheLimitIsWarnedThenExitsAMinuteLater() throws Exception {
        PlayersClient.setPlayerExtraInfo("9004", new PlayerExtraInfo(true, false, 90));
        loggedInUser("9004");
        // Waits only for the toast, since the exit comes later.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您当前为未成年账号，游戏将于1分钟后自动退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Moves the looper clock forward 61 seconds, just past the minute, which runs the delayed
        // exit without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Once the exit has run, exactly one GAMEEND has been counted.
        assertEquals(1, eventCount("GAMEEND"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
