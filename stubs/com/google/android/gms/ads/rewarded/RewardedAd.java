// Stand-in for Google Mobile Ads' RewardedAd: loads for any unit id; a shown ad reports shown, the reward and dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final int ERROR_CODE_AD_REUSED = 1;

    private static int testLoadFailures;
    private static AdValue testAdValue;

    private final String unitId;
    private boolean shown;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private ServerSideVerificationOptions serverSideVerificationOptions;

    private RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    /** Test hook: the next count loads fail with no fill. */
    public static synchronized void setTestLoadFailures(int count) {
        testLoadFailures = count;
    }

    /** Test hook: each later show reports this paid value; null currency turns it off. */
    public static synchronized void setTestAdValue(long valueMicros, String currencyCode) {
        testAdValue = currencyCode == null ? null : new AdValue(valueMicros, currencyCode);
    }

    /**
     * The context and request are ignored here, and a load fails only through the test hook.
     */
    public static void load(Context context, final String unitId, AdRequest adRequest, final RewardedAdLoadCallback callback) {
        final boolean fail;
        synchronized (RewardedAd.class) {
            fail = testLoadFailures > 0;
            if (fail) {
                testLoadFailures--;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show for unit " + unitId));
                } else {
                    callback.onAdLoaded(new RewardedAd(unitId));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        // Kept but never read here, so no user id or custom data goes anywhere, unlike the SDK,
        // which passes them on to server-side verification of the reward.
        this.serverSideVerificationOptions = options;
    }

    /**
     * The show runs after this call returns, so listeners set right after show are heard. A loaded
     * ad shows once; a second show fails.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final AdValue paidValue;
        synchronized (RewardedAd.class) {
            paidValue = testAdValue;
        }
        post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (shown) {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED, "The ad for unit " + unitId + " has already been shown"));
                    }
                    return;
                }
                shown = true;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                if (paidValue != null && onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(paidValue);
                }
                if (rewardListener != null) {
                    // The reward is always one item of type reward here; in the SDK it is the
                    // reward set for the ad unit.
                    rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
