/*
 * Builds the game-facing Goosehastennfo from a login answer's Details and passes it to the
 * Connectingleviedack that ksvovtInit stored in SdkManager. It also starts the activation report
 * once Adjust supplies its id.
 */
package com.weldetix.silentstandingdbtkc.optionchastitytform;

import android.app.Activity;

import com.weldetix.preoccupationsshakinggasbw.Goosehastennfo;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Details;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdjustTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdvertisingIdHelper;

/**
 * Reports the activation once the ids are known, and hands each login and account switch to the
 * game's Connectingleviedack.
 */
public class LoginNotifier {
    private static LoginNotifier instance;

    public static LoginNotifier getInstance() {
        if (instance == null) {
            synchronized (LoginNotifier.class) {
                if (instance == null) {
                    instance = new LoginNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * The activation report answers the game's init callback.
     */
    public void fetchAdid(Activity activity) {
        // The report waits for the Adjust id. It sends the advertising id as AdvertisingIdHelper
        // holds it at the moment the Adjust id arrives.
        AdjustTracker.getInstance().requestAdid(new AdjustTracker.AdidCallback() {
            @Override
            public void onAdidReady(String adid) {
                com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportActivation(adid, AdvertisingIdHelper.getAdvertisingId());
            }
        });
    }

    /**
     * Login and account switch carry the same fields and differ only in which callback method
     * receives them.
     */
    public void notifyLogin(Details details, boolean isNewUser) {
        SdkManager.getInstance().getSdkCallback().onksvovtLoginSuccess(toUserInfo(details, isNewUser));
    }

    public void notifySwitchAccount(Details details, boolean isNewUser) {
        SdkManager.getInstance().getSdkCallback().onksvovtSwitchAccountResult(toUserInfo(details, isNewUser));
    }

    /**
     * details and its getData() must be non-null. The token and user id are copied as given, and
     * isNewUser is passed through unchanged.
     */
    private Goosehastennfo toUserInfo(Details details, boolean isNewUser) {
        Goosehastennfo userInfo = new Goosehastennfo();
        userInfo.setToken(details.getData().getToken());
        userInfo.setUserId(details.getData().getUserId());
        userInfo.setiNewUser(isNewUser);
        return userInfo;
    }
}
