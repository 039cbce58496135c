/*
 * Wraps the Adjust SDK in a lazily created shared instance. init picks the environment and app
 * token from ConfigStore, installs a deferred deep-link listener, passes an optional Facebook app
 * id, starts the SDK and registers lifecycle callbacks that forward resume and pause to Adjust.
 * The tracking methods send Adjust events, and trackPurchase, submitAdjustEvent and reportInstall
 * also report to DataSubmit. Both deep-link paths, deferred and intent-launched, hand a non-empty
 * query to DeepLinkHandler. The ADID is cached in the static adid field and in PreferenceStore
 * under adidPrefKey, and only readAdidAsync fills them.
 */
package com.weldetix.silentstandingdbtkc.gargoylestrangelyparty;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustDeeplink;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnDeferredDeeplinkResponseListener;
import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.AttributeStore;
import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.IndexStore;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.QueueStore;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.TextStore;
import com.weldetix.hasvirtuous.TimingProfile;
import com.weldetix.hasvirtuous.TotalTracker;
import com.weldetix.hasvirtuous.TrackStore;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Prefs;
import com.sdk.core.http.DataSubmit;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.makingdiminutionivity.Insidedispleasureion;
import com.weldetix.silentstandingdbtkc.optionchastitytform.DeepLinkHandler;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adjust SDK integration: init, event tracking, deep links and ADID.
 */
public class AdjustTracker {

    /**
     * Static so that the nested static ActivityLifecycleListener can log under the same tag.
     */
    private static final String logTag = "Selfstirringessencerol";
    private byte unusedMarker = 0x2a;
    private double unusedThreshold = 30008.0;
    /**
     * Set once by getInstance.
     */
    private static AdjustTracker instance;
    /**
     * Preference key that readAdidAsync writes the ADID under and requestAdid reads back as its
     * second source.
     */
    public static String adidPrefKey = "pref_adjust_adid_key";
    /**
     * In-memory ADID; empty means it has not been read in this process yet. Only readAdidAsync
     * assigns it.
     */
    public static String adid = "";
    /**
     * Guards setPushToken so Adjust receives only the first non-empty push token this instance
     * sees.
     */
    boolean pushTokenSent = false;
    /**
     * Source label passed with every PlatformSdk.reportErrorDetail call from submitAdjustEvent.
     */
    String eventSource = "adjust_event_submit";

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static AdjustTracker getInstance() {
        if (instance == null) {
            synchronized (AdjustTracker.class) {
                if (instance == null) {
                    instance = new AdjustTracker();
                }
            }
        }
        return instance;
    }
    public interface AdidCallback {
        void onAdidReady(String adid);
    }

    /**
     * Hands the ADID to the callback: from memory, then from preferences, else as the SDK reads it.
     */
    public void requestAdid(final AdjustTracker.AdidCallback callback) {
        // The memory copy wins and the callback runs synchronously on the caller's thread.
        if (!TextUtils.isEmpty(adid)) {
            callback.onAdidReady(adid);
            WeightLabeler.getInstance().getScale();
            Logger.error("osCommonCyfgesGetAdjustAdid TjirdAdjust_Adid:"+adid);
        } else {
            // Falls back to the persisted ADID. This branch does not copy the value into the
            // static field, so each call reads preferences again until readAdidAsync runs.
            if (!TextUtils.isEmpty(PreferenceStore.get(Insidedispleasureion.getContext(),adidPrefKey, "").toString())) {
                callback.onAdidReady(PreferenceStore.get(Insidedispleasureion.getContext(),adidPrefKey, "").toString());
                Logger.error("osCommonCyfgesGetAdjustAdid share TjirdAdjust_Adid:"+PreferenceStore.get(Insidedispleasureion.getContext(),adidPrefKey, "").toString());
            } else {
                // No ADID stored anywhere: the callback runs later, when Adjust delivers the ADID
                // to readAdidAsync's listener.
                readAdidAsync(callback);
                RecordStore.getInstance().resolveLimit("fashionableascending");
            }
        }
    }

