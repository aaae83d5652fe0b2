/*
 * Checks login against the backend stub. It covers the signed-in path, switching accounts, logout,
 * the sign-in page opened with request code 3000 when no account is signed in, and that page's
 * forwarded results. It also checks that a role goes both to the backend and to PlayersClient.
 * Every sign-in page result is an intent carrying JSON under HUAWEIID_SIGNIN_RESULT, built by
 * signInResult and forwarded with request code 3000.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LoginTest extends SdkTestCase {
    @Test
    public void loginReachesTheGameKeepsUidAndBeginsTheGame() throws Exception {
        HWUser user = loggedInUser("7001");
        // Only the shape is checked: a uid of exactly six digits.
        assertTrue(user.get65Uid().matches("\\d{6}"));
        // One login counts one GAMEBEGIN.
        assertEquals(1, eventCount("GAMEBEGIN"));
    }

    @Test
    public void switchAccountLogsInAgain() throws Exception {
        HWUser user = loggedInUser("7004");
        String uid = user.get65Uid();
        user.switchLogin();
        // The wait needs both a second GAMEBEGIN and a second code 4. After it, no code 5 may be
        // present.
        await(() -> eventCount("GAMEBEGIN") == 2 && Collections.frequency(codes, 4) == 2);
        assertFalse(codes.contains(5));
        // Player 7004 logs in both times, so the uid kept after the switch equals the first one.
        assertEquals("the same player keeps the same uid", uid, user.get65Uid());
    }

    @Test
    public void logoutIsReported() {
        new HWUser(activity).logout();
        // No await comes first. 8 is the only code because init's 1 has not arrived when the
        // assertion runs.
        assertEquals(List.of(8), codes);
    }

    @Test
    public void withNoAccountTheSignInPageOpensAndItsResultLogsIn() throws Exception {
        HWUser user = new HWUser(activity);
        await(() -> codes.contains(1));
        user.login();
        // Peeking waits without taking the intent. The get on the next line then takes the page's
        // intent.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3000, page.requestCode);
        assertEquals(HuaweiIdAuthService.SIGN_IN_ACTION, page.intent.getAction());

        // The account is set before the result is forwarded, and its uid, 7002, matches the uid in
        // the forwarded JSON.
        AccountAuthManager.setSignedInAccount(account("7002"));
        forwardResult(3000, signInResult("{\"status\":{\"statusCode\":0},\"account\":"
                + "{\"uid\":\"7002\",\"idToken\":\"t\",\"displayName\":\"p\"}}"));
        await(() -> codes.contains(4));
        assertFalse("the player may still sign in: no failure while the page is open", codes.contains(5));
        assertEquals("7002", SignInCenter.get().getAuthHuaweiId().getUid());
    }

    @Test
    public void refusedOrUnreadableSignInPageResultFails() throws Exception {
        new HWUser(activity);
        await(() -> codes.contains(1));
        // Three bad results are sent in order: status 2012, text that is not JSON, and a null
        // intent. After init's 1 they give 71, 5 and 5, so only the non-zero status gets a code of
        // its own.
        forwardResult(3000, signInResult("{\"status\":{\"statusCode\":2012}}"));
        forwardResult(3000, signInResult("not json"));
        forwardResult(3000, null);
        await(() -> codes.size() == 4);
        assertEquals(List.of(1, 71, 5, 5), codes);
    }

    @Test
    public void roleDataIsReportedKeptAndSavedWithHms() throws Exception {
        HWUser user = loggedInUser("7003");
        UserExtraData role = new UserExtraData();
        role.setRoleID("r1");
        role.setRoleName("hero");
        role.setRoleLevel("12");
        role.setServerIDStr("s9");
        role.setServerName("east");
        role.setRolePartyName("guild");
        user.submitExtraData(role);
        // Waits until the backend holds a role report and PlayersClient holds saved info.
        await(() -> !backend.roleReports.isEmpty() && PlayersClient.savedPlayerInfo != null);
        // Reads the newest report.
        Map<String, String> report = backend.roleReports.get(backend.roleReports.size() - 1);
        assertEquals("r1", report.get("roleid"));
        assertEquals(user.get65Uid(), report.get("uid"));
        AppPlayerInfo saved = PlayersClient.savedPlayerInfo;
        // The saved info maps serverIDStr to area, roleLevel to rank, roleID to role,
        // rolePartyName to sociaty, and the account id 7003 to playerId.
        assertEquals("s9", saved.area);
        assertEquals("12", saved.rank);
        assertEquals("r1", saved.role);
        assertEquals("guild", saved.sociaty);
        assertEquals("7003", saved.playerId);
    }

    @Test
    public void roleDataBeforeLoginIsNotSavedWithHms() throws Exception {
        // Only constructs, without logging in. The role still reaches the backend, but nothing is
        // saved with PlayersClient.
        HWUser user = new HWUser(activity);
        UserExtraData role = new UserExtraData();
        // Sets the numeric serverID 3 instead of serverIDStr.
        role.setServerID(3);
        role.setServerName("east");
        user.submitExtraData(role);
        await(() -> !backend.roleReports.isEmpty());
        assertNull(PlayersClient.savedPlayerInfo);
    }

    /**
     * Wraps JSON text in an intent under the HUAWEIID_SIGNIN_RESULT extra, which is the form every
     * forwarded sign-in result takes in these tests.
     */
    private static Intent signInResult(String json) {
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json);
    }
}
