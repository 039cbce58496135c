/*
 * Assembles analytics and attribution events and posts them to the report endpoint held by
 * ServerManager. reportActiveEvent and reportEvent shape an event into a tags map and a fields
 * map, and submitEvent passes both to sendEvent. sendEvent adds attribution settings and picks the
 * target table. It then merges the maps with device, config and user data through buildTagJson and
 * buildRequestJson, and sends the result as a base64 form body. ServerManager.init must have run
 * first, since reportUrl is empty until then, and the activation path shares
 * AppManager.activeReportState with the rest of the SDK.
 */
package com.sdk.core.http;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.LabelMapper;
import com.weldetix.hasvirtuous.ScoreBoard;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.DeviceInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.sdk.base.net.HttpCallback;
import com.weldetix.immediatelambiocfn.lumpedgalleriesunnet.HttpRequestManager;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdjustTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdvertisingIdHelper;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataSubmit {

    private static final String TAG = "SdkDatasubmit";
    private String marker = "gdpqbxjyucth";

    /**
     * Collects config, device, user and role values into one map and converts it to JSON. The
     * result is assigned only after every put, so it stays null when any lookup throws, and
     * callers must handle a null return.
     */
    private static JSONObject buildRequestJson(Map<String, String> extra) {
        // Raw and final so the anonymous adid callback below can write into the same map.
        final Map fields = new HashMap();
        JSONObject result = null;

        try {
            fields.put("pid", ConfigStore.getPid());
            fields.put("gid", ConfigStore.getGameId());
            fields.put("platform_id", ConfigStore.getPlatformId());
            fields.put("department_id", ConfigStore.getPid());
            fields.put("refer", "google");
            fields.put("version", AppInfo.getVersionName(AppManager.getInstance().getApplication()));
            fields.put("device_os", DeviceInfo.getOsVersion());
            fields.put("device", DeviceInfo.getModel());
            fields.put("device_brand", DeviceInfo.getBrand());
            fields.put("device_manufacturer", DeviceInfo.getManufacturer());
            fields.put("device_model", DeviceInfo.getDevice());

            // The adid key is added whenever AdjustTracker invokes this callback; it is part of
            // the JSON only if that happens before the map is converted at the end.
            AdjustTracker.getInstance().requestAdid(new AdjustTracker.AdidCallback() {
                @Override
                public void onAdidReady(String adid) {
                     fields.put("adid", adid);
                }
            });
            fields.put("google_adid", AdvertisingIdHelper.getAdvertisingId());
            fields.put("language", DeviceInfo.getLanguage());
            fields.put("update_skip", ConfigStore.getNamePrefix());
            // The user id is added only when user data exists and the manager reports ready;
            // otherwise the key is absent rather than empty.
            if (AppManager.getInstance().getUserData() != null && AppManager.getInstance().isReady()) {
                fields.put("used_id", AppManager.getInstance().getUserData().getUserId());
            }

            // Role id and name are copied only when player info exists, and are taken as they are,
            // even if empty.
            if (AppManager.getInstance().getPlayerInfo() != null) {
                fields.put("role_id", AppManager.getInstance().getPlayerInfo().getRole_id());
                fields.put("role_name", AppManager.getInstance().getPlayerInfo().getRole_name());
            }

            fields.put("os_version", DeviceInfo.getOsVersion());
            fields.put("mac", AppManager.getInstance().getDeviceInfo().getMac());
            fields.put("screen_width", AppManager.getInstance().getDeviceInfo().getScreen_width());
            fields.put("screen_height", AppManager.getInstance().getDeviceInfo().getScreen_height());
            fields.put("network_type", AppManager.getInstance().getDeviceInfo().getNetwork_type());
            fields.put("bulid_id", AppInfo.getVersionName(AppManager.getInstance().getApplication()));
            fields.put("cpu", AppManager.getInstance().getDeviceInfo().getCpu());
            fields.put("ram", AppManager.getInstance().getDeviceInfo().getRam());
            fields.put("ip", AppManager.getInstance().getDeviceInfo().getIp());
            fields.put("device_carrier", AppManager.getInstance().getDeviceInfo().getDevice_carrier());
            fields.put("device_network", AppManager.getInstance().getDeviceInfo().getNetwork_type());

            fields.put("platform", "1");
            fields.put("time", AppUtils.getCurrentDateTime());
            // Caller fields go in last, so a key the caller also sets replaces the default: extra
            // {"platform":"2"} would send platform 2 instead of 1.
            fields.putAll(extra);
            result = new JSONObject(fields);
        } catch (Throwable e) {
            Logger.error("vrggylszogetField" + e.getMessage());
        }

        return result;
    }

    /**
     * Builds the tag object from the package name, game id, name prefix and Android id, then
     * copies every caller entry on top, so a caller key such as device_id replaces the default. An
     * exception is logged and the partly filled object is still returned, so this method never
     * returns null.
     */
    private static JSONObject buildTagJson(Map<String, String> extra) {
        JSONObject result = new JSONObject();

        try {
            result.put("app_id", AppInfo.getPackageName(AppManager.getInstance().getApplication()));
            result.put("game_id", ConfigStore.getGameId());
            result.put("sdk_version", ConfigStore.getNamePrefix());
            result.put("device_id", DeviceInfo.getAndroidId(AppManager.getInstance().getApplication()));
            if (extra != null && extra.size() > 0) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    result.put(key, value);
                    Logger.error("vrggylszogetTag key:" + key + " vrggylszovalue" + value);
                }
            }
        } catch (Throwable e) {
            Logger.error("vrggylszogetTag" + e.getMessage());
        }

        return result;
    }

    public static void track(Map<String, Object> data) {

    }

    public static void submitEvent(Map<String, String> tags, Map<String, String> fields) {
        sendEvent(tags, fields);
    }

    /**
     * Routes an attribution event: any type other than "active" is reported at once, while
     * "active" is reported only while activeReportState is 1 and the adid comes back non-empty.
     */
    public static void reportActiveEvent(final String attributionPlatform, final String eventType, final String eventToken, final String eventValue) {
        if ("active".equals(eventType)) {
            // Only report activation once, after the adid is available
            if (AppManager.getInstance().activeReportState == 1) {
                AdjustTracker.getInstance().requestAdid(new AdjustTracker.AdidCallback() {
                    @Override
                    public void onAdidReady(String adid) {
                        if (!TextUtils.isEmpty(adid)) {
                            // Moving the state to 2 before reporting makes later "active" calls
                            // skip the block; an empty adid leaves the state at 1 so a later call
                            // can try again.
                            AppManager.getInstance().activeReportState = 2;
                            AdjustTracker.getInstance().requestAdid(new AdjustTracker.AdidCallback() {
                                @Override
                                public void onAdidReady(String adid) {
                                    Logger.error("vrggylszoactive report success:" + adid);
                                    ScoreBoard.getInstance().addPoints(61960L);
                                }
                            });
                            DataSubmit.reportEvent(attributionPlatform, eventType, eventToken, eventValue);
                        } else {
                            AdjustTracker.getInstance().requestAdid(new AdjustTracker.AdidCallback() {
                                @Override
                                public void onAdidReady(String currentAdid) {
                                    Logger.error("vrggylszoactive report active_type:" + AppManager.getInstance().activeReportState + " vrggylszoadid\uff1a" + currentAdid);
                                }
                            });
                        }
                    }
                });
            }
        } else {
            reportEvent(attributionPlatform, eventType, eventToken, eventValue);
        }
    }

    /**
     * Puts the event type into the tags and the platform, token and value into the fields; because
     * attribution_platform is present, sendEvent routes the event to the sdk_attribution table.
     */
    public static void reportEvent(final String attributionPlatform, final String eventType, String eventToken, final String eventValue) {
        final Map<String, String> tags = new HashMap<>();
        tags.put("event_type", eventType);
        final Map<String, String> fields = new HashMap<>();
        fields.put("attribution_platform", attributionPlatform);
        fields.put("event_token", eventToken);
        fields.put("event_value", eventValue);
        submitEvent(tags, fields);
    }

    public static void logEvent(String event, String status, String message, String error, String extra) {
    }

    /**
     * Does nothing when either map is null. The caller's fields map is changed in place, since
     * is_test and app_token may be added before it is merged.
     */
    public static void sendEvent(final Map<String, String> tags, final Map<String, String> fields) {
        if (tags != null && fields != null) {
            if (fields.containsKey("attribution_platform")) {
                String platform = fields.get("attribution_platform");
                // Platform "1" takes is_test from the Adjust environment, "0" or "1", and any
                // other environment value leaves is_test unset; app_token comes from the config.
                // Platform "2" gets is_test 0 and an empty token, and other platforms get neither.
                if ("1".equals(platform)) {
                    if (ConfigStore.getAdjustEnvironment().equals("0")) {
                        fields.put("is_test", "0");
                    } else if (ConfigStore.getAdjustEnvironment().equals("1")) {
                        fields.put("is_test", "1");
                    }

                    fields.put("app_token", ConfigStore.getAdjustAppToken());
                } else if ("2".equals(platform)) {
                    fields.put("is_test", "0");
                    fields.put("app_token", "");
                }
            }

            JSONObject body = new JSONObject();
            try {

                // The table defaults to sdk_info. A non-empty fields map with attribution_platform
                // goes to sdk_attribution; one without it stays sdk_info with an empty app_token,
                // and an empty map stays sdk_info with no token added.
                body.put("table", "sdk_info");
                if (fields.size() > 0) {
                    if (fields.containsKey("attribution_platform")) {
                        body.put("table", "sdk_attribution");
                    } else {
                        fields.put("app_token", "");
                    }
                }

                JSONObject tagJson = buildTagJson(tags);
                JSONObject fieldJson = buildRequestJson(fields);
                // buildTagJson never returns null, so this stops the send only when
                // buildRequestJson failed.
                if (tagJson == null || fieldJson == null) {
                    return;
                }
                body.put("tag", tagJson);
                body.put("field", fieldJson);

                // Form body: base64 of the JSON, URL-encoded
                String encoded = Base64.encodeToString(body.toString().getBytes(), Base64.DEFAULT);
                // Base64.DEFAULT output can hold '+', '/', '=' and line breaks; URL encoding turns
                // them into percent escapes so the form value decodes back to the same text.
                String formBody = "data=" + URLEncoder.encode(encoded, "UTF-8");

                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put("x-method", "post");
                requestParams.put("Content-Type", "application/x-www-form-urlencoded");

                // reportUrl is read at send time, so it reflects the last ServerManager.init call.
                HttpRequestManager.getInstance().postAsync(ServerManager.getInstance().reportUrl, formBody, requestParams, new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG, "vrggylszoonResponseData:response --- > " + response);
                        LabelMapper.getInstance().mapRange(5064543, 9.667715E06, 3325108);
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        // A failed send is only logged here; the event is not retried or queued.
                        Logger.error("vrggylszofail" + code + " " + error + " vrggylszocode=" + code);
                        ItemRegistry.getInstance().register("praisingornament");
                    }
                });
            } catch (Throwable e) {
                // Any exception while building the body is printed and the event is dropped
                // without a callback.
                e.printStackTrace();
            }

        }
    }

}
