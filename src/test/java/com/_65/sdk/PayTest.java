/*
 * Runs the SDK's pay flow against the HMS stubs and the local backend, checking listener codes,
 * toasts and started activities. Most tests log in, open the purchase page (request code 6666)
 * through openPurchasePage, and return its intent with forwardResult. IapClient.setPaid decides
 * beforehand whether that page reports a payment and at what price.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.account.AccountAuthManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends SdkTestCase {
    @Test
    public void paidPurchaseIsConsumedCheckedAndReported() throws Exception {
        loggedInUser("8001");
        // 600 matches the price order() sets, so the test expects code 10.
        IapClient.setPaid("600");
        forwardResult(6666, openPurchasePage(order("gem60")));
        await(() -> codes.contains(10));
    }

    @Test
    public void purchaseNotMatchingTheOrderFails() throws Exception {
        loggedInUser("8002");
        // A paid 1 against the order's 600 makes the money differ, so code 11 is expected instead.
        IapClient.setPaid("1");
        forwardResult(6666, openPurchasePage(order("gem60")));
        await(() -> codes.contains(11));
    }

    @Test
    public void cancelledPurchaseIsReported() throws Exception {
        loggedInUser("8003");
        // There is no setPaid here, so the stub page reports a user cancel and code 33 is
        // expected.
        forwardResult(6666, openPurchasePage(order("gem60")));
        await(() -> codes.contains(33));
    }

    @Test
    public void ownedProductIsMadeGoodThroughSupplement() throws Exception {
        loggedInUser("8004");
        IapClient.setPaid("600");
        // The purchase is paid, but its result never reaches the game.
        Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(openPurchasePage(order("gem60")));
        HWSDK.getInstance().pay(activity, order("gem60"));
        await(() -> codes.contains(10));
        assertTrue(shadowOf(activity).getNextStartedActivityForResult() == null);
    }

    @Test
    public void refusedPaysOnlyToast() throws Exception {
        HWUser user = new HWUser(activity);
        await(() -> codes.contains(1));
        HWSDK.getInstance().pay(activity, order(""));
        assertEquals("未传递商品id，请检查", ShadowToast.getTextOfLatestToast());

        HWSDK.getInstance().pay(activity, order("gem60"));
        await(() -> "创建订单失败,请重新下单".equals(ShadowToast.getTextOfLatestToast()));

        AccountAuthManager.setSignedInAccount(account("8005"));
        user.login();
        await(() -> codes.contains(4));
        backend.blockPay(user.get65Uid());
        HWSDK.getInstance().pay(activity, order("gem60"));
        await(() -> "当前已经禁止支付,请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly three toasts, one for each refused pay.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void payWithNoSignedInAccountLogsInAgain() throws Exception {
        loggedInUser("8006");
        AccountAuthManager.setSignedInAccount(null);
        HWSDK.getInstance().pay(activity, order("gem60"));
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // With no account signed in, the stub's isEnvReady fails and carries a sign-in intent,
        // which the SDK is expected to start with request code 3000.
        assertEquals(3000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void orderTakesTheServerFromRoleDataNumberElseStringElseNameHash() throws Exception {
        HWUser user = loggedInUser("8007");
        UserExtraData role = new UserExtraData();
        role.setServerName("east");
        // Role fields pile up over the loop. The name alone gives its hash, then the added string
        // id s9 wins, and then the added number 3 wins over both.
        String[] expected = {"" + "east".hashCode(), "s9", "3"};
        for (String serverId : expected) {
            if (serverId.equals("s9")) {
                role.setServerIDStr("s9");
            } else if (serverId.equals("3")) {
                role.setServerID(3);
            }
            user.submitExtraData(role);
            // Leaves this pay's order as the only one read below.
            backend.orders.clear();
            HWSDK.getInstance().pay(activity, order("gem60"));
            await(() -> !backend.orders.isEmpty());
            assertEquals(serverId, backend.orders.values().iterator().next().get("serverid"));
        }
    }

    private static PayParams order(String productId) {
        PayParams params = new PayParams();
        params.setProductId(productId);
        params.setPrice(600);
        params.setOrderID("cp-1");
        params.setExtension("ext");
        return params;
    }

    private Intent openPurchasePage(PayParams params) throws Exception {
        HWSDK.getInstance().pay(activity, params);
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6666, page.requestCode);
        return page.intent;
    }
}
