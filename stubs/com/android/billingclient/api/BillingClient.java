// Stand-in for Google Play Billing's BillingClient: connects at once, answers unpaid unless a test set a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private static final SecureRandom random = new SecureRandom();
    /** Product ids whose next billing flow a test has set to be paid. */
    private static final Set<String> testPurchases = new HashSet<>();
    /** Purchases made and not yet consumed, by purchase token; shared by every client. */
    private static final Map<String, Purchase> ownedPurchases = new LinkedHashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Test hook: the next billing flow for this product id ends paid. Only a test's own call sets
     * one; null clears every one set and every purchase not yet consumed.
     */
    public static synchronized void setTestPurchase(String productId) {
        if (productId == null) {
            testPurchases.clear();
            ownedPurchases.clear();
        } else {
            testPurchases.add(productId);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores its params here, and no purchase made by this stub is ever pending.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, while the library's
     * connection to Play can fail or drop.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    /**
     * Every non-empty inapp id counts as found without asking Play's catalogue, so details come
     * back even for ids the store does not sell.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> found = new ArrayList<>();
        final List<UnfetchedProduct> unfetched = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (product.productId == null || product.productId.isEmpty() || !ProductType.INAPP.equals(product.productType)) {
                unfetched.add(new UnfetchedProduct(product.productId, product.productType));
            } else {
                found.add(new ProductDetails(product.productId, product.productType));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new QueryProductDetailsResult(found, unfetched));
            }
        });
    }

    /**
     * The flow answers through the client's PurchasesUpdatedListener: the user cancelled, unless a
     * test set a purchase for this product, in which case the purchase is made and owned until it
     * is consumed.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Shows no purchase screen, while the library opens Play's purchase dialog over the given
        // activity.
        if (params.productDetailsParamsList.isEmpty() || params.productDetailsParamsList.get(0).productDetails == null) {
            return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "no product in the billing flow");
        }
        final String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (testPurchases.remove(productId)) {
                purchase = makePurchase(productId, params);
                ownedPurchases.put(purchase.getPurchaseToken(), purchase);
            }
        }
        final Purchase made = purchase;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (made == null) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The user cancelled the purchase"), null);
                } else {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(made);
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final List<Purchase> purchases;
        synchronized (BillingClient.class) {
            // Purchases come from one static map shared by every client, not from the Play account
            // signed in on the device.
            purchases = ProductType.INAPP.equals(params.productType) ? new ArrayList<>(ownedPurchases.values()) : new ArrayList<Purchase>();
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        final boolean owned;
        synchronized (BillingClient.class) {
            owned = params.purchaseToken != null && ownedPurchases.remove(params.purchaseToken) != null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                BillingResult result = owned ? new BillingResult(BillingResponseCode.OK, "")
                        : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token");
                responseListener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }

    /** Answers reach the caller on the main thread, after the call has returned. */
    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private Purchase makePurchase(String productId, BillingFlowParams params) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + randomDigits(4) + "-" + randomDigits(4) + "-" + randomDigits(4) + "-" + randomDigits(5));
            json.put("packageName", context == null ? "" : context.getPackageName());
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", randomToken());
            json.put("quantity", 1);
            json.put("obfuscatedAccountId", params.obfuscatedAccountId == null ? "" : params.obfuscatedAccountId);
            json.put("obfuscatedProfileId", params.obfuscatedProfileId == null ? "" : params.obfuscatedProfileId);
            json.put("acknowledged", false);
            String originalJson = json.toString();
            return new Purchase(originalJson, sign(originalJson));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's signature is the Base64 SHA-256 digest of the purchase record. */
    private static String sign(String originalJson) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomDigits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
