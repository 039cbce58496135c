/*
 * Receives ad events and tracking requests from the plug-in and turns them into SDK work. Results
 * go to the single Amiofficiouslyack held here, and tracking goes to the Firebase and Adjust
 * trackers. Ad starts and failures are reported to the platform server through
 * kidneyanddimpl.PlatformSdk. A result produced before setAdCallback (called by
 * ksvovtSetAdCallback) is only logged.
 */
package com.weldetix.silentstandingdbtkc.bluntlycrueltylugin;

import android.text.TextUtils;

import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.preoccupationsshakinggasbw.Amiofficiouslyack;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdjustTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FirebaseTracker;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

/**
 * The ad plug-in's way back into the SDK: AnalyticsBridge loads this class by name and calls its
 * methods by reflection. The game's Amiofficiouslyack gets 1 for a rewarded show and 0 for a
 * failed one.
 */
public class Sumptuouslyterribleept {
    private static Sumptuouslyterribleept instance;
    /**
     * Only the latest callback is kept. It is null until set, and setting null stops results from
     * reaching the game.
     */
    private Amiofficiouslyack adCallback;

    public static Sumptuouslyterribleept getInstance() {
        if (instance == null) {
            synchronized (Sumptuouslyterribleept.class) {
                if (instance == null) {
                    instance = new Sumptuouslyterribleept();
                }
            }
        }
        return instance;
    }

    public void setAdCallback(Amiofficiouslyack adCallback) {
        this.adCallback = adCallback;
    }

    private void showResult(int result, String s) {
        Logger.verbose("vrggylszoAdShowResult result=" + result + " " + s);
        if (adCallback != null) {
            adCallback.onetgdiqShowResult(result, s);
        }
    }

    /**
     * With false nothing happens. With true the failure is reported to the server, and the game
     * gets result 0 with an empty string.
     */
    public void submitError(boolean isErrorAd) {
        if (isErrorAd) {
            PlatformSdk.reportError("ad failed", "admob_error");
            showResult(0, "");
        }
    }

    public void fireBaseSubmit(String event) {
        FirebaseTracker.getInstance().submitMappedEvent(AppManager.getInstance().getCurrentActivity(), event);
    }

    public void adjustSubmit(String event) {
        AdjustTracker.getInstance().submitAdjustEvent(event);
    }

    /**
     * status "0" when the show starts, "1" when it closes after the reward; an ad of an order is
     * rewarded here, as the plug-in reports such a reward no other way.
     */
    public void startAD(String advertiserName, String status, String orderSn, String unitId) {
        PlatformSdk.startAd(advertiserName, status, orderSn, unitId);
        // Status "1" with order "A1" gives the game (1, "A1"). Status "0", or an empty order id,
        // gives no result, while the server still hears of every status.
        if ("1".equals(status) && !TextUtils.isEmpty(orderSn)) {
            showResult(1, orderSn);
        }
    }

    /**
     * The reward of an ad shown without an order.
     */
    public void playersactiveShow(int result, String unitId) {
        showResult(result, unitId);
    }
}
