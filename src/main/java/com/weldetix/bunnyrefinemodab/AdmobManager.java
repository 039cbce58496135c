/*
 * Coordinates rewarded ads. init stores the Activity and a JSON list of ad unit IDs, then starts
 * the Mobile Ads SDK; once the SDK finishes, it creates one RewardedAdUnit per ID, and each unit
 * begins preloading. showAd looks up or creates the unit for an ID and asks it to show, unless the
 * last rewarded close was too recent. The units write back into the shared curAdmobState and
 * lastRewardCloseTime fields and call the submit methods, which persist a show count and forward
 * events through AnalyticsBridge. init must run before any unit loads or shows, because units use
 * mActivity as their context.
 */
package com.weldetix.bunnyrefinemodab;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AdmobManager {
    /**
     * Global ad state shared by every unit. showRewardedAd sets START, the reward callback sets
     * SHOWFINISH, and a dismissal that finds SHOWFINISH moves it to CLOSE.
     */
    public enum AdState {
        START, // 开始
        LOADING, // 加载中
        SHOWFINISH,
        CLOSE
    }
    /**
     * Minimum gap, in whole seconds, from the close of the last rewarded show to the next showAd
     * call. It is compared against lastRewardCloseTime.
     */
    private final int minShowIntervalSeconds = 5;
    private static AdmobManager instance = null;
   private static String TAG =  "Pamphletinnumerableter";
    public static final String PAY_NUM_KEY = "payNum";

    public static final String ADMOB_SHOW_NUM_KEY = "admobShowNum";
    public final String advertiser_name = "admob";
    String ADMOB_ERROR = "admob_error";
    /**
     * Unix time in seconds of the last dismissal that followed an earned reward. It stays 0 until
     * then, so the first showAd gap equals the current epoch seconds and far exceeds the minimum.
     */
    public long lastRewardCloseTime = 0;
    public AdState curAdmobState = AdState.CLOSE; //记录广告状态

    /**
     * Keyed by unit ID, with one RewardedAdUnit per ID. Units are created lazily and reused, so a
     * unit's loaded ad and retry state persist across shows.
     */
    private Map<String,RewardedAdUnit> admobUnitMap; //多广告位解决方案
    /**
     * Returns the cached unit for unitId if there is one. Otherwise it builds a unit, starts a
     * background preload with isShow false, and caches it. The map itself is created on first use.
     */
    private RewardedAdUnit createAdmobUnit(String unitId){
        if(admobUnitMap==null){
            admobUnitMap = new HashMap<>();
        }
        if(admobUnitMap.containsKey(unitId)){
            return admobUnitMap.get(unitId);
        } else {
            Log.d(TAG,"rsfypcreateAdmobUnit unitId="+unitId);
            RewardedAdUnit unit = new RewardedAdUnit();
            unit.setUnitId(unitId);
            unit.loadRewardedAd(false);
            admobUnitMap.put(unitId,unit);
            return unit;
        }
    }
    private RewardedAdUnit getAdmobUnitByUnitId(String unitId){
        if(admobUnitMap!=null && admobUnitMap.containsKey(unitId)){
            return admobUnitMap.get(unitId);
        } else {
            return createAdmobUnit(unitId);
        }
    }

    public AdmobManager() {
    }

    /**
     * Lazily creates the process-wide instance with double-checked locking. RewardedAdUnit reaches
     * back to this shared instance for mActivity, the ad state and the user ID.
     */
    public static AdmobManager getInstance() {
        if (instance == null) {
            synchronized (AdmobManager.class) {
                if (instance == null) {
                    instance = new AdmobManager();
                }
            }
        }
        return instance;
    }

    public Activity mActivity;//activity
    private JSONArray unitIds; //要获取的admob池id列表
    /**
     * Creates a unit for each non-empty ID in unitIds. One try wraps the whole loop, so a
     * non-string entry stops the pass: for ["a", 5, "b"], unit "a" is created, the cast of 5
     * throws, and "b" is skipped.
     */
    private void initUnitIdMap(){//创建admobunit
        try{
            if(getUnitIds()!=null && getUnitIds().length()>0){
                for(int i=0;i<getUnitIds().length();i++){
                    String unitId = (String)getUnitIds().get(i);
                    if(!TextUtils.isEmpty(unitId)){
                        Log.d(TAG,"rsfypinitUnitIdMap server unitid "+unitId);
                        createAdmobUnit(unitId);
                    }
                }
            } else {
                Log.d(TAG,"rsfypinitUnitIdMap getInteractiveIds null ");
            }
        } catch (Throwable th){
            Log.d(TAG,"rsfypinitUnitIdMap "+th.toString());
        }
    }
    public JSONArray getUnitIds(){
        return unitIds;
    }
    /**
     * The activity and IDs are stored first because the completion listener reads both later. Unit
     * creation waits for SDK initialization, but the analytics plugin is loaded right away without
     * waiting.
     */
    public void init(Activity activity, JSONArray unitIds){
        mActivity = activity;
        setUnitIds(unitIds);
        if(mActivity!=null){
            Log.d(TAG, "rsfypadmob init start mActivity not null");
        }
        Log.d(TAG, "rsfypadmob init start");
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "0rsfypadmob init "+initializationStatus.toString());
                // Units for the configured IDs are created here, after the SDK reports completion,
                // so their first loads follow initialization.
                initUnitIdMap();
                try {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d(TAG, String.format(
                                "rsfypAdapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                }catch (Throwable e){
                    Log.d(TAG, "1rsfypadmob init e"+e.toString());
                }
            }
        });

        AnalyticsBridge.getInstance().initPlugin();
    }

    public void setUnitIds(JSONArray unitIds) {
        this.unitIds = unitIds;
    }

    /**
     * Shows the ad unless fewer than minShowIntervalSeconds seconds have passed since the last rewarded
     * close. Example: closed at 1000 and called at 1003 gives a gap of 3, which is under 5, so a
     * toast is shown instead.
     */
    public void showAd(Activity activity, String productId, String unitId, String orderId) {
        // Both sides of the gap are in whole seconds. lastRewardCloseTime is set only when a
        // dismissal follows an earned reward, so closing an ad before the reward does not start
        // the cooldown.
        Log.d(TAG, "rsfypshowAd productid="+productId+" unitId "+unitId+" orderId "+orderId);
        RewardedAdUnit admobUnit  = null;
        if((admobUnit = getAdmobUnitByUnitId(unitId))!=null ){
                long curtime = (System.currentTimeMillis() / 1000);
                long intervalTime = curtime - lastRewardCloseTime;
                Log.d(TAG, "rsfypshowAd intervalTime "+intervalTime+" rsfypcurAdmobState="+curAdmobState);

                if(intervalTime < minShowIntervalSeconds){
                    // The tip text is a string resource found by name at runtime. getIdentifier
                    // yields 0 if the name is absent, and getString then throws.
                    AppUtils.showToast(activity,activity.getString(AppUtils.getResourceId(activity,"string","swgnscw_ad_fast_tip")));
                } else {
                    admobUnit.showRewardedAd(activity,orderId);
                }
        } else {
            Log.d(TAG, "rsfypshowAd admobnuit null "+unitId );
        }
    }

    public void setUserId(String userId) {
        Log.d(TAG, "rsfypsetUserId userId："+userId);
        this.userId = userId;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "rsfyponPause");
        IronSourceController.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "rsfyponResume");
        IronSourceController.getInstance().onResume(activity);
    }

    //region 广告打点
    public void submitShowNum(){
        // Increments a count persisted in SharedPreferences, so it survives restarts. Milestone
        // events fire only when the new count is exactly 1, 5, 10 or 20: the fifth earned reward
        // sends Watch_the_ad_5_time to both Firebase and Adjust, and the sixth sends nothing. It
        // reads mActivity, so init must have run.
        int admobShowNum = (int)PrefsHelper.get(mActivity,ADMOB_SHOW_NUM_KEY,0);
        admobShowNum = admobShowNum + 1;
        PrefsHelper.put(mActivity,ADMOB_SHOW_NUM_KEY,admobShowNum);
        Log.d(TAG, "rsfypadjustShowNum admobShowNum "+admobShowNum);
        if(admobShowNum==1){
            AnalyticsBridge.getInstance().reportFirebase("Watch_the_ad_1_time");
            AnalyticsBridge.getInstance().reportAdjust("Watch_the_ad_1_time");
        } else  if(admobShowNum==5){
            AnalyticsBridge.getInstance().reportFirebase("Watch_the_ad_5_time");
            AnalyticsBridge.getInstance().reportAdjust("Watch_the_ad_5_time");
        } else  if(admobShowNum==10){
            AnalyticsBridge.getInstance().reportFirebase("Watch_the_ad_10_time");
            AnalyticsBridge.getInstance().reportAdjust("Watch_the_ad_10_time");
        } else  if(admobShowNum==20){
            AnalyticsBridge.getInstance().reportFirebase("Watch_the_ad_20_time");
            AnalyticsBridge.getInstance().reportAdjust("Watch_the_ad_20_time");
        }
    }
    //开始播放广告
    public void submitShowStart(){
        // Sent right after a show starts. submitShowEnd is sent only when a reward is earned, not
        // on every close.
        AnalyticsBridge.getInstance().reportFirebase("ad_begin");
        AnalyticsBridge.getInstance().reportAdjust("ad_begin");
    }

    //播放完成
    public void submitShowEnd(){
        AnalyticsBridge.getInstance().reportFirebase("ad_finish");
        AnalyticsBridge.getInstance().reportAdjust("ad_finish");

    }
    //endregion

    public void setTestDeviceIds(String deviceId){
        // A null or empty deviceId falls back to one fixed built-in test ID; otherwise only the
        // given ID is registered. The configuration applies to ad requests made after this call.
        List<String> testDeviceIds =
                TextUtils.isEmpty(deviceId) ? Arrays.asList("8B50EC50F6A93A861851B996DD5840FD") : Arrays.asList(deviceId);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }
}