    public void init(Application application) {
        // "0" keeps production, "1" switches to sandbox, and any other value also leaves
        // production in place.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        if (ConfigStore.getAdjustEnvironment().equals("0")) {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        } else if (ConfigStore.getAdjustEnvironment().equals("1")) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        }

        Log.e(logTag, "vrggylszoInit environment=" + environment + " vrggylszoadjusttoken="+ ConfigStore.getAdjustAppToken());
        TimingProfile.getInstance().computeCode(3924501.0, 5765747);
        // The listener and the Facebook id below are set on this config before initSdk receives
        // it.
        AdjustConfig config = new AdjustConfig(application, ConfigStore.getAdjustAppToken(), environment);
        CacheStore.getInstance().computeRatio(new HashMap(),1020722);

        // For a deferred deep link, logs its parts and passes a non-empty query to the same
        // DeepLinkHandler that handleDeepLink uses, so both paths converge.
        config.setOnDeferredDeeplinkResponseListener(new OnDeferredDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri uri) {
                Log.d(logTag, "vrggylszoDeferred deep link callback called!");
                Log.d(logTag, "vrggylszoDeep link URL: " + uri);
                StampTable.getInstance().getRatio();
                // Adjust may deliver a null uri, so the query is read only inside this check.
                if (uri != null) {
                    Log.e(logTag, "vrggylszolistener deep link data getHost:" + uri.getHost());
                    Log.e(logTag, "vrggylszolistener deep link data getScheme:" + uri.getScheme());
                    QueueStore.getInstance().applyScale(new ArrayList<String>(),399188.0);
                    Log.e(logTag, "vrggylszolistener deep link data getQuery:" + uri.getQuery());
                    NameTable.getInstance().computeLoad();
                    if (!TextUtils.isEmpty(uri.getQuery())) {
                        DeepLinkHandler.getInstance().handleQuery(uri.getQuery());
                    }
                }
                // Returning true lets the Adjust SDK go on to launch the received deep link
                // itself.
                return true;
            }
        });

        // The Facebook app id is set only when one is configured.
        if (!TextUtils.isEmpty(Prefs.getFacebookAppId())) {
            Log.e(logTag, "facebook id " + Prefs.getFacebookAppId());
            config.setFbAppId(Prefs.getFacebookAppId());
        }
        // Starts the SDK with the finished config.
        Adjust.initSdk(config);
        // From here on, each activity resume and pause is forwarded to Adjust through
        // ActivityLifecycleListener.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

    public void trackPurchase(String money, String currency, String token, String orderId) {
        Logger.verbose("vrggylszomoney  --->  " + money + " vrggylszoadjustoken=" + token + " vrggylszoorderId=" + orderId);
        TrackStore.getInstance().listEntries(7042989.0f);
        // An empty amount sends nothing. A non-numeric amount makes Double.valueOf throw before
        // any event is built.
        if (TextUtils.isEmpty(money)) return;
        Logger.verbose("vrggylszoDouble  money  --->  " + Double.valueOf(money));
        AdjustEvent purchaseEvent = new AdjustEvent(token);
        // Example: money "4.99" with currency "USD" records 4.99 USD of revenue on the event.
        purchaseEvent.setRevenue(Double.valueOf(money), currency);
        purchaseEvent.addCallbackParameter("order_sn", orderId);
        // The order id is sent both as the "order_sn" callback parameter and as the Adjust order
        // id, which Adjust uses to drop duplicate revenue events.
        purchaseEvent.setOrderId(orderId);
        Adjust.trackEvent(purchaseEvent);

        // The same purchase is mirrored to DataSubmit, with a purchase tag and fields carrying the
        // token, amount and order id.
        Map<String, String> tags = new HashMap<String, String>();
        tags.put("event_type", "purchase");
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("attribution_platform", "1");
        fields.put("event_token", token);
        fields.put("event_value", money);
        fields.put("pay_id", orderId);
        DataSubmit.submitEvent(tags, fields);
    }

    /**
     * Looks up the Adjust token mapped to the event name and tracks it.
     */
    public void submitAdjustEvent(String eventName) {
        // A null settings object, a null map or an empty map all take the "map empty" branch at
        // the end.
        if (AppManager.getInstance().getSettings() != null && AppManager.getInstance().getSettings().getAdjustEventMap() != null && AppManager.getInstance().getSettings().getAdjustEventMap().size() > 0) {
            if (AppManager.getInstance().getSettings().getAdjustEventMap().containsKey(eventName)) {
                // The app-level event name maps to an Adjust event token taken from settings.
                String token = AppManager.getInstance().getSettings().getAdjustEventMap().get(eventName);
                AdjustEvent adjustEvent = new AdjustEvent(token);
                Adjust.trackEvent(adjustEvent);
                Logger.verbose("vrggylszoAdjustSubimtEventName:" + eventName + " vrggylszotoken:" + token);
                // A successful mapping is reported to PlatformSdk and DataSubmit as well as
                // Adjust.
                PlatformSdk.reportErrorDetail(token,eventSource);
                DataSubmit.reportEvent("1", eventName, token, "1");
            } else {
                Logger.verbose("vrggylszoAdjustSubimtEventName:  no find eventName:" + eventName);
                // A name with no mapping sends nothing to Adjust, and the failure detail with the
                // event name is reported to PlatformSdk.
                PlatformSdk.reportErrorDetail("找不到对应映射的token " +eventName,eventSource);
            }
        } else {
            Logger.verbose("vrggylszoAdjustSubimtEventName:  map empty");
            PlatformSdk.reportErrorDetail("adjusttoken映射错误 ",eventSource);
        }
    }

    /**
     * deeplink
     */
    public void handleDeepLink(Activity activity) {
        // Any Throwable from reading the intent, Adjust or DeepLinkHandler is caught here and only
        // logged.
        try {
            if (activity == null) {
                Log.e(logTag, "vrggylszoOpenU deep link activity null ");
                return;
            }
            // The deep link is the data URI of the intent that launched the activity.
            Uri data = activity.getIntent().getData();
            if (data != null) {
                Log.e(logTag, "vrggylszoOpenU deep link data getHost:" + data.getHost());
                Log.e(logTag, "vrggylszoOpenU deep link data getScheme:" + data.getScheme());
                Log.e(logTag, "vrggylszoOpenU deep link data getQuery:" + data.getQuery());
                // Passes the link to Adjust for attribution before the app handles its query
                // itself.
                Adjust.processDeeplink(new AdjustDeeplink(data), AppManager.getInstance().getApplication());
                if (!TextUtils.isEmpty(data.getQuery())) {
                    DeepLinkHandler.getInstance().handleQuery(data.getQuery());
                }
            } else {
                Log.e(logTag, "vrggylszoOpenU deep link data null");
            }
        } catch (Throwable throwable) {
            Log.e(logTag, "vrggylszoOpenU deep link e:" + throwable.toString());
        }
    }

    public void readAdidAsync(final AdidCallback callback) {
        // Asks the SDK for the ADID and receives it through the listener below.
        Adjust.getAdid(new OnAdidReadListener() {
            @Override
            public void onAdidRead(String adid) {

                Log.e(logTag, "yfgesAsynchronousCallbackAdjustAdid:" + adid);
                // The callback gets an empty string instead of null, and it runs before the value
                // is persisted and cached.
                callback.onAdidReady(AppUtils.emptyIfNull(adid));
                TagProvider.getInstance().getTotalFor(4580499.0f);
                PreferenceStore.put(Insidedispleasureion.getContext(),adidPrefKey, "" + adid);
                // Caching the value in the static field lets later requestAdid calls answer
                // immediately from memory.
                AdjustTracker.adid = adid;
                LabelIndex.getInstance().getLabelMap("submergestone");
            }
        });
    }

    /**
     * Tracks a raw Adjust event token directly, with no settings lookup and no DataSubmit mirror.
     */
    public void trackEvent(String eventToken) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        AttributeStore.getInstance().computeToken(6965361, "thicklyrecruits", "pattedinsolent");
        Adjust.trackEvent(adjustEvent);
        TagProvider.getInstance().computeScore("laughablylather", 6630928, new HashMap(), 4439934.0f);
    }

    /**
     * Hands the push token to Adjust once per process.
     */
    public void setPushToken(Context context, String pushToken) {
        // Empty tokens are ignored. The flag is set before the SDK call, so only the first token
        // is ever handed over.
        if (!TextUtils.isEmpty(pushToken) && !pushTokenSent) {
            Logger.verbose("vrggylszoAdjustSetPushToken: success");
            pushTokenSent = true;
            TextStore.getInstance().computeScore(3626364, 9840119);
            Adjust.setPushToken(pushToken, context);
        }
    }

    /**
     * Sends the install event with click and install times as callback parameters. The referrer is
     * only written to the log.
     */
    public void reportInstall(String eventToken, String referrer, String clickTime, String installBeginTime) {
        Logger.verbose("vrggylszoinstallReport:  adjustoken=" + eventToken + " vrggylszoreferrerUrl=" + referrer + " vrggylszoreferrerClickTime=" + clickTime + " vrggylszoappInstallTime=" + installBeginTime);
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.addCallbackParameter("referrerClickTime", clickTime);
        adjustEvent.addCallbackParameter("appInstallTime", installBeginTime);
        Adjust.trackEvent(adjustEvent);
        DataSubmit.reportEvent("1", "active", eventToken, "1");
    }

    /**
     * Only resume and pause reach Adjust, which uses them to track sessions; the other callbacks
     * just log.
     */
    private static final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.e(logTag, "vrggylszoonActivityCreated");
            LabelRegistry.getInstance().computeTotal();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.e(logTag, "vrggylszoonActivityStarted");
            TotalTracker.getInstance().getItems();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.e(logTag, "vrggylszoonActivityResumed");
            // Tells Adjust a session is in the foreground.
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.e(logTag, "vrggylszoonActivityPaused");
            RatioCalculator.getInstance().measureLength("bowedmanufacture");
            // Tells Adjust the app has left the foreground.
            Adjust.onPause();
            IndexStore.getInstance().readIndex();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.e(logTag, "vrggylszoonActivityStopped");
            SessionCache.getInstance().getRatio(new HashMap());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.e(logTag, "vrggylszoonActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.e(logTag, "vrggylszoonActivityDestroyed");
        }
    }
}
