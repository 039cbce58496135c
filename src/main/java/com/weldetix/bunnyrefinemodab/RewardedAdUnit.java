/*
 * Drives one rewarded ad unit ID through load, show and reload. loadRewardedAd requests an ad
 * unless one is held or a request is pending. A failure starts a 5-second timer whose finish
 * retries the load until failCount reaches maxFailures, and a success clears that counter.
 * showRewardedAd shows a held ad after wiring the dismissal callback, server-side verification
 * data and revenue tracking; with no ad, it requests one with isShow true so the ad shows once
 * loaded. Dismissal drops the used ad, preloads the next, and updates the shared state in
 * AdmobManager.
 */
package com.weldetix.bunnyrefinemodab;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

public class RewardedAdUnit {

    /**
     * Order ID of the current show. showRewardedAd overwrites it, and it feeds the verification
     * custom data, the analytics calls and any show deferred until a load completes.
     */
    private String orderId;

    private String unitId = "";

    private boolean loaded;

    /**
     * True from the start of a load request until its callback runs. It blocks duplicate requests
     * and stops showRewardedAd from starting a second load.
     */
    boolean isLoading;


    /**
     * Holds a loaded ad until it is shown. It is set to null on dismissal or show failure, which
     * lets the next loadRewardedAd request a fresh one.
     */
    private RewardedAd rewardedAd;

    private static String logTag =  "Desireblueess";
    private static RewardedAdUnit instance;
    public RewardedAdUnit() {

        orderId = "";
        loaded = false;
        isLoading = false;
        rewardedAd = null;
        failCount = 0;
    }

    /**
     * Counts consecutive load failures since the last success. Retries stop once it reaches
     * maxFailures.
     */
    private int failCount = 0;

