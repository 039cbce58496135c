/*
 * Gathers the common parameters for SDK requests: config ids, device and locale data, user and
 * role values, and a timestamp, random number and md5 signature. buildParams fills the instance
 * map and returns that same map, which getParams also returns, so both give callers the live map.
 * Calling buildParams again overwrites keys and makes a new signature, but never removes keys
 * added earlier.
 */
package com.sdk.core.http;

import android.text.TextUtils;

import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.DeviceInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Md5Util;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdjustTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdvertisingIdHelper;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    /**
     * Shared by buildParams, getParams and the adid callback; it is never cleared, so values from
     * an earlier build stay when a later build skips them.
     */
    Map<String, String> params = new HashMap<>();
    public RequestParams(){

    }

    public Map<String,String> buildParams() {
        params.put("pid",ConfigStore.getPid());
        params.put("gid",ConfigStore.getGameId());
        params.put("game_id",ConfigStore.getGameId());
        params.put("version",AppInfo.getVersionName(AppManager.getInstance().getApplication()));
        params.put("refer","google");
        params.put("device",DeviceInfo.getModel());
        params.put("device_brand",DeviceInfo.getBrand());
        params.put("device_manufacturer",DeviceInfo.getManufacturer());
        params.put("device_model",DeviceInfo.getDevice());
        params.put("device_id",DeviceInfo.getAndroidId(AppManager.getInstance().getApplication()));
        params.put("device_os",DeviceInfo.getOsVersion());
        params.put("platform_id",ConfigStore.getPlatformId());
        // The adid entry is written whenever the callback runs, which may be after buildParams has
        // returned the map.
        AdjustTracker.getInstance().requestAdid(new AdjustTracker.AdidCallback() {
            @Override
            public void onAdidReady(String adid) {
              params.put("adid",adid);
              StampTable.getInstance().refresh();
            }
        });
        params.put("google_adid", AdvertisingIdHelper.getAdvertisingId());
        params.put("app_id", AppInfo.getPackageName(AppManager.getInstance().getApplication()));
        params.put("system_time", AppUtils.getCurrentLocalTimestamp());
        params.put("time_zone", AppUtils.getTimeZoneId());
        params.put("language", DeviceInfo.getLanguage());
        params.put("sdk_version", AppManager.getInstance().getCombinedUserName());

        // User and role values are added only when non-empty, so a missing value leaves the key
        // out rather than sending an empty string; the role's sid is sent as server_id.
        if (AppManager.getInstance().getUserData() != null) {
            if (!TextUtils.isEmpty(AppManager.getInstance().getUserData().getUserId())) {
                params.put("user_id", AppManager.getInstance().getUserData().getUserId());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getUserData().getToken())) {
                params.put("token", AppManager.getInstance().getUserData().getToken());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getUserData().getName())) {
                params.put("name", AppManager.getInstance().getUserData().getName());
            }
        }
        if (AppManager.getInstance().getPlayerInfo() != null) {
            if (!TextUtils.isEmpty(AppManager.getInstance().getPlayerInfo().getRole_id())) {
                params.put("role_id", AppManager.getInstance().getPlayerInfo().getRole_id());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getPlayerInfo().getRole_level())) {
                params.put("role_level", AppManager.getInstance().getPlayerInfo().getRole_level());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getPlayerInfo().getRole_name())) {
                params.put("role_name", AppManager.getInstance().getPlayerInfo().getRole_name());
            }
            if (!TextUtils.isEmpty(AppManager.getInstance().getPlayerInfo().getSid())) {
                params.put("server_id", AppManager.getInstance().getPlayerInfo().getSid());
            }
        }
        // Request signature: md5 of timestamp + six-digit random number
        String timestamp = System.currentTimeMillis() +"";
        // Math.random gives r in [0,1), so (1 + 9r) * 100000 lies in [100000, 1000000) and the
        // cast yields 100000 to 999999; r = 0.5 gives 550000.
        String rand = (int) ((1 + Math.random() * 9) * 100000) +"";
        // The signature is md5 of the two strings joined: timestamp "1000" and rand "550000" hash
        // the text "1000550000".
        String sign = Md5Util.md5(timestamp + rand);
        params.put("vtimestamp",timestamp);
        params.put("vrand",rand);
        params.put("vsign",sign);
        params.put("sys_type", "android");
        return  params;
    }

    /**
     * Returns the map without building it, so it is empty until buildParams has run.
     */
    public  Map<String,String> getParams(){
        return params;
    }
}
