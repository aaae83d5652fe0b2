/*
 * Gives every test the same start: the HWSDK singleton is cleared, the HMS stubs' static state is
 * reset, the backend stub is started or reused, and a listener is set that records each result
 * code. Tests then drive the flow with loggedInUser, forwardResult and await, and afterwards
 * stopTimer shuts the anti-addiction timer down.
 */
package com._65.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com._65.backend.BackendStub;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts each test as a game does: a fresh SDK, the backend stand-in, an activity, a listener. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
    /**
     * Copy-on-write, so adds from any thread and reads in await do not clash.
     */
    protected final List<Integer> codes = new CopyOnWriteArrayList<>();
    protected BackendStub backend;
    protected Activity activity;

    @Before
    public void startGame() throws Exception {
        Field sdk = HWSDK.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        // Nulling the private static instance makes getInstance build a fresh SDK, so no login or
        // timer state carries over between tests.
        sdk.set(null, null);
        AccountAuthManager.setSignedInAccount(null);
        AppUpdateClient.setLatestVersion(null);
        PlayersClient.EVENTS.clear();
        PlayersClient.savedPlayerInfo = null;
        // The backend is started once per JVM, so its uids, orders and blocked uids persist
        // between tests; only roleReports is cleared here.
        backend = BackendStub.start(_65SDK.getInstance().getSDKParams().getString("loginUrl"));
        backend.roleReports.clear();
        _65SDK.getInstance().setSDKListener((code, msg) -> codes.add(code));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Stops the anti-addiction timer, so that no late check reaches the next test. */
    @After
    public void stopTimer() throws Exception {
        ScheduledExecutorService service = timer();
        if (service != null) {
            service.shutdownNow();
            // Waits up to 5 seconds for a running check to end.
            service.awaitTermination(5, TimeUnit.SECONDS);
        }
    }

    /** The anti-addiction timer that GAMEBEGIN starts. */
    protected static ScheduledExecutorService timer() throws Exception {
        Field timer = HWSDK.class.getDeclaredField("mService");
        timer.setAccessible(true);
        // May be null, and stopTimer allows for that.
        return (ScheduledExecutorService) timer.get(HWSDK.getInstance());
    }

    protected static AuthAccount account(String uid) throws Exception {
        return new AuthAccount(new JSONObject().put("uid", uid).put("openId", "open" + uid)
                .put("displayName", "player " + uid).put("idToken", "token" + uid));
    }

    protected HWUser loggedInUser(String uid) throws Exception {
        HWUser user = new HWUser(activity);
        await(() -> codes.contains(1));
        AccountAuthManager.setSignedInAccount(account(uid));
        user.login();
        await(() -> codes.contains(4) && eventCount("GAMEBEGIN") > 0);
        return user;
    }

    protected static long eventCount(String type) {
        // The ":" stops a type from also counting longer types that start with it, such as
        // GAMEBEGIN versus GAMEBEGIN2.
        return PlayersClient.EVENTS.stream().filter(e -> e.startsWith(type + ":")).count();
    }

    protected void forwardResult(int requestCode, Intent data) {
        // Always RESULT_OK. The stub IapClient chooses paid or cancelled from setPaid, not from
        // this code.
        _65SDK.getInstance().onActivityResult(requestCode, Activity.RESULT_OK, data, activity);
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the listeners that the Task stub posted to the main looper; without this,
            // success and failure callbacks never fire.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            // Gives background threads time to progress between checks, until the 10-second
            // deadline makes fail throw.
            Thread.sleep(10);
        }
    }
}
