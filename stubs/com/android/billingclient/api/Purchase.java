// Stand-in for Google Play Billing's Purchase: a purchase read from its JSON record and signature.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.parsed = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken");
    }

    public String getOrderId() {
        return parsed.optString("orderId");
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(parsed.optString("productId"));
        return skus;
    }

    /**
     * Never null and holds only the profile id, while the library's also holds the account id and
     * is null when neither is set.
     */
    public AccountIdentifiers getAccountIdentifiers() {
        return new AccountIdentifiers(parsed.optString("obfuscatedProfileId"));
    }
}
