/*
 * Stand-in for Huawei HMS (IAP), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.hms.iap;

import android.content.Intent;
import android.util.Base64;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Billing answers unpaid: a purchase is a cancel unless a test has called setPaid. */
public class IapClient {
    public static final String PURCHASE_ACTION = "com.huawei.hms.iap.PURCHASE";
    /** Purchases owned and not consumed: purchase token to purchase data. */
    private static final Map<String, String> OWNED = new LinkedHashMap<>();
    /** The price the user pays on the next purchase page, or null: the user cancels. */
    private static String paidPrice;

    public Task<IsEnvReadyResult> isEnvReady() {
        if (AccountAuthManager.getSignedInAccount() == null) {
            return Task.failure(new IapApiException(new Status(60050, "account not logged in",
                    new Intent(HuaweiIdAuthService.SIGN_IN_ACTION))));
        }
        return Task.success(new IsEnvReadyResult(Locale.getDefault().getCountry()));
    }

    /**
     * Every requested id yields a product here. The real service looks up configured products and
     * their prices.
     */
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String productId : req.getProductIds()) {
            products.add(new ProductInfo(productId));
        }
        return Task.success(new ProductInfoResult(products));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        for (String data : OWNED.values()) {
            if (req.getProductId().equals(field(data, "productId"))) {
                return Task.failure(new IapApiException(new Status(60051, "product owned", null)));
            }
        }
        Intent page = new Intent(PURCHASE_ACTION)
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.success(new PurchaseIntentResult(new Status(0, "success", page)));
    }

    /** Reads the purchase page's result: the page's intent comes back as the data. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        // The real client reads the result that the purchase page wrote into the intent. This stub
        // takes only the product and payload from it, pays or cancels according to setPaid, and
        // clears the price after one payment.
        if (paidPrice == null) {
            return new PurchaseResultInfo(60000, "user cancel", null, null);
        }
        String token = UUID.randomUUID().toString();
        String purchase;
        try {
            purchase = new JSONObject()
                    .put("productId", data.getStringExtra("productId"))
                    .put("purchaseToken", token)
                    .put("orderId", "HW" + System.currentTimeMillis())
                    .put("price", paidPrice)
                    .put("developerPayload", data.getStringExtra("developerPayload"))
                    .put("purchaseState", 0)
                    .toString();
        } catch (JSONException e) {
            return new PurchaseResultInfo(-1, e.getMessage(), null, null);
        }
        paidPrice = null;
        OWNED.put(token, purchase);
        return new PurchaseResultInfo(0, "success", purchase, sign(purchase));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        String purchase = OWNED.remove(req.getPurchaseToken());
        if (purchase == null) {
            return Task.failure(new IapApiException(new Status(60052, "product not owned", null)));
        }
        return Task.success(new ConsumeOwnedPurchaseResult(0, purchase));
    }

    /**
     * The request is ignored, and all owned purchases come back at once.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<>(OWNED.values());
        List<String> signatures = new ArrayList<>();
        for (String purchase : data) {
            signatures.add(sign(purchase));
        }
        return Task.success(new OwnedPurchasesResult(data, signatures));
    }

    /** The user pays this price on the next purchase page. */
    public static void setPaid(String price) {
        paidPrice = price;
    }

    private static String field(String purchase, String name) {
        try {
            return new JSONObject(purchase).optString(name);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Real purchase data is signed with RSA, but here the signature is just the Base64 SHA-256
     * digest of the data.
     */
    private static String sign(String purchase) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                    .digest(purchase.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
