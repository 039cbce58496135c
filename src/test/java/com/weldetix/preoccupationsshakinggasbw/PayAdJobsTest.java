/*
 * Runs the example game's pay and rewarded-ad calls against the platform server and the test
 * store, Adjust, Firebase and ad libraries. It checks the server's orders and reports, the toasts
 * and the tracked events. beforeInit puts gems_500, the daily_bonus ad site and the
 * purchase-tracking settings on the server before the SDK starts, and each test then logs in as a
 * guest and drives one flow. Without BillingClient.setTestPurchase the store cancels, so a test
 * sets it just before a pay that should succeed. Counts of events or answers taken before an
 * action limit the checks to what that action adds.
 */
package com.weldetix.preoccupationsshakinggasbw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.GuideDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.PayConfirmDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.RefundDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import platformserver.PlatformServer;

public class PayAdJobsTest extends SdkTestSupport {
    /** The ad plug-in keeps its ad units for the process, so each test's site has a unit new to it. */
    private final String adUnit = "unit-daily-bonus-" + System.nanoTime();

    @Override
    protected void beforeInit() {
        server.addProduct("gems_500", "4.99", "500 gems");
        server.addAdSite("daily_bonus", adUnit);
        // A verified purchase's revenue event is tracked in Adjust under this token.
        server.settings().addProperty("adjustPayToken", "paytk1");
        // purchase milestones at a total of 1 and of 8, and the LTV event, through the Firebase map
        for (String total : new String[]{"1", "8"}) {
            // Each total goes into both lists, and the Firebase map turns total_purchase_d1 into
            // spent_1 and total_purchase_d8 into spent_8.
            server.settings().getAsJsonArray("totalPurchaseDays").add(total);
            server.settings().getAsJsonArray("ltvAmounts").add(total);
            server.settings().getAsJsonObject("firebaseEventMap").addProperty("total_purchase_d" + total, "spent_" + total);
        }
        server.settings().getAsJsonObject("firebaseEventMap").addProperty("purchase_ltv", "ltv_reached");
        // no fill for the unit's preload at init and for the load of its first show
        RewardedAd.setTestLoadFailures(2);
    }

    /** Pay leaves the server's order unpaid and tells the user; a purchase the store sells is verified and consumed. */
    @Test
    public void payIsUnpaidUnlessTheStoreSellsThenVerifiedAndConsumed() {
        String userId = loginAsGuest();
        game.run("pay", "gems_500");
        // The store cancels without a test purchase, and the order the server made for it stays
        // unpaid.
        await("purchase canceled", () -> "Purchase canceled".equals(ShadowToast.getTextOfLatestToast()));
        PlatformServer.Order unpaid = server.orders().get(0);
        assertEquals(userId, unpaid.userId);
        assertEquals("gems_500", unpaid.productId);
        assertFalse(unpaid.paid);

        // Taken before the second pay, so the revenue event sits at exactly this index.
        int events = Adjust.getTrackedEvents().size();
        BillingClient.setTestPurchase("gems_500");
        game.run("pay", "gems_500");
        // Waits for the paid second order and a new Adjust event together, because the event can
        // arrive after the server marks the order.
        await("purchase verified", () -> server.orders().size() == 2 && server.orders().get(1).paid
                && Adjust.getTrackedEvents().size() > events);
        assertFalse(server.orders().get(0).paid);
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        AdjustEvent revenue = Adjust.getTrackedEvents().get(events);
        assertEquals("paytk1", revenue.getEventToken());
        // The revenue equals the server's price of 4.99, compared with no tolerance.
        assertEquals(4.99, revenue.getRevenue(), 0.0);
        assertEquals(server.orders().get(1).orderId, revenue.getOrderId());
        // No owned purchase remains, so the SDK consumed it after verification.
        assertTrue(owned().isEmpty());
    }

