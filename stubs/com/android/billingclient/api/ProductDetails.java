// Stand-in for Google Play Billing's ProductDetails: a product made from the id that was asked for; no store price is known.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // No store catalogue stands behind this stand-in, so the offer carries no price and the
        // caller falls back to the prices that it has from its own server.
        this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails("", 0L, "");
    }

    public String getProductId() {
        return productId;
    }

    String getProductType() {
        return productType;
    }

    /**
     * The title is the product id, and the description below is empty, while the library gives the
     * texts set for the product in the store.
     */
    public String getTitle() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
