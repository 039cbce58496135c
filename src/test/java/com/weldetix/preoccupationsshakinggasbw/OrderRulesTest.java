/*
 * Tests what happens to the orders OrderManager holds after a pay call. An unpaid order is dropped
 * when the purchase is cancelled, and a failed verification is retried until the platform marks
 * the order paid or the report limit is reached. payUntilKept logs in, pays for sku1 and steps the
 * main looper until OrderManager holds the server's first order. payThenLoseTheServer then points
 * the SDK at an address where verification fails. reachServer sets the base URL and re-runs
 * ServerManager's init, so later requests go to that address.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.BillingClient;
import com.sdk.core.http.ServerManager;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Prefs;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderInfo;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** The orders that pay makes: kept while unpaid, dropped when cancelled, verified again until paid. */
public class OrderRulesTest extends SdkTestSupport {

    /**
     * A fresh process: no orders held in memory and no retry or purchase under way from an
     * earlier test (their main-looper messages are gone); the operator offers the product.
     */
    @Override
    protected void beforeInit() {
        // Added here, ahead of the SDK's init, so the operator offers sku1 from the start.
        server.addProduct("sku1", "0.99", "Gems");
    }

    /** The player cancels in the store: the unpaid order is dropped and the player told. */
    @Test
    public void cancelledPurchaseDropsItsUnpaidOrder() {
        // No test purchase is set, so the store cancels this purchase.
        OrderInfo kept = payUntilKept();
        await("the cancel", () -> ShadowToast.showedToast(string("dvjwqiczplfoebknsyrua")));
        assertFalse(server.orders().get(0).paid);
        // A null lookup by the platform's order id means OrderManager has let the order go.
        assertNull(OrderManager.getInstance().getOrderByPlatformOrder(kept.getPlatformOrder()));
    }

    /** A purchase whose verification failed stays kept and is verified again until the platform marks it paid. */
    @Test
    public void failedVerificationIsRetriedUntilPaid() {
        OrderInfo kept = payThenLoseTheServer();
        // The first verification fails against the unreachable address and leaves the report count
        // at 1.
        await("the first verification", () -> kept.getReportTime() == 1);
        reachServer(server.baseUrl());
        await("the retry", () -> server.orders().get(0).paid);
        // Two reports: the first, which failed, and the retry, which succeeded.
        assertEquals(2, kept.getReportTime());
        await("the paid order let go", () -> OrderManager.getInstance().getOrderByPlatformOrder(kept.getPlatformOrder()) == null);
    }

    /** With the platform unreachable, verification stops after MAX_REPORT_TIMES reports. */
    @Test
    public void retriesStopAtTheReportLimit() {
        OrderInfo kept = payThenLoseTheServer();
        // Each report from 1 up to MAX_REPORT_TIMES is waited for in turn, so every retry happens
        // while the server is still out of reach.
        for (int i = 1; i <= OrderManager.MAX_REPORT_TIMES; i++) {
            int reports = i;
            await("report " + reports, () -> kept.getReportTime() >= reports);
        }
        reachServer(server.baseUrl());
        // The server is reachable again, and three seconds give any further retry time to appear;
        // none may come.
        settle(3000);
        assertEquals(OrderManager.MAX_REPORT_TIMES, kept.getReportTime());
        assertFalse(server.orders().get(0).paid);
    }

    /**
     * The player pays and the store takes the purchase; once the SDK has kept the platform's
     * order, the platform becomes unreachable, so the purchase's verification fails.
     */
    private OrderInfo payThenLoseTheServer() {
        BillingClient.setTestPurchase("sku1");
        OrderInfo kept = payUntilKept();
        // Nothing is expected to answer on port 1 of the loopback address, so verification
        // requests fail.
        reachServer("http://127.0.0.1:1/");
        return kept;
    }

    /** Logs in and pays for sku1, running the main looper one task at a time until the order is kept. */
    private OrderInfo payUntilKept() {
        loginAsGuest();
        game.run("pay", "sku1");
        // Gives up after 15 seconds, and the assertion below then fails with its message.
        long end = System.currentTimeMillis() + 15000;
        OrderInfo kept = null;
        while (kept == null && System.currentTimeMillis() < end) {
            // An idle looper has nothing to run yet, so the loop sleeps briefly. Otherwise it runs
            // a single task, so the order is checked between tasks and caught before a later task
            // (such as a cancel) drops it again.
            if (ShadowLooper.shadowMainLooper().isIdle()) {
                sleep(5);
            } else {
                ShadowLooper.shadowMainLooper().runOneTask();
            }
            // The server may not have made the order yet, so the list is checked for emptiness
            // before its first id is read.
            kept = server.orders().isEmpty() ? null : OrderManager.getInstance().getOrderByPlatformOrder(server.orders().get(0).orderId);
        }
        assertNotNull("the order was not kept", kept);
        return kept;
    }

    private static void reachServer(String baseUrl) {
        Prefs.setBaseUrl(baseUrl);
        ServerManager.getInstance().init();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can still see it.
            Thread.currentThread().interrupt();
        }
    }

    private String string(String name) {
        return game.getString(game.getResources().getIdentifier(name, "string", game.getPackageName()));
    }
}
