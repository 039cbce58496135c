// Stand-in for Adjust's SDK entry: keeps events, ad revenue, deep links and the push token in memory; makes the Adjust id at init.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static AdjustConfig config;
    private static String adid;
    private static String pushToken;
    private static boolean resumed;
    private static Uri testDeferredDeeplink;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static final List<AdjustAdRevenue> trackedAdRevenues = new ArrayList<>();
    private static final List<Uri> processedDeeplinks = new ArrayList<>();
    private static final List<OnAdidReadListener> adidListeners = new ArrayList<>();

    private Adjust() {
    }

    /** Test hook: the deferred deep link that attribution answers with at init; null for none. */
    public static synchronized void setTestDeferredDeeplink(Uri deeplink) {
        testDeferredDeeplink = deeplink;
    }

    /** Makes this install's Adjust id; a second call keeps the first config and id. */
    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        if (config != null) {
            return;
        }
        config = adjustConfig;
        // A random 32-digit hex id made here, while Adjust's SDK gets the adid from Adjust's
        // servers.
        adid = randomHex(32);
        for (OnAdidReadListener listener : adidListeners) {
            answerAdid(listener, adid);
        }
        adidListeners.clear();
        final OnDeferredDeeplinkResponseListener deferredListener = adjustConfig.deferredDeeplinkListener;
        final Uri deeplink = testDeferredDeeplink;
        if (deferredListener != null && deeplink != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    deferredListener.launchReceivedDeeplink(deeplink);
                }
            });
        }
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        // Only kept in memory for the read-back methods; Adjust's SDK sends events to its servers.
        trackedEvents.add(event);
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue adRevenue) {
        trackedAdRevenues.add(adRevenue);
    }

    public static synchronized void processDeeplink(AdjustDeeplink deeplink, Context context) {
        processedDeeplinks.add(deeplink.getUrl());
    }

    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
    }

    /** Answers once the SDK is initialised, so a listener asked for before init waits for it. */
    public static synchronized void getAdid(OnAdidReadListener listener) {
        if (adid == null) {
            adidListeners.add(listener);
        } else {
            answerAdid(listener, adid);
        }
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /** Read-back: the events tracked so far, oldest first. */
    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    /** Read-back: the ad revenue tracked so far, oldest first. */
    public static synchronized List<AdjustAdRevenue> getTrackedAdRevenues() {
        return new ArrayList<>(trackedAdRevenues);
    }

    /** Read-back: the deep links handed over for attribution, oldest first. */
    public static synchronized List<Uri> getProcessedDeeplinks() {
        return new ArrayList<>(processedDeeplinks);
    }

    /** Read-back: the push token last set, or null. */
    public static synchronized String getPushToken() {
        return pushToken;
    }

    private static void answerAdid(final OnAdidReadListener listener, final String id) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdidRead(id);
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static String randomHex(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