    private final int maxFailures = 5;
    public void setUnitId(String unitId){
        this.unitId = unitId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    private void applyServerSideOptions() {
        if (rewardedAd == null) {
            return;
        }

        // For orderId "A1" the custom data is "A1|admob". The user ID is added only when
        // AdmobManager holds a non-empty one. These options are applied before show is called.
        String customData = orderId + "|" + AdmobManager.getInstance().advertiser_name;
        ServerSideVerificationOptions options =
                TextUtils.isEmpty(AdmobManager.getInstance().getUserId())
                        ? new
                        ServerSideVerificationOptions.Builder().setCustomData(customData).build()
                        : new ServerSideVerificationOptions.Builder().setCustomData(customData)
                        .setUserId(AdmobManager.getInstance().getUserId())
                        .build();
        rewardedAd.setServerSideVerificationOptions(options);
    }

    public void trackAdRevenue(){
        Log.d(logTag, "rsfyptrackAdRevenue start ");
        if (rewardedAd != null) {
            rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    try{
                        AdjustAdRevenue adjustAdRevenue = new
                                AdjustAdRevenue("admob_sdk");
                        // Revenue arrives in micros: 2500000 micros becomes 2.5 in the reported
                        // currency.
                        Double value = adValue.getValueMicros() / 1000000.0;
                        adjustAdRevenue.setRevenue(value, adValue.getCurrencyCode());
                        Adjust.trackAdRevenue(adjustAdRevenue);
                        Log.d(logTag, "rsfyptrackAdRevenue success "+value+" "+adValue.getCurrencyCode());
                    } catch (Throwable th){
                        Log.d(logTag, "rsfyptrackAdRevenue error:"+th.getMessage());
                    }
                }
            });
        }
    }
    private enum CountState { //倒计时状态
        START,
        COUNTINGDOWN,
        FINISH
    }

    private CountState countState = CountState.FINISH; //默认

    private void setFullScreenCallback(){
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            Log.d(logTag, "rsfypAd was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(logTag, "rsfypAd dismissed fullscreen content. " + "***close");
                            // The shown ad is dropped before loadRewardedAd because load does
                            // nothing while rewardedAd is non-null. The cooldown timestamp and the
                            // close event below happen only if the reward callback set SHOWFINISH
                            // during this show.
                            rewardedAd = null;

                            loadRewardedAd(false);
                            if(AdmobManager.getInstance().curAdmobState==AdmobManager.AdState.SHOWFINISH) {
                                AdmobManager.getInstance().curAdmobState = AdmobManager.AdState.CLOSE;
                                AdmobManager.getInstance().lastRewardCloseTime = (System.currentTimeMillis() / 1000);
                                AnalyticsBridge.getInstance().startAd(AdmobManager.getInstance().advertiser_name, "1", orderId, unitId);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(logTag, "rsfypAd failed to show fullscreen content.");

                            // The ad is cleared without a reload here. The next showRewardedAd
                            // finds no ad and requests one with isShow true.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(logTag, "rsfypAd recorded an impression.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(logTag, "rsfypAd showed fullscreen content.");
                        }
                    });
        }
    }

    /**
     * Called on a successful load. It cancels any pending retry timer and resets the counter and
     * state, so a later failure starts a fresh run of up to maxFailures attempts.
     */
    private void resetTimer(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        failCount = 0;
        countState = CountState.FINISH;
    }
    public void loadRewardedAd(boolean isShow) {
        Log.d(logTag, "rsfyploadRewardedAd "+isShow);
        // A held ad or a pending request makes this call a no-op, so repeated calls cannot stack
        // requests. The callbacks capture isShow: true shows the ad on load and reports an error
        // if the load fails.
        if (rewardedAd == null && !isLoading) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    AdmobManager.getInstance().mActivity,
                    unitId,
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd loadedAd) {
                            try{
                                Log.d(logTag, "rsfypAd was loaded. isShow="+isShow);
                                rewardedAd = loadedAd;
                                isLoading = false;
                                resetTimer();
                                if(isShow){
                                    // Uses the orderId saved by the showRewardedAd call that
                                    // triggered this load.
                                    showRewardedAd(AdmobManager.getInstance().mActivity,orderId);
                                }
                                Log.d(logTag, "rsfypAd was loaded. isShow="+isShow);
                            } catch (Throwable e){
                                Log.d(logTag,"rsfype"+e.getMessage());
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // failCount starts at 0. Each failure runs a timer whose finish raises
                            // the count, with retries at counts 1 through 4 and a stop at 5, so at
                            // most five loads in a row fail before retries stop.
                            startCountDown(intervalSeconds);
                            Log.d(logTag,"rsfyponAdFailedToLoad " + loadAdError.getMessage());
                            rewardedAd = null;
                            isLoading = false;
                            if (isShow) {
                                AnalyticsBridge.getInstance().reportError(true);
                            }
                        }

                    });
        }
    }

    private final int intervalSeconds = 5; //时间间隔时长
    CountDownTimer countDownTimer = null;
    //倒计时创建
    private void startCountDown(final long intervalSeconds) {
        Log.d(logTag,"rsfypcreateTimer curCountDowntype ="+countState);
        // Only one timer runs at a time. A failure that arrives while countState is START or
        // COUNTINGDOWN starts no new timer.
        if(countState == CountState.FINISH){
            countState = CountState.START;
            // With intervalSeconds = 5 the timer runs 5000 ms and ticks every 50 ms; onTick only
            // marks the state as counting down.
            long millisInFuture = intervalSeconds * 1000;
            long tickMillis = 50;
            countDownTimer = new CountDownTimer(millisInFuture, tickMillis) {
                @Override
                public void onFinish() {
                    countState = CountState.FINISH;
                    failCount++;
                    Log.d(logTag,"rsfypcountDownTimer onFinish curFailTime=" + failCount);
                    if (failCount < maxFailures) {
                        loadRewardedAd(false);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    countState = CountState.COUNTINGDOWN;
                }
            }.start(); //这里不要忘记开始计时
        }
    }
    public void showRewardedAd(Activity activity, String orderId) {
        this.orderId = orderId;
        // A show needs a held ad and no pending request. The callback and server-side options are
        // attached before show so they apply to this display.
        if (rewardedAd != null && !isLoading) {
            Log.d(logTag,"rsfypshowAd The rewarded ad was ready. ");
            setFullScreenCallback();

            applyServerSideOptions();
            // START marks a show in progress. Only onUserEarnedReward advances it to SHOWFINISH,
            // which the later dismissal checks.
            AdmobManager.getInstance().curAdmobState = AdmobManager.AdState.START;
            rewardedAd.show(
                    AdmobManager.getInstance().mActivity,
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            // On an earned reward, this sets SHOWFINISH so the later dismissal
                            // stamps the cooldown time, then records the count milestone and the
                            // finish event.
                            AdmobManager.getInstance().curAdmobState = AdmobManager.AdState.SHOWFINISH;
                            reportCallback(1);
                            AdmobManager.getInstance().submitShowNum();
                            AdmobManager.getInstance().submitShowEnd();

                            Log.d(logTag, "rsfypThe user earned the reward. rewardAmount "+rewardAmount+" rsfyprewardType "+rewardType);
                        }
                    });
            trackAdRevenue();
            // Start event with status "0". The dismissal callback later sends "1" with the same
            // orderId and unitId.
            AnalyticsBridge.getInstance().startAd(AdmobManager.getInstance().advertiser_name,"0",orderId,unitId);
            AdmobManager.getInstance().submitShowStart();
        } else {
            Log.d(logTag,"rsfypThe rewarded ad wasn't ready yet. isLoading="+isLoading);
            // With no pending request, this starts a load with isShow true so the ad shows when
            // ready. If a load is already running, this show request is dropped and the caller
            // must try again.
            if (!isLoading) { //再次加载
                loadRewardedAd(true);
            }
        }
    }

    private void reportCallback(int result) {
        Log.e(logTag, "rsfypcallback " +" type="+result+" unitId "+unitId+" orderId "+orderId);
        if(TextUtils.isEmpty(orderId)){
            AnalyticsBridge.getInstance().showPlayersActive(result,unitId);
        } else {
            Log.d(logTag, "rsfypcallback  orderId empty");
        }
    }
}
