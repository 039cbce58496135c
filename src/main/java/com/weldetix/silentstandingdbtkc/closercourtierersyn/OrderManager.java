/*
 * Keeps an in-memory list of OrderInfo, loaded lazily from preferences on first use and written
 * back whole after each change. Orders are matched by identity or by platform order id, so adding
 * an order whose id is already kept replaces the old entry. scheduleRetry posts one delayed
 * main-thread task. That task collects the orders with signed data still under the report limit
 * and hands each to kidneyanddimpl.PlatformSdk.verifyPay outside the lock. All list access goes
 * through synchronized methods and the orders() accessor.
 */
package com.weldetix.silentstandingdbtkc.closercourtierersyn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.Constants;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The orders that pay creates, kept as one JSON list under Constants.SDK_SYN_ORDER in the app's
 * preferences, so a purchase whose verification failed is verified again, also after a restart.
 */
public class OrderManager {

    /**
     * verifyPay consumes a purchase once it has been reported this many times; no retry after.
     */
    public static final int MAX_REPORT_TIMES = 5;

    private static OrderManager instance;

    private final Gson gson = new Gson();
    /**
     * Bound to the main looper, so the retry runs on the UI thread whatever thread scheduled it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until orders() first reads preferences. Always go through orders(), never this field
     * directly.
     */
    private List<OrderInfo> orders;
    /**
     * Set when a retry is posted and cleared when it starts running. Calls to scheduleRetry in
     * between are ignored, so tasks never stack.
     */
    private boolean retryPending = false;

    public static synchronized OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    public synchronized void addOrderInfo(OrderInfo order) {
        if (order == null) {
            return;
        }
        // An order without a platform order id matches only itself, so two distinct id-less orders
        // both stay in the list.
        int index = indexOf(order);
        if (index >= 0) {
            orders().set(index, order);
        } else {
            orders().add(order);
        }
        save();
    }

    /**
     * Stores the order's current state in place of the kept one with the same platform order id,
     * or adds it.
     */
    public synchronized void updateOrder(OrderInfo order) {
        addOrderInfo(order);
    }

    /**
     * The id is the platform order id, which launchBillingFlow hands to Google Play as the
     * obfuscated profile id and which a purchase carries back.
     */
    public synchronized OrderInfo getOrderByPlatformOrder(String platformOrder) {
        if (TextUtils.isEmpty(platformOrder)) {
            return null;
        }
        for (OrderInfo order : orders()) {
            if (platformOrder.equals(order.getPlatformOrder())) {
                return order;
            }
        }
        return null;
    }

    public synchronized OrderInfo getOrderBySignature(String signature) {
        if (TextUtils.isEmpty(signature)) {
            return null;
        }
        for (OrderInfo order : orders()) {
            if (signature.equals(order.getSignature())) {
                return order;
            }
        }
        return null;
    }

    public synchronized void removeOrder(OrderInfo order) {
        if (order == null) {
            return;
        }
        int index = indexOf(order);
        if (index >= 0) {
            orders().remove(index);
            save();
        }
    }

    /**
     * Drops the orders of this product that never got a purchase from Google Play.
     */
    public synchronized void removeUnpaidOrdersByProductId(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        boolean changed = false;
        for (Iterator<OrderInfo> it = orders().iterator(); it.hasNext(); ) {
            OrderInfo order = it.next();
            // Orders with a purchase token stay, so this method never drops a paid purchase.
            if (productId.equals(order.getProductId()) && TextUtils.isEmpty(order.getPurchaseToken())) {
                it.remove();
                changed = true;
            }
        }
        if (changed) {
            save();
        }
    }

    /**
     * After the delay (in seconds), verifies again every kept order that has a purchase and has
     * been reported fewer than MAX_REPORT_TIMES times. One retry is pending at a time.
     */
    public synchronized void scheduleRetry(String delaySeconds) {
        if (retryPending) {
            return;
        }
        long delay;
        try {
            // "30" gives 30000 ms. Null, empty or non-numeric text gives 0, so the retry runs at
            // the next turn of the main loop.
            delay = Long.parseLong(delaySeconds) * 1000L;
        } catch (NumberFormatException e) {
            delay = 0L;
        }
        retryPending = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryUnverifiedOrders();
            }
        }, delay);
    }

    private void retryUnverifiedOrders() {
        List<OrderInfo> pending = new ArrayList<>();
        synchronized (this) {
            // Cleared first, so a scheduleRetry made while the verifications below run posts a
            // fresh retry.
            retryPending = false;
            for (OrderInfo order : orders()) {
                if (!TextUtils.isEmpty(order.getSignedData()) && order.getReportTime() < MAX_REPORT_TIMES) {
                    // The orders are copied under the lock and verified after it. verifyPay can
                    // then change the kept list, directly or through other calls, without
                    // disturbing the iteration here.
                    pending.add(order);
                }
            }
        }
        // Prefers the foreground Activity and falls back to the Application.
        Context context = AppManager.getInstance().getCurrentActivity() != null
                ? AppManager.getInstance().getCurrentActivity() : AppManager.getInstance().getApplication();
        for (OrderInfo order : pending) {
            Logger.verbose("OrderManager retry " + order.toLogString());
            PlatformSdk.verifyPay(context, order);
        }
    }

    private int indexOf(OrderInfo order) {
        List<OrderInfo> list = orders();
        for (int i = 0; i < list.size(); i++) {
            OrderInfo kept = list.get(i);
            // Identity is checked first, so an order whose platform id is still empty can be found
            // for replacement or removal.
            if (kept == order || (!TextUtils.isEmpty(order.getPlatformOrder()) && order.getPlatformOrder().equals(kept.getPlatformOrder()))) {
                return i;
            }
        }
        return -1;
    }

    private List<OrderInfo> orders() {
        if (orders == null) {
            orders = new ArrayList<>();
            try {
                // Read once per process: later writes to this preference by other code are not
                // seen, and the next save() overwrites them.
                String json = (String) PreferenceStore.get(AppManager.getInstance().getApplication(), Constants.SDK_SYN_ORDER, "");
                if (!TextUtils.isEmpty(json)) {
                    List<OrderInfo> saved = gson.fromJson(json, new TypeToken<List<OrderInfo>>() {
                    }.getType());
                    if (saved != null) {
                        orders.addAll(saved);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return orders;
    }

    private void save() {
        PreferenceStore.put(AppManager.getInstance().getApplication(), Constants.SDK_SYN_ORDER, gson.toJson(orders()));
    }
}
