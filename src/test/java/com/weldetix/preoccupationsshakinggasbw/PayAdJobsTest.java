package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import platformserver.PlatformServer;

public class PayAdJobsTest extends SdkTestSupport {
    /** The ad plug-in keeps its ad units for the process, so each test's site has a unit new to it. */
    private final String adUnit = "unit-daily-bonus-" + System.nanoTime();

    @Override
    protected void beforeInit() {
        server.addProduct("gems_500", "4.99", "500 gems");
        server.addAdSite("daily_bonus", adUnit);
        server.settings().addProperty("adjustPayToken", "paytk1");
        // no fill for the unit's preload at init and for the load of its first show
        RewardedAd.setTestLoadFailures(2);
    }

    /** Pay leaves the server's order unpaid and tells the user; a purchase the store sells is verified and consumed. */
    @Test
    public void payIsUnpaidUnlessTheStoreSellsThenVerifiedAndConsumed() {
        String userId = loginAsGuest();
        game.run("pay", "gems_500");
        await("purchase canceled", () -> "Purchase canceled".equals(ShadowToast.getTextOfLatestToast()));
        PlatformServer.Order unpaid = server.orders().get(0);
        assertEquals(userId, unpaid.userId);
        assertEquals("gems_500", unpaid.productId);
        assertFalse(unpaid.paid);

        int events = Adjust.getTrackedEvents().size();
        BillingClient.setTestPurchase("gems_500");
        game.run("pay", "gems_500");
        await("purchase verified", () -> server.orders().size() == 2 && server.orders().get(1).paid
                && Adjust.getTrackedEvents().size() > events);
        assertFalse(server.orders().get(0).paid);
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        AdjustEvent revenue = Adjust.getTrackedEvents().get(events);
        assertEquals("paytk1", revenue.getEventToken());
        assertEquals(4.99, revenue.getRevenue(), 0.0);
        assertEquals(server.orders().get(1).orderId, revenue.getOrderId());
        assertTrue(owned().isEmpty());
    }

    /** A load without fill reaches the ad callback as 0; a shown ad rewards with its order, reported to the server. */
    @Test
    public void rewardedAdFailsWithoutFillThenRewardsWithItsOrder() {
        loginAsGuest();
        int failed = game.answers.size();
        game.run("ad", "daily_bonus");
        await("ad failure", () -> answerAfter(failed, "onetgdiqShowResult") != null);
        assertEquals("onetgdiqShowResult 0 ", answerAfter(failed, "onetgdiqShowResult"));
        await("error report", () -> server.reports("error").stream().anyMatch(r -> "admob_error".equals(r.get("error_type"))));

        int shown = game.answers.size();
        game.run("ad", "daily_bonus");
        await("ad reward", () -> answerAfter(shown, "onetgdiqShowResult") != null && server.reports("ad").size() == 2);
        String orderId = server.orders().get(1).orderId;
        assertEquals("daily_bonus", server.orders().get(1).productId);
        assertEquals("onetgdiqShowResult 1 " + orderId, answerAfter(shown, "onetgdiqShowResult"));
        for (int i = 0; i < 2; i++) {
            Map<String, String> report = server.reports("ad").get(i);
            assertEquals(String.valueOf(i), report.get("is_finish"));
            assertEquals(orderId, report.get("order_sn"));
            assertEquals(adUnit, report.get("advertising_id"));
        }
    }

    /** A purchase that the store finished while the game was away is verified and consumed when it restarts. */
    @Test
    public void restartVerifiesAPurchaseFinishedWhileAway() {
        loginAsGuest();
        game.run("pay", "gems_500");
        await("purchase canceled", () -> "Purchase canceled".equals(ShadowToast.getTextOfLatestToast()));
        PlatformServer.Order order = server.orders().get(0);
        controller.pause().stop();
        buyInStore("gems_500", order.orderId);
        settle(500);
        assertFalse(server.orders().get(0).paid);
        controller.restart().start().resume();
        await("purchase verified", () -> server.orders().get(0).paid);
        await("purchase consumed", () -> owned().isEmpty());
    }

    /** The store sells the product for that order to the player, the game not hearing of it. */
    private void buyInStore(String productId, String orderId) {
        BillingClient store = BillingClient.newBuilder(game).setListener((result, purchases) -> { }).build();
        List<ProductDetails> details = new ArrayList<>();
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build())).build(),
                (result, found) -> details.addAll(found.getProductDetailsList()));
        await("product details", () -> !details.isEmpty());
        BillingClient.setTestPurchase(productId);
        store.launchBillingFlow(game, BillingFlowParams.newBuilder().setObfuscatedProfileId(orderId).setProductDetailsParamsList(
                Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build())).build());
    }

    /** The purchases that the store holds and that are not consumed. */
    private List<Purchase> owned() {
        List<List<Purchase>> answer = new ArrayList<>();
        BillingClient.newBuilder(game).build().queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), (result, purchases) -> answer.add(purchases));
        await("the store's purchases", () -> !answer.isEmpty());
        return answer.get(0);
    }
}
