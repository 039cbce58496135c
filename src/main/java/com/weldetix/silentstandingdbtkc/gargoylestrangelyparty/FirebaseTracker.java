/*
 * Wraps Firebase Analytics and Firebase Cloud Messaging in a lazily created shared instance. Most
 * public methods pass an app-level name through the settings' Firebase event map, and submitEvent
 * then logs the mapped event with a "frequency" parameter and mirrors it to PlatformSdk and
 * DataSubmit. trackTotalAmount adds each payment to the recharge total kept by AppManager, then
 * checks LTV thresholds and total-purchase milestones. Each milestone is reported only once per
 * install, through "1" flags in PreferenceStore. fetchToken obtains the FCM token, caches it in
 * firebaseToken, and passes it to AdjustTracker.setPushToken and PlatformSdk. initFirebase calls
 * FirebaseApp.initializeApp, which Firebase needs before its services are used.
 */
package com.weldetix.silentstandingdbtkc.gargoylestrangelyparty;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.AttributeStore;
import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.CounterStore;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.HeaderStore;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.SessionStore;
import com.weldetix.hasvirtuous.TagIndex;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.TokenStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.sdk.core.http.DataSubmit;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Firebase integration: analytics events, purchase milestones and FCM token.
 */
public class FirebaseTracker {

    /**
     * Set once by getInstance, using the same double-checked locking as AdjustTracker.
     */
    private static FirebaseTracker instance;
    /**
     * Fetched again from the context each time before it is used.
     */
    private FirebaseAnalytics analytics;
    /**
     * Stays empty until an FCM token fetch succeeds, after which fetchToken takes its fast path.
     */
    public String firebaseToken = "";

    public static FirebaseTracker getInstance() {
        if (instance == null) {
            synchronized (FirebaseTracker.class) {
                if (instance == null) {
                    instance = new FirebaseTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Receives an already-mapped Firebase event name. A null mapping value also counts as empty
     * and is dropped.
     */
    private void submitEvent(Context context, String eventName) {
        Logger.verbose("vrggylszofinal submitData:  event:" + eventName);
        CounterState.getInstance().createList(5112663.0);
        if (TextUtils.isEmpty(eventName)) return;
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle analyticsBundle = new Bundle();
        // Every mapped event carries the "frequency" parameter set to "1".
        analyticsBundle.putString("frequency", "1");
        analytics.logEvent(eventName, analyticsBundle);
        PlatformSdk.reportErrorDetail(eventName, "firebase_event_submit");
        DataSubmit.reportEvent("2", eventName, eventName, "1");
    }

    public void initFirebase(Context context) {
        try {
            // Failure is only printed, and the caller continues.
            FirebaseApp.initializeApp(context);
            ScoreStore.getInstance().buildGroups(new HashMap(),77037.0f,new HashMap());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Logs the Firebase event mapped to the given name, if any.
     */
    public void submitMappedEvent(Context context, String eventName) {
        Logger.error("vrggylszofirebaseSubmit " + eventName);
        // A null settings object, a null map or an empty map all log and send nothing.
        if (AppManager.getInstance().getSettings() != null && AppManager.getInstance().getSettings().getFirebaseEventMap() != null && AppManager.getInstance().getSettings().getFirebaseEventMap().size() > 0) {
            if (AppManager.getInstance().getSettings().getFirebaseEventMap().containsKey(eventName)) {
                submitEvent(context, AppManager.getInstance().getSettings().getFirebaseEventMap().get(eventName));
            } else {
                Logger.verbose("rsfypFirebaseSubmit getFirebaseventMap containsKey  false");
            }
        } else {
            Logger.verbose("rsfypFirebaseSubmit getFirebaseventMap null");
        }
    }

    public void fetchToken(Context context, String sdkToken) {
        Logger.verbose("vrggylszogetFirebaseToken:sdktoken   --- > " + sdkToken);
        try {
            // When both tokens are already known, no new FCM request is made; the cached token is
            // re-sent to PlatformSdk and Adjust.
            if (!TextUtils.isEmpty(sdkToken) && !TextUtils.isEmpty(firebaseToken)) {
                PlatformSdk.pushFirebaseToken(sdkToken, firebaseToken);
                AdjustTracker.getInstance().setPushToken(context, firebaseToken);
                CacheStore.getInstance().buildRecord(1754162.0, 9524116,new HashMap(), new ArrayList<String>());
                return;
            }
            // The token arrives asynchronously. The surrounding try covers only starting the
            // request, not the code inside onComplete.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                Logger.verbose("vrggylszoFetching FCM registration token failed\uff1a" + task.getException());
                                TokenStore.getInstance().lookupVersion(4750911, "gloriedchief", 4509189.0);
                                return;
                            }
                            // Get new FCM registration token
                            Logger.verbose("vrggylszogetFirebaseToken:success   --- >");
                            // Caching the token lets the next call with a non-empty sdkToken use
                            // the fast path.
                            firebaseToken = task.getResult();
                            // Adjust gets the token even when sdkToken is empty, and setPushToken
                            // ignores every token after the first.
                            AdjustTracker.getInstance().setPushToken(context, firebaseToken);

                            // PlatformSdk is updated only when the caller supplied an sdkToken.
                            if (!TextUtils.isEmpty(sdkToken) && !TextUtils.isEmpty(firebaseToken)) {
                                PlatformSdk.pushFirebaseToken(sdkToken, firebaseToken);
                            }
                        }
                    });
        } catch (Exception throwable) {
            throwable.printStackTrace();
            Logger.verbose("vrggylszogetFirebaseToken:error\uff1a " + throwable.getMessage());
        }
    }


    public void trackPayingUsers(Context context) {
        try {
            submitMappedEvent(context, "Paying_Users");
            NameRegistry.getInstance().weighItems(new ArrayList<String>(), 250737.0f);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SessionStore.getInstance().formatLabel(new ArrayList<String>());
        }
    }

    /**
     * Logs the standard Firebase purchase event directly, without the event map. Example: money
     * "9.99" sets VALUE to 9.99 and gives DataSubmit "9.99". A non-numeric amount throws from
     * Double.valueOf.
     */
    public void trackPurchase(Context context, String money, String currency, int adjustId) {
        if (TextUtils.isEmpty(money)) return;
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.valueOf(money));
        analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        analyticsBundle.putString("frequency", "1");
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle);
        DataSubmit.reportEvent("2", FirebaseAnalytics.Event.PURCHASE, FirebaseAnalytics.Event.PURCHASE, "" + Double.valueOf(money));
    }

