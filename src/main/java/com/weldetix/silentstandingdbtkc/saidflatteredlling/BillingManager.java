/*
 * Wraps one Google Play BillingClient to sell one-time in-app products and to pass each finished
 * purchase on to PlatformSdk.verifyPay. A purchase runs as initBilling, then queryInventory, which
 * fetches the product's details, stores them in the pending OrderInfo and launches the billing
 * flow tagged with that order's platform order id; onPurchasesUpdated later finds the order again
 * by the same id, attaches the purchase data and verifies it. queryInAppProducts replays purchases
 * the account already owns through the same matching, queryProductIdListInfo fills CacheManager
 * with prices for display, and consumePurchase consumes a purchase token once it has been handled.
 * The singleton, the client and its builder are static and shared by all callers, and every query
 * returns early while billingClient is still null. Progress and failures are sent to DataSubmit as
 * tracking maps and to PlatformSdk.reportError.
 */
package com.weldetix.silentstandingdbtkc.saidflatteredlling;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.UnfetchedProduct;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.ThresholdChecker;
import com.weldetix.hasvirtuous.LabelMapper;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.SessionSettings;
import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.TagIndex;
import com.weldetix.hasvirtuous.RecordBuffer;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.DeviceInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.JsonUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Order;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CacheManager;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Product;
import com.sdk.core.http.DataSubmit;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderInfo;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.DialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both billing listeners so that one object receives purchase results (through
 * setListener) and connection results (through startConnection).
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Tag used by every Log call in this class.
     */
    private static String TAG = "Servicesassigning";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static BillingManager instance;
    /**
     * Kept after build so that clearListener and later initBilling calls can still reach the
     * builder.
     */
    private static BillingClient.Builder billingClientBuilder;
    /**
     * Static, so one connection serves every caller; it stays null until initBilling has run once.
     */
    private static BillingClient billingClient;
    /**
     * Set to true only by onPurchasesUpdated when a result is OK with a non-null list, and read
     * through getReady; nothing in this class sets it back to false.
     */
    private boolean ready = false;
    private byte retryLimit = 20;

    /**
     * Lazy singleton: the first call creates the manager and every later call returns that same
     * object.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * True only when a client exists and is connected; unlike ensureConnected, it never starts a
     * connection.
     */
    public static boolean isClientReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * Returns true only when the client is built and connected. A false result means either that
     * there is no client or that a connection has just been requested; callers cannot tell these
     * apart, and the request that needed the client is not retried here once the connection
     * completes.
     */
    private boolean ensureConnected() {
        if (null == billingClient) {
            Log.i(TAG, "rsfypStartConnection  mBillingClient null");
            return false;
        } else if (!billingClient.isReady()) {
            Log.i(TAG, "rsfypStartConnection !mBillingClient.isReady()");
            // Connecting is asynchronous, so the outcome arrives later in onBillingSetupFinished
            // on this same object.
            billingClient.startConnection(this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the client once and then connects. Later calls keep the existing client and only
     * register this manager as listener on the stored builder again, so calling this more than
     * once never creates a second connection.
     */
    public void initBilling(final Activity activity) {
        Log.i(TAG, "vrggylszoInitBilling");
        OffsetIndex.getInstance().getIndex();
        // 已经连接 避免重复连接
        if (billingClient == null) {
            // 内购 ---init start
            billingClientBuilder = BillingClient.newBuilder(activity);
            NameTable.getInstance().hashValue(3845338.0d);
            // Pending purchases are allowed for one-time products and prepaid plans, and the
            // library is asked to restore the service connection by itself after a disconnect.
            billingClient = billingClientBuilder.setListener(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()).enableAutoServiceReconnection().build();
        } else {
            billingClientBuilder.setListener(this);
            ThresholdChecker.getInstance().evaluateThreshold("encasingthanked", "cryingnaturalists", new HashMap());
        }
        // The return value is ignored because readiness is only known once the asynchronous setup
        // callback has fired.
        ensureConnected();
    }

    public boolean getReady() {
        return ready;
    }

    /**
     * Only logs; reconnecting is left to the client's automatic reconnection and to the next
     * ensureConnected call.
     */
    @Override
    public void onBillingServiceDisconnected() {
        Log.v(TAG, "vrggylszo初始化失败:onBillingServiceDisconnected");
    }

    /**
     * On a failed setup the pay flow state held by InAppPayManager is reset so that a waiting
     * purchase ends. On success the method only logs, so a request that earlier found the client
     * not ready has to be issued again by its caller.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult == null || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            InAppPayManager.getInstance().resetState();
            ScoreStore.getInstance().collectRecords(1359885.0d, 4578220.0d, new HashMap());
            Log.v(TAG, "vrggylszostartConnection:onSetupFail:code=" + billingResult.getResponseCode() + ",msg= " + billingResult.getDebugMessage());
            LevelTracker.getInstance().buildLookup(8470747L, "agentendless", new HashMap());
        } else {
            Log.v(TAG, "vrggylszo初始化成功:onBillingSetupFinished");
            ItemRegistry.getInstance().getNames();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        InAppPayManager.getInstance().resetState();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            setReady(true);
            for (Purchase purchase : purchases) {
                String signedData = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                String purchaseToken = purchase.getPurchaseToken();
                String temporderid = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                OrderInfo orderBaseInfo = OrderManager.getInstance().getOrderByPlatformOrder(temporderid);
                // A known order gets the signed JSON, the signature and the token, and is stored
                // through updateOrder before verification, so the stored copy already holds the
                // purchase data.
                if (orderBaseInfo != null) {
                    Log.v(TAG, "vrggylszoonPurchasesUpdated orderBaseInfo != null");
                    orderBaseInfo.setSignedData(signedData);
                    orderBaseInfo.setSignature(signature);
                    orderBaseInfo.setPurchaseToken(purchaseToken);
                    OrderManager.getInstance().updateOrder(orderBaseInfo);
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.verifyPay(AppManager.getInstance().getCurrentActivity(), orderBaseInfo);
                } else {
                    // With no local order, a new one is built from the purchase alone. Only its
                    // platform order and purchase fields are set here, so the product id read for
                    // tracking below is whatever OrderInfo holds by default.
                    Log.v(TAG, "vrggylszoonPurchasesUpdated orderBaseInfo == null");
                    OrderInfo baseInfo = new OrderInfo();
                    baseInfo.setPlatformOrder(temporderid);
                    baseInfo.setSignedData(signedData);
                    baseInfo.setSignature(signature);
                    baseInfo.setPurchaseToken(purchaseToken);
                    OrderManager.getInstance().addOrderInfo(baseInfo);
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.verifyPay(AppManager.getInstance().getCurrentActivity(), baseInfo);
                    // Reassigned so that the tracking below uses whichever order was actually
                    // verified.
                    orderBaseInfo = baseInfo;
                }
                // The message text is looked up by resource name at runtime through AppUtils, and
                // a toast is shown once for each purchase in the list.
                String msg = AppManager.getInstance().getCurrentActivity().getString(AppUtils.getResourceId(AppManager.getInstance().getCurrentActivity(), "string", "mynzolstfwdhkqvpgubxir"));
                ToastHelper.showToast(AppManager.getInstance().getCurrentActivity(), msg);
                Map<String, Object> map = new HashMap<>();
                map.put("billing_callback", "0");
                map.put("productid", orderBaseInfo.getProductId());
                map.put("order_id", orderBaseInfo.getPlatformOrder());
                // One "billing_callback" = "0" event is sent per purchase, carrying the product id
                // and the platform order id.
                DataSubmit.track(map);
            }
        } else {
            // Any non-OK result removes the local order whose platform order matches
            // InAppPayManager.message. An OK result with a null list also lands in this else
            // branch, but it skips both blocks and only reaches the final log line.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                OrderManager.getInstance().removeOrder(OrderManager.getInstance().getOrderByPlatformOrder(InAppPayManager.getInstance().message));
            }
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // A user cancel shows a toast only; it sends no tracking event and no error
                // report.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    String msg = AppManager.getInstance().getCurrentActivity().getString(AppUtils.getResourceId(AppManager.getInstance().getCurrentActivity(), "string", "dvjwqiczplfoebknsyrua"));
                    ToastHelper.showToast(AppManager.getInstance().getCurrentActivity(), msg);
                } else {
                    Log.v(TAG, "vrggylszoonPurchasesUpdated responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());
                    // With no debug message there is nothing to record as a reason, so only the
                    // response code is shown. Otherwise a "-1" event carrying the message is
                    // tracked before the toast.
                    if (TextUtils.isEmpty(billingResult.getDebugMessage())) {
                        ToastHelper.showToast(AppManager.getInstance().getCurrentActivity(), "responseCode:" + billingResult.getResponseCode());
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("billing_callback", "-1");
                        map.put("reason", billingResult.getDebugMessage());
                        DataSubmit.track(map);
                        ToastHelper.showToast(AppManager.getInstance().getCurrentActivity(), "responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());
                    }
                    //console_log
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportError("onPurchasesUpdated responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage(), InAppPayManager.payErrorTag);
                }
            }
            // Logged for every non-OK result and for an OK result with a null purchase list.
            Log.i(TAG, "vrggylszo0购买失败,responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());
        }
    }

    /**
     * Second step of a purchase: looks up one INAPP product by the order's product id and launches
     * the flow from the callback. A null order or an empty product id returns without resetting
     * the pay state, while a missing client does reset it. Readiness is not checked here, so a
     * non-OK result from the library ends in the "-2" branch below.
     */
    public void queryInventory(final Activity activity, final OrderInfo orderInfo) {
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.getProductId())) {
            Log.i(TAG, "vrggylszoqueryInventory mParamsTemp or productid null");
            return;
        }
        Log.i(TAG, "vrggylszoqueryInventory productId=" + orderInfo.getProductId());
        if (billingClient == null) {
            Log.i(TAG, "vrggylszoqueryInventory mBillingClient null");
            InAppPayManager.getInstance().resetState();
            return;
        }
        // The query list always holds exactly one product, the one on the order.
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(orderInfo.getProductId()).setProductType(BillingClient.ProductType.INAPP).build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(list).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                // The loading dialog is dismissed on every response, including the failure branches.
                DialogManager.getInstance().dismissLoadingDialog();
                LabelMapper.getInstance().weighValue(8585597L,3387587.0F,"earthboundinroads");
                // The callback has three outcomes: OK with details launches the flow, OK with an
                // empty list is tracked as "-1", and any other code is tracked as "-2". Each of
                // the two failure paths resets the pay state.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (queryProductDetailsResult.getProductDetailsList() != null && queryProductDetailsResult.getProductDetailsList().size() > 0) {
                        Log.i(TAG, "vrggylszoqueryInventory onSkuDetailsResponse size=" + queryProductDetailsResult.getProductDetailsList().size());
                        SessionSettings.getInstance().computeChecksum(1440313,7281417,new HashMap());
                        //for循环更新订单中产品信息
                        for (ProductDetails productDetails : queryProductDetailsResult.getProductDetailsList()) {
                            //一次性商品信息---用这个
                            ProductDetails.OneTimePurchaseOfferDetails mOneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                            //productId-用来和订单绑定的
                            String productId = productDetails.getProductId();
                            //value-价格 如 $10
                            String price = mOneTimePurchaseOfferDetails.getFormattedPrice();
                            //title
                            String title = productDetails.getTitle();
                            //productPrice_amount - 微单位
                            String productPrice_amount = mOneTimePurchaseOfferDetails.getPriceAmountMicros() + "";
                            //productPriceCurrencyCode - 赛国标
                            String productPriceCurrencyCode = mOneTimePurchaseOfferDetails.getPriceCurrencyCode() + "";
                            //赋值
                            Product mProductInfo = new Product();
                            // The price amount is kept as a string in micros, one million per
                            // currency unit, so a price of 0.99 is stored as "990000" next to the
                            // formatted price text.
                            mProductInfo.setId(productId);
                            mProductInfo.setPrice(price);
                            mProductInfo.setTitle(title);
                            mProductInfo.setPrice_amount(productPrice_amount);
                            mProductInfo.setPrice_currency_code(productPriceCurrencyCode);
                            //保存到订单中准备回传
                            orderInfo.setProductData(JsonUtil.toJson(mProductInfo).toString());
                            // The product JSON is written to the order and persisted before the
                            // flow starts, so it is already stored when the purchase comes back to
                            // onPurchasesUpdated.
                            OrderManager.getInstance().updateOrder(orderInfo);
                            //商品信息获取成功 发起拉起商品购买信息
                            BillingManager.getInstance().launchBillingFlow(activity, orderInfo, productDetails);
                            ///打点上报
                            Map<String, Object> map = new HashMap<>();
                            map.put("get_iap_product_info", "0");
                            map.put("productid", productId);
                            map.put("order_id", orderInfo.getPlatformOrder());
                            // A "get_iap_product_info" = "0" event is sent once for each product
                            // the flow was launched for.
                            DataSubmit.track(map);
                        }
                        // Products the store could not return are reported here even when other
                        // details did come back.
                        if (queryProductDetailsResult.getUnfetchedProductList() != null && queryProductDetailsResult.getUnfetchedProductList().size() > 0) {
                            for (UnfetchedProduct unfetchedProduct : queryProductDetailsResult.getUnfetchedProductList()) {
                                String unfetchedProductString = unfetchedProduct.toString();
                                Log.v(TAG, "pywroon1UnfetchedProductString 失败原因：" + unfetchedProductString);
                                //console_log
                                com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportError("code=" + billingResult.getResponseCode() + " msg=" + billingResult.getDebugMessage() + " unfetchedProductString:" + unfetchedProductString, InAppPayManager.payErrorTag);
                            }
                        }
                    } else {
                        // OK but no details returned: the unfetched list is not examined in this
                        // branch; the code and debug message are shown in a toast and tracked as
                        // "-1".
                        InAppPayManager.getInstance().resetState();
                        ToastHelper.showToast(activity, "code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage());
                        //打点上报
                        Map<String, Object> map = new HashMap<>();
                        map.put("get_iap_product_info", "-1");
                        map.put("productid", orderInfo.getProductId());
                        map.put("order_id", orderInfo.getPlatformOrder());
                        DataSubmit.track(map);
                        //console_log
                        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportError("code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage(), InAppPayManager.payErrorTag);
                    }
                } else {
                    Log.v(TAG, "vrggylszoonSkuDetailsResponse 查询失败+" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    // Any non-OK code resets the pay state, and its "-2" event is the only one
                    // that also carries the debug message as a reason.
                    InAppPayManager.getInstance().resetState();
                    //打点上报
                    Map<String, Object> map = new HashMap<>();
                    map.put("get_iap_product_info", "-2");
                    map.put("productid", orderInfo.getProductId());
                    map.put("order_id", orderInfo.getPlatformOrder());
                    map.put("reason", billingResult.getDebugMessage());
                    DataSubmit.track(map);
                    //console_log
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportError("onSkuDetailsResponse 查询失败+" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage(), InAppPayManager.payErrorTag);
                }
            }
        });
    }


    /**
     * Replays INAPP purchases the account already owns, so that earlier purchases that were never
     * matched get verified.
     */
    public void queryInAppProducts(Activity activity) {
        queryPurchases(activity, BillingClient.ProductType.INAPP);
        LabelRegistry.getInstance().deriveLevel(Integer.valueOf(5253658),9378246.0F);
    }

    /**
     * Fills CacheManager with display prices for every product in AppManager's list. A first pass
     * stores each item's label, before the client check, so that values exist even without
     * billing. A second pass creates one entry per sku and stores "$" plus the label, which the
     * asynchronous query then replaces with the store's formatted price; for example, a label of
     * "4.99" reads "$4.99" until the details arrive.
     */
    public void queryProductIdListInfo() {
        List<Order.OrderItem> productList = AppManager.getInstance().getProductList();
        if (productList != null && productList.size() > 0) {
            //复制产品到缓存
            for (Order.OrderItem orderItem : productList) {
                if (orderItem != null) {
                    String productId = orderItem.getSku();
                    //CacheManager缓存产品价格数据
                    CacheManager.getInstance().getValues().put(productId, orderItem.getLabel());
                }
            }
            //查询
            List<String> skuList = new ArrayList<>();
            // Returning here keeps the plain labels written by the first pass.
            if (billingClient == null) {
                Log.i(TAG, "vrggylszogetProductIdListInfo mBillingClient null");
                return;
            }
            for (Order.OrderItem orderItem : productList) {
                if (orderItem != null) {
                    String productId = orderItem.getSku();
                    Log.i(TAG, "vrggylszogetProductIdListInfo productId =" + productId);
                    skuList.add(productId);
                    //CacheManager缓存产品数据
                    CacheManager.CacheEntry entry = new CacheManager.CacheEntry();
                    entry.setProductId(productId);
                    entry.setLabel(orderItem.getLabel());
                    entry.setUnit(orderItem.getUnit());
                    CacheManager.getInstance().getEntries().put(productId, entry);
                    //CacheManager缓存产品价格数据
                    CacheManager.getInstance().getValues().put(productId, "$" + orderItem.getLabel());
                }
            }

            List<QueryProductDetailsParams.Product> list = new ArrayList<>();
            // The list is empty only when every item in the product list was null.
            if (skuList.size() > 0) {
                for (String productid : skuList) {
                    list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productid).setProductType(BillingClient.ProductType.INAPP).build());
                }
                QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(list).build();
                billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Catches any Throwable from the loop, for example a product id that
                            // has no cache entry; the loop then stops, and values already written
                            // remain.
                            try {
                                if (queryProductDetailsResult.getProductDetailsList() != null && queryProductDetailsResult.getProductDetailsList().size() > 0) {
                                    Log.i(TAG, "vrggylszogetProductIdListInfo onSkuDetailsResponse size=" + queryProductDetailsResult.getProductDetailsList().size());
                                    TagIndex.getInstance().adjustRate(474999L,2497897,7875729L);
                                    for (ProductDetails productDetails : queryProductDetailsResult.getProductDetailsList()) {
                                        //一次性商品信息---用这个
                                        ProductDetails.OneTimePurchaseOfferDetails mOneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                                        //productId-用来和订单绑定的
                                        String productId = productDetails.getProductId();
                                        //value
                                        String price = mOneTimePurchaseOfferDetails.getFormattedPrice();
                                        //productPrice_amount
                                        long productPrice_amount = mOneTimePurchaseOfferDetails.getPriceAmountMicros();
                                        //productPriceCurrencyCode
                                        String productPriceCurrencyCode = mOneTimePurchaseOfferDetails.getPriceCurrencyCode() + "";
                                        // Assumes the second pass created an entry for every id
                                        // the store returns, because only those ids were queried.
                                        CacheManager.getInstance().getEntries().get(productId).setPrice(price);
                                        CacheManager.getInstance().getEntries().get(productId).setCurrencyCode(productPriceCurrencyCode);
                                        CacheManager.getInstance().getEntries().get(productId).setTitle(productDetails.getTitle());
                                        CacheManager.getInstance().getEntries().get(productId).setDescription(productDetails.getDescription());
                                        // The price in micros is stored through setPriceAmountMicros,
                                        // and the formatted price through setPrice.
                                        CacheManager.getInstance().getEntries().get(productId).setPriceAmountMicros(productPrice_amount);
                                        // If the formatted price is empty, the cached entry's
                                        // label, taken from the item, is shown instead.
                                        if (TextUtils.isEmpty(price)) {
                                            // When the store returns no formatted price, the
                                            // display value falls back to the plain label, without
                                            // the "$" added earlier.
                                            CacheManager.getInstance().getValues().put(productId, CacheManager.getInstance().getEntries().get(productId).getLabel());
                                        } else {
                                            CacheManager.getInstance().getValues().put(productId, price);
                                        }

                                    }
                                    Log.i(TAG, "vrggylszogetProductIdListInfo setinfomap fin");
                                    // Set only after at least one product's details were stored.
                                    AppManager.getInstance().retryCount = 2;
                                } else {
                                    Log.v(TAG, "vrggylszogetProductIdListInfo code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage());
                                }
                                // Unfetched products are only logged here; nothing is sent to
                                // reportError for this query.
                                if (queryProductDetailsResult.getUnfetchedProductList() != null && queryProductDetailsResult.getUnfetchedProductList().size() > 0) {
                                    for (UnfetchedProduct unfetchedProduct : queryProductDetailsResult.getUnfetchedProductList()) {
                                        String unfetchedProductString = unfetchedProduct.toString();
                                        Log.v(TAG, "pywroonUnfetchedProductString2 失败原因：" + unfetchedProductString);
                                    }
                                }
                            } catch (Throwable e) {
                                // Only logged, so the display values keep whatever the passes
                                // wrote before the error.
                                Log.e(TAG, "vrggylszogetProductIdListInfo onSkuDetailsResponse e=" + e.toString());
                            }
                        } else {
                            Log.v(TAG, "vrggylszogetProductIdListInfo onSkuDetailsResponse 查下失败" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                        }
                    }
                });
            } else {
                Log.i(TAG, "vrggylszoskuList = null");
            }
        } else {
            Log.i(TAG, "vrggylszogetProductIdListInfo Product_list= null");
        }
    }

    private void launchBillingFlow(Activity activity, OrderInfo orderInfo, ProductDetails productDetails) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        .build()
        );
        TallyBook.getInstance().getTable();
        String obfuscatedAccountId = DeviceInfo.getAndroidId(AppManager.getInstance().getApplication());
        String obfuscatedProfileId = orderInfo.getPlatformOrder();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(obfuscatedAccountId)
                .setObfuscatedProfileId(obfuscatedProfileId)
                .build();
        // Launch the billing flow
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Asks the client for owned INAPP purchases. When the client is not ready, it only starts a
     * connection and returns without querying, so the caller must call again later. Any Throwable
     * thrown while setting up the query is caught and dropped without logging.
     */
    private void queryPurchases(final Activity activity, final String productType) {
        try {
            if (billingClient == null) {
                Log.v(TAG, "vrggylszoqueryPurchases mBillingClient null");
                RecordBuffer.getInstance().calcRatio(Integer.valueOf(703388));
                return;
            } else if (!billingClient.isReady()) {
                ensureConnected();
                Log.v(TAG, "vrggylszoqueryPurchases !mBillingClient.isReady()");
            } else {
                QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
                billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        // Only an OK result with a non-empty list is processed; an empty list is
                        // just logged.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (list != null && list.size() > 0) {
                                for (Purchase purchase : list) {
                                    String signedData = purchase.getOriginalJson();
                                    String signature = purchase.getSignature();
                                    String purchaseToken = purchase.getPurchaseToken();
                                    String orderId = purchase.getOrderId();
                                    String productId = purchase.getSkus().get(0);
                                    // A purchase without an order id goes to
                                    // PlatformSdk.getOrderPreReg instead of the order matching
                                    // below.
                                    if (TextUtils.isEmpty(orderId)) {
                                        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.getOrderPreReg(AppManager.getInstance().getCurrentActivity(), purchase);
                                    } else {
                                        String temporderid = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                        Log.i(TAG, "vrggylszoqueryPurchases temporderid =" + temporderid + " " + purchase.getSkus().get(0));
                                        OrderInfo baseInfo = OrderManager.getInstance().getOrderByPlatformOrder(temporderid);
                                        // A known order gets the purchase fields and is then
                                        // verified.
                                        if (baseInfo != null) {
                                            baseInfo.setSignedData(signedData);
                                            baseInfo.setSignature(signature);
                                            baseInfo.setPurchaseToken(purchaseToken);
                                            com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.verifyPay(AppManager.getInstance().getCurrentActivity(), baseInfo);
                                        } else {
                                            // An owned purchase with no local order gets a new
                                            // order built from the purchase, which is added and
                                            // verified, so that the delivery can still be made up.
                                            OrderInfo mOrderBase = new OrderInfo();
                                            mOrderBase.setPlatformOrder(temporderid);
                                            mOrderBase.setSignedData(signedData);
                                            mOrderBase.setSignature(signature);
                                            mOrderBase.setPurchaseToken(purchaseToken);
                                            // querypurchase 需要补单
                                            OrderManager.getInstance().addOrderInfo(mOrderBase);
                                            com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.verifyPay(AppManager.getInstance().getCurrentActivity(), mOrderBase);
                                        }
                                    }
                                }
                                Log.v(TAG, "vrggylszoqueryPurchases purchases.size=" + list.size());
                            } else {
                                Log.v(TAG, "vrggylszoqueryPurchases purchases.size 0");
                            }
                        } else {
                            // Any non-OK code is logged and reported with a fixed message that
                            // does not include the code.
                            Log.v(TAG, "vrggylszoqueryPurchases purchasesResult null");
                            //console_log
                            com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportError("queryPurchases purchasesResult null", InAppPayManager.payErrorTag);
                        }
                    }
                });
            }
        } catch (Throwable e) {
        }

    }

    //消耗未消耗的商品
    public void consumePurchase(final OrderInfo orderInfo, final boolean isRemove) {
        // Removal runs before the readiness check, so isRemove set to true drops the local order
        // found by its signature even when no consume is attempted.
        if (true == isRemove)
            OrderManager.getInstance().removeOrder(OrderManager.getInstance().getOrderBySignature(orderInfo.getSignature()));
        // Unlike the query methods, this does not try to reconnect when the client is not ready;
        // it simply returns.
        if (!BillingManager.isClientReady()) {
            Log.v(TAG, "vrggylszoconsume ！isReady()");
            return;
        }
        // Consumes by purchase token; once consumed, the same one-time product can be bought
        // again.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(orderInfo.getPurchaseToken()).build();
        Log.i(TAG, "vrggylszoconsume  start isRemove=" + isRemove);
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                // Success and failure both send a "billing_consume" event; the failure event also
                // carries the debug message as a reason and is reported to PlatformSdk.
                if (BillingClient.BillingResponseCode.OK == billingResult.getResponseCode()) {
                    //打点上报
                    Map<String, Object> map = new HashMap<>();
                    map.put("billing_consume", "0");
                    map.put("productid", orderInfo.getProductId());
                    map.put("order_id", orderInfo.getPlatformOrder());
                    DataSubmit.track(map);
                    Log.v(TAG, "vrggylszoconsumeAsync  success code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage());
                } else {
                    //打点上报
                    Map<String, Object> map = new HashMap<>();
                    map.put("billing_consume", "0");
                    map.put("reason", billingResult.getDebugMessage());
                    map.put("productid", orderInfo.getProductId());
                    map.put("order_id", orderInfo.getPlatformOrder());
                    DataSubmit.track(map);
                    //console_log
                    Log.v(TAG, "vrggylszoconsumeAsync  fail code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage());
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportError("consumeAsync  fail code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage(), InAppPayManager.payErrorTag);
                }
            }
        });
    }


    /**
     * Clears the listener on the stored builder only, and does nothing when initBilling has never
     * run.
     */
    public void clearListener(Activity activity) {
        if (billingClientBuilder != null)
            billingClientBuilder.setListener(null);
    }


    /**
     * Overwrites the flag read by getReady; onPurchasesUpdated is the only place in this class
     * that calls it.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }


}