    /** Two purchases of 4.99: the totals' milestones of 1 and of 8 are submitted once each, the LTV event at each. */
    @Test
    public void purchaseMilestonesAreSubmittedOnceEachAsTheTotalGrows() {
        loginAsGuest();
        int logged = FirebaseAnalytics.getLoggedEvents().size();
        for (int bought = 1; bought <= 2; bought++) {
            // A copy of the loop counter, because the await lambda needs a value that is
            // effectively final.
            int purchases = bought;
            BillingClient.setTestPurchase("gems_500");
            game.run("pay", "gems_500");
            await("purchase " + bought, () -> Collections.frequency(firebaseEvents(logged), FirebaseAnalytics.Event.PURCHASE) == purchases);
        }
        List<String> names = firebaseEvents(logged);
        // The totals are 4.99 and then 9.98: the first purchase crosses 1 and the second crosses
        // 8. So each spent_ event comes once, and ltv_reached comes once per purchase.
        assertEquals(names.toString(), 1, Collections.frequency(names, "spent_1"));
        assertEquals(names.toString(), 1, Collections.frequency(names, "spent_8"));
        assertEquals(names.toString(), 2, Collections.frequency(names, "ltv_reached"));
    }

    /** A load without fill reaches the ad callback as 0; a shown ad rewards with its order, reported to the server. */
    @Test
    public void rewardedAdFailsWithoutFillThenRewardsWithItsOrder() {
        loginAsGuest();
        int failed = game.answers.size();
        game.run("ad", "daily_bonus");
        await("ad failure", () -> answerAfter(failed, "onetgdiqShowResult") != null);
        // A failure answer carries 0 and an empty order id, which is why it ends with a space.
        assertEquals("onetgdiqShowResult 0 ", answerAfter(failed, "onetgdiqShowResult"));
        // The failed load is also reported to the server as an error of type admob_error.
        await("error report", () -> server.reports("error").stream().anyMatch(r -> "admob_error".equals(r.get("error_type"))));

        int shown = game.answers.size();
        game.run("ad", "daily_bonus");
        await("ad reward", () -> answerAfter(shown, "onetgdiqShowResult") != null && server.reports("ad").size() == 2);
        // The first ad call made order 0, so the shown ad's order is the second one.
        String orderId = server.orders().get(1).orderId;
        assertEquals("daily_bonus", server.orders().get(1).productId);
        assertEquals("onetgdiqShowResult 1 " + orderId, answerAfter(shown, "onetgdiqShowResult"));
        for (int i = 0; i < 2; i++) {
            Map<String, String> report = server.reports("ad").get(i);
            // Report 0 has is_finish 0 and report 1 has 1; both carry the shown ad's order and the
            // unit that beforeInit registered.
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
        // The game is paused and stopped, so it is in the background while the store sells.
        controller.pause().stop();
        buyInStore("gems_500", order.orderId);
        // Half a second in which nothing may verify the purchase while the game is stopped.
        settle(500);
        assertFalse(server.orders().get(0).paid);
        // The game comes back to the foreground, and the purchase must then be verified and
        // consumed.
        controller.restart().start().resume();
        await("purchase verified", () -> server.orders().get(0).paid);
        await("purchase consumed", () -> owned().isEmpty());
    }

    /** With the operator's pay page on, pay opens the order's page on the platform in the browser. */
    @Test
    public void payPageOpensOnThePlatform() throws Exception {
        loginAsGuest();
        server.setPayPage(true, true);
        // Cleared so the wait below only sees something opened by this pay call.
        lastOpened = null;
        game.run("pay", "gems_500");
        await("pay page", () -> lastOpened != null);
        String url = server.baseUrl() + "page/pay/" + server.orders().get(0).orderId;
        assertEquals("shows " + Intent.ACTION_VIEW + " " + url, lastOpened);
        // Fetches the page from the server to check that it names the product, its id and its
        // price.
        try (InputStream page = new URL(url).openStream()) {
            String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("500 gems (gems_500), price 4.99"));
        }
    }