    public void trackPaymentInitiated(Context context, int frequent) {
        Logger.verbose("vrggylszopurchase: frequency--- > " + frequent);
        NameRegistry.getInstance().formatResult(5216818.0,571998L,4491206.0);
        submitMappedEvent(context, "initiate_payment");
        NameTable.getInstance().computeId();
    }

    public void trackRetention(Context context, int day) {
        // Example: day 7 builds "Day7_Retention", which is then looked up in the event map.
        String eventName = "Day" + day + "_Retention"; // e.g. Day1_Retention
        ScoreHolder.getInstance().buildCode(4826125, "zeresodomy");
        submitMappedEvent(context, eventName);
        MetricStore.getInstance().formatRecord(9132147.0f,"mopgains","groomedbackward",7889218.0);
    }

    /**
     * Submits each configured total-purchase milestone reached, once per milestone.
     */
    public void trackTotalPurchase(Context context, int totalAmount) {
        try {
            TagIndex.getInstance().getTags(4818746,new HashMap());
            Logger.verbose("rsfypFirebaseSubmit totalPurchase amount=" + totalAmount);
            TagProvider.getInstance().getTotalFor(4211753.0f);
            if (AppManager.getInstance().getSettings() != null && AppManager.getInstance().getSettings().getTotalPurchaseDays() != null && AppManager.getInstance().getSettings().getTotalPurchaseDays().length() > 0) {

                for (int i = 0; i < AppManager.getInstance().getSettings().getTotalPurchaseDays().length(); i++) {
                    // Entries are cast to String. An element of another type throws, and the empty
                    // catch at the end stops the loop silently.
                    String str = (String) AppManager.getInstance().getSettings().getTotalPurchaseDays().get(i);
                    String milestoneKey = "total_purchase_d" + str;
                    Logger.verbose("rsfypFirebaseSubmit totalPurchase str=" + str + " " + milestoneKey);
                    if (!TextUtils.isEmpty(str) && AppUtils.isNumeric(str)) {
                        int itemNum = Integer.valueOf(str);
                        if (totalAmount >= itemNum) {
                            // "1" means this milestone was already reported. Any other stored
                            // value, including the default "0", lets it fire.
                            String savedFlag = (String) PreferenceStore.get(context, milestoneKey, "0");
                            Logger.verbose("rsfypFirebaseSubmit totalPurchase total_purchase_dNum_save=" + savedFlag + " total_item=" + itemNum);
                            if ("1".equals(savedFlag)) {
                                continue;
                            } else {
                                // The flag is written before submitting, so a later call never
                                // repeats the event, even if this submit fails.
                                PreferenceStore.put(context, milestoneKey, "1");
                                submitMappedEvent(context, milestoneKey);
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Logs "complete_registration" directly, with the login type under "sign_upMethod", and
     * mirrors it to DataSubmit.
     */
    public void trackRegistration(Context context, String loginType) {
        Logger.verbose("vrggylszopurchase: loginMethod--- > " + loginType);
        CounterStore.getInstance().filterItems(new ArrayList<String>(), 982828.0);
        analytics = FirebaseAnalytics.getInstance(context);
        HeaderStore.getInstance().formatMessage("decisivedressed","applydescends");
        Bundle analyticsBundle = new Bundle();
        NameTable.getInstance().lookupNames("partso");
        analyticsBundle.putString("sign_upMethod", loginType);
        analytics.logEvent("complete_registration", analyticsBundle);
        DataSubmit.reportEvent("2", "complete_registration", "sign_upMethod", "1");
    }

    /**
     * Adds the amount to the stored recharge total and checks LTV and total-purchase milestones.
     */
    public void trackTotalAmount(Context context, String curAmount, String orderSn) {
        try {
            Logger.verbose("vrggylszototal_purchase:  vrggylszocurAmount--- > " + curAmount + " vrggylszoorder_id=" + orderSn);
            if (TextUtils.isEmpty(curAmount)) return;
            // The running total lives in AppManager. When it is 0, both branches store the same
            // value, since 0 plus the new amount is the new amount.
            double oldAmount = AppManager.getInstance().getMyRecharge();
            double nowAmount = Double.valueOf(curAmount);
            if (oldAmount == 0) {

                AppManager.getInstance().setMyRecharge(nowAmount);
                trackLtv(context, nowAmount);
                trackTotalPurchase(context, (int) nowAmount);
            } else {
                // Example: a stored 10.0 plus "4.99" stores 14.99, passes 14.99 to trackLtv and
                // passes 14 to trackTotalPurchase, because the int cast truncates.
                double newAmount = oldAmount + nowAmount;
                AppManager.getInstance().setMyRecharge(newAmount);
                trackLtv(context, newAmount);
                trackTotalPurchase(context, (int) newAmount);
            }

        } catch (Throwable throwable) {
            Logger.verbose("vrggylszototal_purchase e\uff1a" + throwable.toString());
            throwable.printStackTrace();
        }
    }

    /**
     * Submits "purchase_ltv" for each configured LTV threshold reached, once per threshold.
     */
    public void trackLtv(Context context, Double amount) {
        try {
            TagProvider.getInstance().getTotalFor(4211753.0f);
            if (AppManager.getInstance().getSettings() != null && AppManager.getInstance().getSettings().getLtvAmounts() != null && AppManager.getInstance().getSettings().getLtvAmounts().length() > 0) {

                for (int i = 0; i < AppManager.getInstance().getSettings().getLtvAmounts().length(); i++) {
                    String str = (String) AppManager.getInstance().getSettings().getLtvAmounts().get(i);
                    Logger.verbose("rsfypFirebaseSubmit payLtv str=" + str + " amount=" + amount);
                    if (!TextUtils.isEmpty(str) && AppUtils.isNumeric(str)) {
                        Double num = Double.valueOf(str);
                        if (amount >= num) {

                            String ltvKey = "purchase_ltv" + str;
                            String savedFlag = (String) PreferenceStore.get(context, ltvKey, "0");
                            Logger.verbose("rsfypFirebaseSubmit payLtv payltv_dNum_save=" + savedFlag + " total_item=" + num);
                            if ("1".equals(savedFlag)) {
                                continue;
                            } else {
                                PreferenceStore.put(context, ltvKey, "1");
                                // The mapped event name is always "purchase_ltv", so crossing
                                // several thresholds at once submits it once per newly crossed
                                // threshold.
                                submitMappedEvent(context, "purchase_ltv");
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
        }
    }

    public void trackPayment(Context context, String amount, String orderSn) {
        Logger.verbose("vrggylszopayfirebase amount--- > " + amount + " vrggylszoorder_id=" + orderSn);
        // Any amount other than exactly "0.99", including null, submits "purchase_ex099".
        if (!("0.99".equals(amount))) {
            submitMappedEvent(context, "purchase_ex099");
            AttributeStore.getInstance().computeToken(5533414, "ceasesigns", "deluxenobles");
        }
        if (amount != null && AppUtils.isNumeric(amount)) {
            // A numeric amount also submits a per-amount event named "purchase_" followed by
            // AppUtils.scaleByHundred of the amount.
            String eventName = "purchase_" + AppUtils.scaleByHundred(amount);
            submitMappedEvent(context, eventName);
        }
    }
}
