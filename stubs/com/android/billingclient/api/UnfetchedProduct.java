// Stand-in for Google Play Billing's UnfetchedProduct: a product that a details query could not find.
package com.android.billingclient.api;

/**
 * Has no getters, unlike the library's UnfetchedProduct.
 */
public final class UnfetchedProduct {
    private final String productId;
    private final String productType;

    UnfetchedProduct(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public String toString() {
        return "UnfetchedProduct{productId=" + productId + ", productType=" + productType + "}";
    }
}