    /**
     * Coins: short of the price, the guide to get coins; enough, the confirm dialog, whose pay is
     * refused while the coins fall short and takes the price off them once they cover it.
     */
    @Test
    public void platformCoinsPayAnOrderThatTheyCover() {
        String userId = loginAsGuest();
        server.setCoinsOffered(true);
        // 3 coins fall short of 4.99, so the pay shows GuideDialog instead of the confirm dialog.
        server.setCoins(userId, "3");
        game.run("pay", "gems_500");
        dialog(GuideDialog.class);
        assertEquals(server.baseUrl() + "page/coins/" + server.orders().get(0).orderId,
                AppManager.getInstance().getCoinGuide().getGuideConfig().getJumpUrl());

        server.setCoins(userId, "10");
        game.run("pay", "gems_500");
        PayConfirmDialog confirm = dialog(PayConfirmDialog.class);
        // The coins drop to 4 after the dialog has opened, so the refusal has to come from the
        // server when the pay is tapped.
        server.setCoins(userId, "4");
        tap(confirm, "zshmo_flattaffirm_l_icon_image");
        await("refusal", () -> "not enough platform coins: 4 for 4.99".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.orders().get(1).paid);
        server.setCoins(userId, "10");
        tap(confirm, "zshmo_flattaffirm_l_icon_image");
        await("coin pay", () -> server.orders().get(1).paid && !confirm.isAdded());
        // 10 minus 4.99 leaves 5.01; toPlainString writes it without an exponent.
        assertEquals("5.01", server.user(userId).coins.toPlainString());
        // The first order, made while the coins fell short, stays unpaid.
        assertFalse(server.orders().get(0).paid);
    }

    /** An order that the store refunded is reminded of at the next login, with the service button. */
    @Test
    public void refundedOrderIsRemindedAtTheNextLogin() {
        loginAsGuest();
        BillingClient.setTestPurchase("gems_500");
        game.run("pay", "gems_500");
        await("purchase verified", () -> !server.orders().isEmpty() && server.orders().get(0).paid);
        String orderId = server.orders().get(0).orderId;
        // Marks the paid order refunded on the server, so the next login has a refund to remind
        // of.
        server.refund(orderId);
        game.run("login", "");
        RefundDialog reminder = dialog(RefundDialog.class);
        String content = ((TextView) view(reminder, "refund_ll_content")).getText().toString();
        // Each reminder line reads the order id, a colon, then the product title and the price.
        assertTrue(content, content.contains(orderId + ": 500 gems, 4.99"));
        assertTrue(view(reminder, "gltgi_refund_to_service_btn").isShown());
    }

    private static List<String> firebaseEvents(int from) {
        // getLoggedEvents still holds older events, so the sublist from index from keeps only
        // names logged since.
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        return events.subList(from, events.size()).stream().map(e -> e.name).collect(Collectors.toList());
    }

    /** The store sells the product for that order to the player, the game not hearing of it. */
    private void buyInStore(String productId, String orderId) {
        BillingClient store = BillingClient.newBuilder(game).setListener((result, purchases) -> { }).build();
        List<ProductDetails> details = new ArrayList<>();
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build())).build(),
                (result, found) -> details.addAll(found.getProductDetailsList()));
        // launchBillingFlow needs the ProductDetails, so the query must have answered first.
        await("product details", () -> !details.isEmpty());
        BillingClient.setTestPurchase(productId);
        store.launchBillingFlow(game, BillingFlowParams.newBuilder().setObfuscatedProfileId(orderId).setProductDetailsParamsList(
                Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build())).build());
    }

    /** The purchases that the store holds and that are not consumed. */
    private List<Purchase> owned() {
        List<List<Purchase>> answer = new ArrayList<>();
        // The query answers through a callback, so the result is put in a list that the wait below
        // watches.
        BillingClient.newBuilder(game).build().queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), (result, purchases) -> answer.add(purchases));
        await("the store's purchases", () -> !answer.isEmpty());
        return answer.get(0);
    }
}
