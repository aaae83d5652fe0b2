/*
 * Drives the SDK through one play session: init, login with an account already signed in, a role
 * report, a purchase the player leaves, and exit. Each result is printed as the listener receives
 * it. The listener's counter is the only shared state. After each step the game pumps the main
 * looper until the counter reaches the running total it expects: 1 after init, 3 after login and 4
 * after pay. The backend stub starts before anything posts, and the listener is set before HWUser
 * is built.
 */
package com._65.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com._65.backend.BackendStub;
import com._65.sdk.HWSDK;
import com._65.sdk.HWUser;
import com._65.sdk.PayParams;
import com._65.sdk.UserExtraData;
import com._65.sdk._65SDK;
import com.bradara.czmg.huawei.R;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * A short game, run under Robolectric as its host: it uses the SDK as a game does and prints
 * every result code and message the SDK reports. Run: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Counts the results the listener has received. It only grows, so waitForResults takes running
     * totals, not per-step counts.
     */
    private int results;

    @Test
    public void play() throws Exception {
        _65SDK sdk = _65SDK.getInstance();
        // Starts the stub at the loginUrl from the settings, because role.php is derived from that
        // same URL.
        BackendStub.start(sdk.getSDKParams().getString("loginUrl"));
        // Set before the HWUser constructor so that init's result, the first one counted, is not
        // lost.
        sdk.setSDKListener((code, msg) -> {
            results++;
            System.out.println("result " + code + ": " + msg);
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("== init");
        // Building the HWUser is enough to begin init. The wait for one result that follows
        // depends on this.
        HWUser user = new HWUser(activity);
        waitForResults(1);

        System.out.println("== login (a Huawei account is signed in on the device)");
        // The account is placed before login(), so login takes the signed-in path and does not
        // open the sign-in page.
        AccountAuthManager.setSignedInAccount(new AuthAccount(new JSONObject()
                .put("uid", "42").put("displayName", "Ann").put("idToken", "id-token-42")));
        user.login();
        // Login adds two results, bringing the total to three.
        waitForResults(3);
        System.out.println("65 uid: " + user.get65Uid());

        System.out.println("== role data");
        UserExtraData role = new UserExtraData();
        role.setRoleID("r-1");
        role.setRoleName("Ann");
        role.setRoleLevel("1");
        role.setServerID(1);
        role.setServerName("S1");
        // Nothing is waited for here, so the counter is still at three when pay begins.
        user.submitExtraData(role);

        System.out.println("== pay (the player leaves the purchase page)");
        PayParams params = new PayParams();
        params.setProductId("gem60");
        params.setProductName("60 gems");
        params.setPrice(600);
        params.setOrderID("order-1");
        params.setExtension("ext-1");
        HWSDK.getInstance().pay(activity, params);
        ShadowActivity.IntentForResult page;
        // The purchase page starts asynchronously, so this pumps the looper until an intent
        // started for a result appears. The get call also removes the intent from the queue.
        while ((page = shadowOf(activity).getNextStartedActivityForResult()) == null) {
            idle();
        }
        // Sends the cancel through _65SDK, which passes it to the registered activity callback.
        // That brings the fourth result.
        sdk.onActivityResult(page.requestCode, Activity.RESULT_CANCELED, page.intent, activity);
        waitForResults(4);

        System.out.println("== exit");
        user.exit();
        // Presses OK on the exit dialog. The line after it prints whether the activity finished
        // and whether the process was recorded as killed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_ok).performClick();
        System.out.println("activity finishing: " + activity.isFinishing()
                + ", process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Has no timeout, so a result that never arrives keeps this loop running forever.
     */
    private void waitForResults(int count) throws InterruptedException {
        while (results < count) {
            idle();
        }
    }

    /**
     * Runs the queued main-looper tasks, then sleeps 10 ms so background AsyncTask work can finish
     * and post its answer back.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
