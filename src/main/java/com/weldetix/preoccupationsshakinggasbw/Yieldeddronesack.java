/*
 * Payment result listener with no-argument notifications for success, first-payment success and
 * failure.
 */
package com.weldetix.preoccupationsshakinggasbw;

public interface Yieldeddronesack {
    void onksvovtPaySuccess();
    /**
     * 首次付费成功
     */
    void onksvovtFirstPaySuccess();

    /**
     * 支付失败
     */
    void onksvovtPayError();
}
