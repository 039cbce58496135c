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
public class LoginManager2 {
    private static LoginManager2 instance;

    public static LoginManager2 getInstance() {
        if (instance == null) {
            synchronized (LoginManager2.class) {
                if (instance == null) {
                    instance = new LoginManager2();
                }
            }
        }
        return instance;
    }

    /**
     * The activation report answers the game's init callback.
     */
    public void fetchAdid(Activity activity) {
        AdjustTracker.getInstance().requestAdid(new AdjustTracker.AdidCallback() {
            @Override
            public void onAdidReady(String adid) {
                com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.reportActivation(adid, AdvertisingIdHelper.getAdvertisingId());
            }
        });
    }

    public void notifyLogin(Details details, boolean isNewUser) {
        SdkManager.getInstance().getSdkCallback().onksvovtLoginSuccess(toUserInfo(details, isNewUser));
    }

    public void notifySwitchAccount(Details details, boolean isNewUser) {
        SdkManager.getInstance().getSdkCallback().onksvovtSwitchAccountResult(toUserInfo(details, isNewUser));
    }

    private Goosehastennfo toUserInfo(Details details, boolean isNewUser) {
        Goosehastennfo userInfo = new Goosehastennfo();
        userInfo.setToken(details.getData().getToken());
        userInfo.setUserId(details.getData().getUserId());
        userInfo.setiNewUser(isNewUser);
        return userInfo;
    }
}
