/*
 * Plain mutable holder that OrderManager saves as JSON through Gson. Its field names therefore
 * make up the stored format, and renaming one loses that value from orders saved before the
 * change.
 */
package com.weldetix.silentstandingdbtkc.closercourtierersyn;

/**
 * One in-app order: what the platform server gave for it (platform order id, price, payload,
 * first-pay flag), what Google Play gave for its purchase (signed data, signature, token) and how
 * many times its verification has been reported.
 */
public class OrderInfo {

    private String productId;
    private String platformOrder;
    private String productPrice;
    private String productData;
    private String consumerData;
    private String developerPayload;
    private int firstPay;
    /**
     * OrderManager retries only orders whose signedData is non-empty, so this field marks an order
     * that Google Play has answered.
     */
    private String signedData;
    private String signature;
    /**
     * A null or empty token means no purchase. removeUnpaidOrdersByProductId drops such orders,
     * and toLogString prints paid=false for them.
     */
    private String purchaseToken;
    /**
     * OrderManager retries an order only while this stays below MAX_REPORT_TIMES. Only the setter
     * changes it, and Gson leaves it 0 when saved JSON lacks the field.
     */
    private int reportTime;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPlatformOrder() {
        return platformOrder;
    }

    public void setPlatformOrder(String platformOrder) {
        this.platformOrder = platformOrder;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductData() {
        return productData;
    }

    public void setProductData(String productData) {
        this.productData = productData;
    }

    public String getConsumerData() {
        return consumerData;
    }

    public void setConsumerData(String consumerData) {
        this.consumerData = consumerData;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public int getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(int firstPay) {
        this.firstPay = firstPay;
    }

    public String getSignedData() {
        return signedData;
    }

    public void setSignedData(String signedData) {
        this.signedData = signedData;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public int getReportTime() {
        return reportTime;
    }

    public void setReportTime(int reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Leaves out the payload, consumer data, signed data, signature and token, printing only
     * whether a token exists. A log line therefore carries none of the purchase's proof values.
     */
    public String toLogString() {
        return "OrderInfo{productId=" + productId + ", platformOrder=" + platformOrder
                + ", productPrice=" + productPrice + ", firstPay=" + firstPay
                + ", paid=" + (purchaseToken != null && !purchaseToken.isEmpty())
                + ", reportTime=" + reportTime + "}";
    }
}
