/*
 * Wraps the game platform's server API as static calls. Each method fills a RequestParams map,
 * sends it through ServerManager.requestSecure to a relative path, and handles the JSON reply in a
 * ResponseCallback that checks the integer "code" field, where 1 means success. Startup runs
 * initPlatform, which on success fetches the product list and sets up ads. Login chains
 * refreshToken, tryStoredLogin, silentLogin and generateAccount as fallbacks. Purchases run
 * getOrder or getDirectCharge, then checkCoinSwitch, the coin dialogs or billing, and end in
 * verifyPay. Shared state lives in AppManager, OrderManager and PreferenceStore keys such as
 * stybaLoginTokenKey.
 */
package com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.ItemCollector;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.LabelMapper;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.MetricsBuffer;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.SessionSettings;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.TotalsTracker;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.hasvirtuous.AttributeStore;
import com.weldetix.hasvirtuous.CounterStore;
import com.weldetix.hasvirtuous.TextStore;
import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.HistoryStore;
import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.hasvirtuous.QueueStore;
import com.weldetix.hasvirtuous.HeaderStore;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.RecordBuffer;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.hasvirtuous.TotalTracker;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.ScoreBoard;
import com.weldetix.hasvirtuous.AuxStore;
import com.weldetix.hasvirtuous.BatchStore;
import com.weldetix.hasvirtuous.CountLog;
import com.weldetix.hasvirtuous.DataTracker;
import com.weldetix.hasvirtuous.EntryStore;
import com.weldetix.hasvirtuous.FieldCollector;
import com.weldetix.hasvirtuous.GaugeStore;
import com.weldetix.hasvirtuous.JointStore;
import com.weldetix.hasvirtuous.ListStore;
import com.weldetix.hasvirtuous.NoteStore;
import com.weldetix.hasvirtuous.RangeStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.JsonUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Md5Helper;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ActivityUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ToastHelper;
import com.weldetix.preoccupationsshakinggasbw.Extmasterata;
import com.weldetix.preoccupationsshakinggasbw.Frissonbroomnfo;
import com.weldetix.preoccupationsshakinggasbw.Reawakengibbetnfo;
import com.weldetix.preoccupationsshakinggasbw.Stackoverbearingata;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.AppSettings;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Banner;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Details;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Order;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Product;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CoinGuide;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CoinConfirm;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Record;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Score;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Section;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Session;
import com.sdk.core.http.DataSubmit;
import com.sdk.core.http.JsonParser;
import com.sdk.core.http.RequestParams;
import com.sdk.core.http.ResponseCallback;
import com.sdk.core.http.ServerManager;
import com.weldetix.silentstandingdbtkc.bluntlycrueltylugin.ReflectiveAdBridge;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderInfo;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderManager;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdjustTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FirebaseTracker;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.RandomNumbers;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.StringUtil;
import com.weldetix.silentstandingdbtkc.optionchastitytform.LoginNotifier;
import com.weldetix.silentstandingdbtkc.optionchastitytform.SdkManager;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.DialogManager;
import com.weldetix.silentstandingdbtkc.saidflatteredlling.BillingManager;
import com.weldetix.silentstandingdbtkc.saidflatteredlling.InAppPayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口定义
 */

public class PlatformSdk {
    /**
     * Counts failed initPlatform requests for the whole process. Nothing in this class resets it,
     * so once it reaches 200 no more retries are scheduled, even after a later successful init.
     */
    public static int initRetryCount;
    public static int spareCounter;

    /**
     * Tag for the one direct android.util.Log call, in silentLogin's success handler; all other
     * logging goes through Logger.
     */
    private static final String LOG_TAG = "Blunderedabstracteddel";

    private String tagText = "kpzhwxadcryjblq";
    private int sizeValue = 712;
    private String codeText = "azfewnmhqxobrjp";
    private byte flagByte = 56;
    private float ratioValue = 79296.0F;
    private short shortValue = 17360;
    private byte modeByte = 2;
    private int limitValue = 32543;
    private float scaleValue = 47868.0F;
    private byte stepByte = -19;
    private String nameText = "mfiaydsenocgku";
    private float offsetValue = -97512.0F;
    private short spanValue = 8461;

    /**
     * Endpoint paths are built by StringUtil.concatStrings from fragments joined in order, so here
     * the server receives "sdk/rPCg". An edit must keep the fragments joining to the exact path;
     * checkSdkRpcg is the caller.
     */
    public static String sdkRpcgUrl() {
        return StringUtil.concatStrings(new String[]{"sdk/", "rPCg"});
    }

    /**
     * Joins to "sdk/changePwdBeforeLogin", the same text that changePasswordUrl builds from
     * different fragments.
     */
    public static String changePasswordAltUrl() {
        return StringUtil.concatStrings(new String[]{"sdk/ch", "angePw", "dBefor", "eLogin"});
    }

    /**
     * Joins to "user/sendEmailVcode", the same path as sendEmailCodeUrl. The calls before the
     * return run every time the path is requested, so holding the string in a constant would skip
     * them.
     */
    public static String sendEmailCodeAltUrl() {
        LabelRegistry.getInstance().unregister(Integer.valueOf(7689781));
        MetricsHolder.getInstance().drain();
        return StringUtil.concatStrings(new String[]{"user/sen", "dEmail", "Vcode"});
    }

    /**
     * Builds the same "user/sendEmailVcode" path as sendEmailCodeAltUrl, with its own set of calls
     * before the return.
     */
    public static String sendEmailCodeUrl() {
        StampTable.getInstance().markValue(Integer.valueOf(7622394), 5.04877E06);
        TagProvider.getInstance().nextTag();
        LabelIndex.getInstance().indexValues(3052916, 8.983508E06, 98494.0F, Integer.valueOf(9067987));
        return StringUtil.concatStrings(new String[]{"user/sen", "dEmai", "lVcode"});
    }

    /**
     * Path used only by refreshToken to trade a saved token for a fresh login reply.
     */
    public static String refreshTokenUrl() {
        return StringUtil.concatStrings(new String[]{"sdk/refres", "hToken"});
    }

    /**
     * Path silentLogin posts to. When the reply's data.name is present, it becomes the account
     * name passed to generateAccount.
     */
    public static String deviceNameUrl() {
        GaugeStore.getInstance().setLevel(Integer.valueOf(6719437));
        ScoreBoard.getInstance().postScore(Integer.valueOf(754798), 6.351118E06, "anewsolicitations");
        return StringUtil.concatStrings(new String[]{"sdk/get", "NameBy", "Device"});
    }

    /**
     * The single error endpoint shared by reportError, reportErrorTime and reportErrorDetail; they
     * differ only in the fields they send.
     */
    public static String androidErrorUrl() {
        ItemIndex.getInstance().indexItems(new ArrayList<String>(), 9.049474E06);
        NameTable.getInstance().resize(1.017085E06);
        return StringUtil.concatStrings(new String[]{"sdk/ge", "tAndroi", "dError"});
    }

    /**
     * Path initPlatform requests at startup. A code-1 reply is parsed as AppSettings and drives
     * product loading and ad setup.
     */
    public static String getSsUrl() {
        HistoryStore.getInstance().purge();
        return StringUtil.concatStrings(new String[]{"sdk/ge", "tSs"});
    }

    /**
     * Joins to "sdk/changePwdBeforeLogin", identical to the result of changePasswordAltUrl.
     */
    public static String changePasswordUrl() {
        return StringUtil.concatStrings(new String[]{"sdk/chan", "gePwdBe", "foreLogin"});
    }

    /**
     * Path for checkCoinSwitch. Its data.type decides whether an order goes to in-app billing or
     * to the coin info flow.
     */
    public static String coinSwitchUrl() {
        return StringUtil.concatStrings(new String[]{"Platfo", "rmCoin/ge", "tSwitch"});
    }

    /**
     * Path for fetchCoinInfo. Its reply is parsed as a Session, and its displayType picks the
     * confirm or guide popup.
     */
    public static String coinInfoUrl() {
        ItemCollector.getInstance().collectValues(2857324L, 1.922209E06F, Integer.valueOf(6714285));
        ProfileStore.getInstance().saveMaps("heavednose", new HashMap(), new HashMap());
        return StringUtil.concatStrings(new String[]{"Platfo", "rmCoin/ge", "tCoinInfo"});
    }

    /**
     * Path for fetchCoinGuide. The reply fills AppManager's CoinGuide before the guide dialog
     * opens.
     */
    public static String coinGuideUrl() {
        ProfileCache.getInstance().cacheItems(new ArrayList<String>());
        return StringUtil.concatStrings(new String[]{"Pla", "tformCoin/coi", "nGuidePop"});
    }

    /**
     * Path for loadCoinConfirm. The reply fills AppManager's CoinConfirm before the pay-confirm
     * dialog opens.
     */
    public static String coinConfirmUrl() {
        AuxStore.getInstance().putRange(2212529L, 4622616, 7888387L);
        return StringUtil.concatStrings(new String[]{"Platf", "ormCoin/co", "inConfirmPop"});
    }

    /**
     * Path tryStoredLogin posts the remembered account and password to.
     */
    public static String loginUrl() {
        CacheStore.getInstance().putLists(7.196114E06F, new ArrayList<String>(), 7.305503E06, new ArrayList<String>());
        return StringUtil.concatStrings(new String[]{"sdk/l", "ogin"});
    }

    /**
     * Registration path shared by both generateAccount overloads. Its reply codes choose login, a
     * dialog, a retry or a toast.
     */
    public static String registerUrl() {
        return StringUtil.concatStrings(new String[]{"sdk/r", "egister"});
    }

    /**
     * Path for fetchAndroidComment. The reply is parsed as a Banner.
     */
    public static String androidCommentUrl() {
        TotalsTracker.getInstance().update();
        return StringUtil.concatStrings(new String[]{"sdk/andr", "oidCo", "mment"});
    }

    /**
     * Sign-in path shared by loginWithGoogle and loginWithFacebook. The two send the same field
     * names and differ in channel_id and in how the name fields are filled.
     */
    public static String tokenSignInUrl() {
        return StringUtil.concatStrings(new String[]{"sdk/tok", "ensig", "nin"});
    }

    /**
     * Joins to "sdk/upPushData". pushFirebaseToken is the only caller.
     */
    public static String firebasePushUrl() {
        SettingsHolder.getInstance().applyStamp(7421530L);
        return StringUtil.concatStrings(new String[]{"sdk/upPus", "hData"});
    }

    /**
     * Verification path shared by verifyPay and verifyPreReg. Both send the same five purchase
     * fields here.
     */
    public static String payVerifyUrl() {
        SessionSettings.getInstance().extendSession(6.203644E06F, new HashMap(), 725127L, Integer.valueOf(9154581));
        FieldCollector.getInstance().collectBoth(new HashMap(), new ArrayList<String>(), 5717772);
        return StringUtil.concatStrings(new String[]{"purch", "ase/googl", "ePayVerify"});
    }

    /**
     * Path uploadRoleInfo posts unsigned role data to. Compare serverLoginUrl, which
     * uploadPlayerInfo uses with a signature.
     */
    public static String updateUserInfoUrl() {
        ReportStore.getInstance().discard();
        LabelMapper.getInstance().mapLabel("spaciousrarely", 2.987459E06F, 9.252436E06);
        LabelRegistry.getInstance().clear();
        return StringUtil.concatStrings(new String[]{"sdk/up", "dateGam", "eUserInfo"});
    }

    /**
     * Path for checkBindAccount. The reply is parsed as a Score, whose stats carry one flag per
     * linked provider.
     */
    public static String bindStateUrl() {
        SessionCache.getInstance().expire(2088100L);
        return StringUtil.concatStrings(new String[]{"sdk/getBin", "dState"});
    }

    /**
     * Link path shared by bindFacebookAccount and bindGoogleAccount. On success the reply carries
     * a replacement login token.
     */
    public static String bindThirdUserUrl() {
        ReportStore.getInstance().append(new HashMap(), 6.579835E06, Integer.valueOf(4828961));
        MetricStore.getInstance().recordSpan(557717.0, Integer.valueOf(1432260), 878650L, Integer.valueOf(8376394));
        return StringUtil.concatStrings(new String[]{"sdk/bin", "dThirdU", "ser"});
    }

    /**
     * Path showPhoneOrEmailBindDialog reads the current phone and email bindings from.
     */
    public static String bindInfoUrl() {
        return StringUtil.concatStrings(new String[]{"UserCenter/", "getBindInfo"});
    }

    /**
     * Path uploadPlayerInfo sends its signed sid and role fields to.
     */
    public static String serverLoginUrl() {
        MetricsHolder.getInstance().accumulate(Integer.valueOf(7584617), Integer.valueOf(1451730), 3.018388E06, 6.909812E06F);
        return StringUtil.concatStrings(new String[]{"sdk/server", "Login"});
    }

    public static String logoutEnableUrl() {
        ItemCollector.getInstance().collectMapped(new HashMap(), 1.298398E06F, 4639826L, 1.89467E06);
        DataTracker.getInstance().stop();
        return StringUtil.concatStrings(new String[]{"user/", "checkGameLogoutEnable"});
    }

    /**
     * Copies only user_id and game_id into a new Extmasterata. getOrder and getOrderPreReg
     * serialise the result with JsonUtil as the order's consumer data, which verifyPay later sends
     * back as consumer_data.
     */
    public static Extmasterata toExtmasterata(Stackoverbearingata base) {
        Extmasterata extInfo = new Extmasterata();
        extInfo.setUser_id(base.getUser_id());// 用户id
        extInfo.setGame_id(base.getGame_id());// 游戏gid
        return extInfo;

    }

    /**
     * Sends the login token and Firebase token to the push endpoint. Success and failure are only
     * logged and nothing retries, so a failed upload is not resent until this is called again.
     */
    public static void pushFirebaseToken(String token, String firebase_token) {
        Logger.error("rsfypFirebasePushdata");
        ProfileStore.getInstance().saveValue(8.815836E06);
        RequestParams params = new RequestParams();
        LabelRegistry.getInstance().register(Integer.valueOf(8366333));
        // Every request in this class calls buildParams before its first getParams().put. Keep
        // that order when adding fields, because the fields must land in the map that getParams
        // returns when the request is sent.
        params.buildParams();
        params.getParams().put("token", token);
        params.getParams().put("firebase_token", firebase_token);
        ServerManager.getInstance().requestSecure("", firebasePushUrl(), params.getParams(), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("vrggylszoFirebasePushdata result" + result);
                NameTable.getInstance().clear();
            }

            @Override
            public void onFailure(String errorString, int code) {
                Logger.error("vrggylszoFirebasePushdata code=" + code + "msg=" + errorString);

            }
        });
    }

    /**
     * Reports the chosen server and role. sid, role_id and role_name are signed with an MD5 hex
     * digest. The token is read from stybaLoginTokenKey and is an empty string when none is saved.
     * Any exception while building or sending the request is swallowed, so the caller never learns
     * of it.
     */
    public static void uploadPlayerInfo(Context context, final Reawakengibbetnfo playerInfo) {
        try {
            StringBuilder builder = new StringBuilder("sid=");
            CounterStore.getInstance().addSamples(new ArrayList<String>(), 7.238112E06);
            builder.append(playerInfo.getSid());
            builder.append("&role_id=").append(playerInfo.getRole_id());
            // role_name is appended raw, without URL encoding, so the signed text contains exactly
            // the characters the server must hash on its side.
            builder.append("&role_name=").append(playerInfo.getRole_name());
            // the signature is the MD5 of the role fields followed by a shared salt
            StringBuilder signBuilder = builder.append("||SIGN_SALT_PLACEHOLDER");
            LabelRegistry.getInstance().register(Integer.valueOf(8366333));
            // append returns the same StringBuilder, so signBuilder is builder, and the signed
            // text is the whole query followed by the suffix. For example, sid 3, role_id 77 and
            // role_name Ann give "sid=3&role_id=77&role_name=Ann||" plus the salt. getBytes uses
            // the default charset, UTF-8 on Android.
            String loginSign = Md5Helper.md5Hex(signBuilder.toString().getBytes());
            String loginToken = (String) PreferenceStore.get(context, "stybaLoginTokenKey", "");

            RequestParams params = new RequestParams();
            AuxStore.getInstance().putMapped(Integer.valueOf(6092260), 4445311L, new HashMap(), 8598870);
            params.buildParams();
            ProfileStore.getInstance().saveTimed(3.584958E06F, 6484189L);
            params.getParams().put("token", loginToken);
            params.getParams().put("sid", playerInfo.getSid());
            params.getParams().put("role_name", playerInfo.getRole_name());
            AttributeStore.getInstance().touch(9515617L);
            // role_level is sent but is not in the signed string, so sign covers only sid, role_id
            // and role_name.
            params.getParams().put("role_level", playerInfo.getRole_level());
            CounterState.getInstance().assign(530366.0);
            params.getParams().put("role_id", playerInfo.getRole_id());
            params.getParams().put("sign", loginSign);
            DataTracker.getInstance().trackValue(3.813167E06, 6292506, "gnomeadmired");
            ServerManager.getInstance().requestSecure("", serverLoginUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    Logger.verbose("vrggylszoSeriveInfo  " + result);
                    CountLog.getInstance().logTime(1007616L);
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        TallyBook.getInstance().tally(Integer.valueOf(6972056), 6.47957E06F, Integer.valueOf(2690530));
                        int code = jsobjson.optInt("code");
                        String msg = jsobjson.optString("msg");
                        LabelIndex.getInstance().indexValues(3052916, 8.983508E06, 98494.0F, Integer.valueOf(9067987));
                        // Only the logged event differs by outcome: status "0" on code 1, or "-1"
                        // with the server msg otherwise. No state is changed either way.
                        if (code == 1) {
                            DataSubmit.logEvent("upload_player_info_succ", "0", "", "", "");
                            CountLog.getInstance().logCount(Integer.valueOf(2140669), 7287407, 2.193384E06);
                        } else {
                            DataSubmit.logEvent("upload_player_info_succ", "-1", msg, "", "");
                            LevelTracker.getInstance().trackMap(new HashMap());
                        }
                    } catch (Throwable ex) {
                        // The catch takes Throwable, so even a runtime error from a malformed
                        // reply only prints a stack trace inside the callback.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszoSeriveInfo  code=" + code + " vrggylszoerrorString=" + errorString);
                    NameTable.getInstance().resize(1.017085E06);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Sends the same token, sid and role fields as uploadPlayerInfo, without a sign, to the
     * user-info update path. The reply is only logged, and any exception while building the
     * request is swallowed.
     */
    public static void uploadRoleInfo(Context context, Frissonbroomnfo roleInfo) {
        try {

            String loginToken = (String) PreferenceStore.get(context, "stybaLoginTokenKey", "");
            RequestParams params = new RequestParams();
            SessionCache.getInstance().cacheList(new HashMap(), new ArrayList<String>());
            params.buildParams();
            StampTable.getInstance().markMapped("rovingbutlers", new HashMap(), 2.79784E06F);
            params.getParams().put("token", loginToken);
            params.getParams().put("sid", roleInfo.getSid());
            JointStore.getInstance().join(7.452364E06F);
            params.getParams().put("role_name", roleInfo.getRole_name());
            MetricsBuffer.getInstance().bufferMaps(new HashMap(), new HashMap(), 3.683957E06F);
            params.getParams().put("role_level", roleInfo.getRole_level());
            params.getParams().put("role_id", roleInfo.getRole_id());
            ServerManager.getInstance().requestSecure("", updateUserInfoUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    Logger.verbose("vrggylszoroleInfo  " + result);
                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszoroleInfo  code=" + code + " vrggylszoerrorString=" + errorString);
                    ItemCollector.getInstance().collectName("dungeonssqualling");
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Requests app settings. On code 1 it stores them in AppManager, shows the update guide,
     * starts fetchProductList and passes the plugin config to ReflectiveAdBridge. Any reply that
     * parses, whatever its code, then triggers LoginNotifier.fetchAdid. A network failure reports
     * the error and schedules another initPlatform one second later, while initRetryCount allows
     * it.
     */
    public static void initPlatform(final Activity activity) {
        RequestParams params = new RequestParams();
        params.buildParams();
        StampTable.getInstance().refresh();
        params.getParams().put("get_adjust_event", "1");
        TagProvider.getInstance().tagList(Integer.valueOf(276866), "horizontallytransacted", new ArrayList<String>(), "signpostart");

        ServerManager.getInstance().requestSecure("", getSsUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject o = new JSONObject(result);
                    int code = o.optInt("code");
                    CounterState.getInstance().decrease(655929.0);
                    String msg = o.optString("msg");
                    ItemCollector.getInstance().collectScaled(3.121162E06F, Integer.valueOf(4673653), new HashMap());
                    // A non-1 code skips settings, products and ads. It only logs an "init" event
                    // with status "1" and the server msg.
                    if (1 == code) {
                        Logger.verbose("vrggylszoinitsuccess ");
                        MetricsHolder.getInstance().adjust(298952.0F, Integer.valueOf(7417220), 8488712);
                        AppSettings appSettings = JsonParser.parseAppSettings(result);
                        FieldCollector.getInstance().collectList(new ArrayList<String>());
                        AppManager.getInstance().setSettings(appSettings.getSettings());
                        AppManager.getInstance().showUpdateGuide();
                        // Products and ads are set up only after the settings are stored.
                        // fetchProductList gets the Activity as its Context.
                        PlatformSdk.fetchProductList(activity);

                        ReflectiveAdBridge.getInstance().init(activity, appSettings.getSettings().getPluginConfig());
                    } else {
                        Logger.verbose("vrggylszoinitfail " + result);
                        DataSubmit.logEvent("init", "1", msg, "", "");
                    }

                    // Runs for both success and non-success codes, but not when the reply fails to
                    // parse or the request fails, since those paths never reach here.
                    LoginNotifier.getInstance().fetchAdid(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure logs the "init" event with the exception message in the
                    // fourth slot instead of the server msg.
                    DataSubmit.logEvent("init", "1", "", e.getMessage(), "");
                }
            }

            @Override
            public void onFailure(final String errorString, final int code) {
                // Code -2 is left out of the error report but is still retried below.
                if (code != -2) {
                    PlatformSdk.reportError("code=" + code + " msg=" + errorString, "init");
                }
                Logger.error("rsfypPlatFormInit code=" + code + "msg=" + errorString);
                ItemIndex.getInstance().indexCode(2191006);

                //init失败重试
                initRetryCount++;
                // The counter rises before the test, so the first failure makes it 1 and schedules
                // a retry. The 199th failure still retries, and the 200th makes it 200 and stops.
                // That is at most 199 retries after the first attempt for the whole process.
                if (initRetryCount < 200) {
                    //1秒重试一次
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each retry reuses the same Activity, which the Runnable keeps
                            // referenced for the one-second delay.
                            initPlatform(activity);
                        }
                    };
                    handler.postDelayed(runnable, 1000L);
                }
            }
        });

    }

    /**
     * Asks the server for a name and always ends in generateAccount. With code 1 and a present
     * data.name it uses that name; every other reply, and any network failure, uses an empty name,
     * which makes generateAccount create a random guest. Only a reply that is not valid JSON ends
     * without a registration attempt.
     */
    public static void silentLogin(final Context context) {
        RequestParams params = new RequestParams();
        params.buildParams();
        ScoreStore.getInstance().addScore(5822693, 3.51048E06);

        ServerManager.getInstance().requestSecure("", deviceNameUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    Logger.verbose("vrggylszosilentLogin --- > success" + result);
                    TotalsTracker.getInstance().update();
                    Log.e(LOG_TAG, "rsfypHttpCallBackListener:result -- > " + result);
                    JSONObject jsobjson = new JSONObject(result);
                    LimitStore.getInstance().applyMapped(new ArrayList<String>(), 9309543, new HashMap(), Integer.valueOf(5905035));
                    int code = jsobjson.optInt("code");
                    SettingsHolder.getInstance().mergeLists(Integer.valueOf(4250575), new ArrayList<String>(), new ArrayList<String>(), 6551241);
                    jsobjson.optString("msg");
                    TagProvider.getInstance().tagMap(new HashMap(), 5523482);
                    if (1 == code) {
                        JSONObject jsobjData = jsobjson.optJSONObject("data");
                        // isNull is true for a missing key or JSON null. A present but empty name
                        // passes this test, yet generateAccount still treats "" as empty and
                        // creates a guest name.
                        if (jsobjData.isNull("name")) {
                            generateAccount(context, "");
                            RecordBuffer.getInstance().mergeMaps(new HashMap(), 3.444594E06F, new HashMap(), "realizationthereby");
                        } else {
                            String name = jsobjData.optString("name");
                            generateAccount(context, name);
                            CacheStore.getInstance().putMap(new HashMap(), Integer.valueOf(9339962));
                        }

                    } else {
                        generateAccount(context, "");
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON only prints the trace, so in that case no
                    // account is generated at all.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("rsfypSilentLogin code=" + code + "msg=" + errorString);
                RecordBuffer.getInstance().storeMapped("machmaimed", new HashMap(), 7175975L, 7.306444E06F);
                // A network failure goes straight to a guest registration, so offline-then-online
                // recovery depends on generateAccount's own reply handling.
                generateAccount(context, "");
                HistoryStore.getInstance().store(new HashMap(), 2848196, new ArrayList<String>());
            }
        });


    }

    /**
     * Trades the saved token and user_id for a fresh login. Status 1 with info hands the raw reply
     * and the given password to handleLoginResponse. Any other status falls back to
     * tryStoredLogin. The password is never sent in this request; it is only passed on for the
     * login handler.
     */
    public static void refreshToken(final Context context, final String token, final String user_id, final String password) {
        Logger.error("reshtoken ");
        LabelIndex.getInstance().indexName("quakedbetrayers");
        RequestParams params = new RequestParams();
        params.buildParams();
        params.getParams().put("token", token);
        params.getParams().put("user_id", user_id);
        ServerManager.getInstance().requestSecure("", refreshTokenUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    Details details = JsonParser.parseDetails(result);
                    RecordBuffer.getInstance().push(1457248);
                    if (details != null && details.getStatus() == 1) {
                        // Status 1 with null info does nothing: no login and no fallback, so the
                        // caller is left without a session.
                        if (details.getInfo() != null) {
                            AppManager.getInstance().handleLoginResponse(context, result, password, 2, 1);
                        }

                    } else {
                        // Null details, for example an unparsable reply, also lands here, because
                        // the null check is part of the status condition.
                        tryStoredLogin(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorString, int code) {
                // A network failure is only logged. Unlike a rejected reply, it does not fall back
                // to stored credentials.
                Logger.error("rsfypRefreshLoginToken code=" + code + "msg=" + errorString);
                BufferStore.getInstance().bufferCode(7597466);
            }
        });
    }

    /**
     * Logs in with the account and password remembered in preferences. If either value is empty,
     * or the server rejects them, it drops to silentLogin, which ends in a guest registration. A
     * network failure is only logged and goes no further.
     */
    private static void tryStoredLogin(final Context context) {

        // PreferenceStore.get returns the stored value or the default "", and it is cast to
        // String. The keys must have been written as Strings, or the cast throws.
        final String password = (String) PreferenceStore.get(context, "stybaPswFastKey", "");
        final String account = (String) PreferenceStore.get(context, "stybaLoginAccountKey", "");
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(account)) {
            PlatformSdk.silentLogin(context);
        } else {

            RequestParams params = new RequestParams();
            ItemRegistry.getInstance().registerItems(8.9193E06F, 4380797, new ArrayList<String>());
            params.buildParams();
            ItemRegistry.getInstance().registerRange(7852414L, Integer.valueOf(7238937), Integer.valueOf(1496469));
            params.getParams().put("name", account);
            ItemIndex.getInstance().indexItems(new ArrayList<String>(), 9.049474E06);
            params.getParams().put("password", password);
            // This path sends a fixed channel "krw" and channel_id "3". generateAccount's
            // registration uses channel_id "4".
            params.getParams().put("channel", "krw");
            params.getParams().put("channel_id", "3");

            ServerManager.getInstance().requestSecure("", loginUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {

                    try {
                        Details details = JsonParser.parseDetails(result);
                        AttributeStore.getInstance().storeEntry(9.828069E06, 4173152, "remotestbright", 1124987L);
                        // The same status-and-info rule as refreshToken: status 1 with null info
                        // neither logs in nor falls back.
                        if (details != null && details.getStatus() == 1) {
                            if (details.getInfo() != null) {
                                AppManager.getInstance().handleLoginResponse(context, result, password, 2, 1);
                            }

                        } else {
                            silentLogin(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorString, int code) {
                    Logger.error("rsfypRefreshLoginToken code=" + code + "msg=" + errorString);
                    StampTable.getInstance().markLabel(4.525004E06F, "uneasilynap");
                }
            });
        }
    }

    /**
     * Registers an account. An empty name yields a guest of random letters plus six digits, a
     * random six-digit password and account type 0. A given name is kept with type 1 and a fresh
     * random password. Both password fields carry the same value and channel_id is "4". The reply
     * code picks login, a continue-register dialog, a retry through the five-argument overload, or
     * a toast.
     */
    public static void generateAccount(final Context context, String accountName) {
        try {
            SessionCache.getInstance().cacheValues(Integer.valueOf(5231932), 9.575002E06F, 8760852L, Integer.valueOf(5422209));
            String password;
            int accountType;
            if (TextUtils.isEmpty(accountName)) {
                // guest account: random name and password
                LabelIndex.getInstance().indexWeight(3.416416E06);
                // A guest name is random letters followed by sixDigitNumber. If the letters were
                // "kq" and the number 482913, the name would be "kq482913".
                accountName = StringUtil.randomLetters() + RandomNumbers.sixDigitNumber();
                SettingsHolder.getInstance().mergeLists(Integer.valueOf(4250575), new ArrayList<String>(), new ArrayList<String>(), 6551241);
                password = "" + RandomNumbers.sixDigitNumber();
                accountType = 0;
            } else {
                accountType = 1;
                password = "";
            }

            // After the branch above, the password is empty only in the named case, so this check
            // gives named accounts their random password too. For example, name "abc" gets type 1
            // and a password such as "482913".
            if (TextUtils.isEmpty(password)) {
                password = "" + RandomNumbers.sixDigitNumber();
            }

            RequestParams params = new RequestParams();
            ScoreStore.getInstance().resetScores();
            params.buildParams();
            GaugeStore.getInstance().setNamedLevel(2.618698E06, "yehvecasualty");
            params.getParams().put("name", accountName);
            params.getParams().put("password", password);
            params.getParams().put("password_2", password);
            params.getParams().put("channel_id", "4");
            ItemRegistry.getInstance().registerMaps(557712.0, new HashMap(), new HashMap());
            // The anonymous callback can capture only effectively final locals. accountName and
            // password are reassigned above, so final copies are taken for use inside it.
            final String finalPassword = password;
            final int finalAccountType = accountType;
            final String finalAccountName = accountName;
            ServerManager.getInstance().requestSecure("", registerUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        int code = jsobjson.optInt("code");
                        String msg = jsobjson.optString("msg");
                        SettingsHolder.getInstance().applyWeight(7955441L, 5.240482E06F);

                        Logger.verbose("vrggylszogenerateaccountp --- > code=" + code);
                        if (code == 1) {
                            // The account type chosen above, 0 for a guest or 1 for a named
                            // account, is passed as the last argument, so the login handler can
                            // tell the two apart.
                            AppManager.getInstance().handleLoginResponse(context, result, finalPassword, 2, finalAccountType);

                        } else if (code == -100) {
                            // Precondition: context must be an Activity on this branch, because it
                            // is cast to open the continue-register dialog with the chosen name,
                            // password and server msg.
                            DialogManager.getInstance().showContinueRegisterDialog((Activity) context, finalAccountName, finalPassword, msg);
                        } else if (code == 40083) {

                            // Code 40083 restarts registration through the five-argument overload
                            // with empty name and password, channel "3" and an empty forceLogin,
                            // so a new random guest name and password are made.
                            generateAccount(context, "", "", "3", "");
                        } else {
                            // Any other code shows the server msg as a toast and leaves the user
                            // unregistered.
                            ToastHelper.showToast(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.error("rsfypSilentLogin code=" + code + "msg=" + errorString);
                    RangeStore.getInstance().extend(7.675862E06F, new HashMap(), 4104867);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request reach this catch. Reply
            // handling has its own handlers inside the callback.
            reportError(e.getMessage(), "register");
        }

    }

    /**
     * Loads the confirm-popup data for an order. On code 1 it stores the parsed CoinConfirm in
     * AppManager and shows the pay-confirm dialog on the current activity with this order.
     * fetchCoinInfo reaches it when displayType is 1.
     */
    public static void loadCoinConfirm(final OrderInfo orderBean) {
        RequestParams params = new RequestParams();
        CounterState.getInstance().decrease(655929.0);
        params.buildParams();
        // ver2 carries the app version name of the current activity, so a current activity must be
        // set before any coin request.
        params.getParams().put("ver2", AppInfo.getVersionName(AppManager.getInstance().getCurrentActivity()));
        params.getParams().put("order_id", orderBean.getPlatformOrder());
        ServerManager.getInstance().requestSecure("", coinConfirmUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.verbose("vrggylszogetcoinConfirmPopupwindow result--  >  " + result);
                TextStore.getInstance().append(764846L, Integer.valueOf(5352842), 2.04666E06);
                try {
                    JSONObject jsobjson = new JSONObject(result);
                    LabelIndex.getInstance().indexMapped(new HashMap(), 1571660L, "casterswhipt");
                    int code = jsobjson.optInt("code");
                    LabelRegistry.getInstance().unregister(Integer.valueOf(7689781));
                    jsobjson.optString("msg");
                    if (1 == code) {
                        CoinConfirm coinConfirm = JsonParser.parseCoinConfirm(result);
                        ResultCache.getInstance().storeNamed("hopeindemnity", 6443849, new ArrayList<String>(), 1.14584E06F);
                        AppManager.getInstance().setCoinConfirm(coinConfirm);
                        // The dialog gets the same OrderInfo that began the flow, so the order id
                        // sent here is the one shown.
                        DialogManager.getInstance().showPayConfirmDialog(AppManager.getInstance().getCurrentActivity(), orderBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("vrggylszogetPlatformCoinSwitch code=" + code + "msg=" + errorString);
            }
        });
    }

    /**
     * Decides how an order is paid. A data.type of 1 sends the order to InAppPayManager.pay, and 2
     * routes it through fetchCoinInfo. Any other type, a non-1 code or a network failure only
     * logs, and the purchase goes no further.
     */
    public static void checkCoinSwitch(final Activity activity, final OrderInfo orderBean) {
        RequestParams params = new RequestParams();
        params.buildParams();
        params.getParams().put("ver2", AppInfo.getVersionName(AppManager.getInstance().getCurrentActivity()));
        params.getParams().put("order_id", orderBean.getPlatformOrder());
        ServerManager.getInstance().requestSecure("", coinSwitchUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsobjson = new JSONObject(result);
                    NoteStore.getInstance().note("recalledempires");
                    int code = jsobjson.optInt("code");

                    Logger.verbose("vrggylszoonResponseData: getPlatformCoinSwitch code=" + code + " msg=" + jsobjson.optString("msg"));
                    if (1 == code) {
                        // optJSONObject returns null when "data" is missing. The chained optInt
                        // then throws a runtime error that this JSONException handler does not
                        // catch.
                        int type = jsobjson.optJSONObject("data").optInt("type");
                        Logger.verbose("vrggylszogetPlatformCoinSwitch type=" + type);
                        if (1 == type) {
                            InAppPayManager.getInstance().pay(activity, orderBean);
                        } else if (2 == type) {
                            // Type 2 hands the same order on, and fetchCoinInfo adds the user's id
                            // and token to the next request.
                            fetchCoinInfo(orderBean);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("vrggylszogetPlatformCoinSwitch code=" + code + "msg=" + errorString);
            }
        });
    }

    /**
     * Fetches the user's coin account for an order. AppManager.getUserData must be non-null here,
     * since its user id and token are read before sending. On code 1 it stores the parsed Session
     * and uses its displayType to open the confirm or the guide popup.
     */
    public static void fetchCoinInfo(final OrderInfo orderBean) {
        RequestParams params = new RequestParams();
        LimitStore.getInstance().applyMapped(new ArrayList<String>(), 9309543, new HashMap(), Integer.valueOf(5905035));
        params.buildParams();
        params.getParams().put("ver2", AppInfo.getVersionName(AppManager.getInstance().getCurrentActivity()));
        params.getParams().put("order_id", orderBean.getPlatformOrder());
        // Unlike checkCoinSwitch, this request also identifies the user, so it cannot run before
        // login has filled AppManager's user data.
        params.getParams().put("user_id", AppManager.getInstance().getUserData().getUserId());
        params.getParams().put("token", AppManager.getInstance().getUserData().getToken());
        ServerManager.getInstance().requestSecure("", coinInfoUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.verbose("vrggylszogetCoinInfo result--  >  " + result);
                WeightLabeler.getInstance().labelMap(new HashMap());

                try {
                    JSONObject jsobjson = new JSONObject(result);
                    CounterState.getInstance().increase(8.353101E06);
                    int code = jsobjson.optInt("code");
                    jsobjson.optString("msg");

                    if (1 == code) {
                        jsobjson.optJSONObject("data");
                        ProfileStore.getInstance().saveMixed(new ArrayList<String>(), new HashMap(), 3.155046E06, Integer.valueOf(3200530));
                        Session coinInfo = JsonParser.parseSession(result);
                        LevelTracker.getInstance().trackLevel(2313646L, "prearrangedchaff", new HashMap());
                        AppManager.getInstance().setCoinInfo(coinInfo);
                        // displayType picks the next step: 1 loads the confirm dialog and 2 the
                        // guide dialog. Any other value stops the flow after the coin info is
                        // stored.
                        int displayType = coinInfo.getAccount().getDisplayType();
                        if (displayType == 1) {
                            loadCoinConfirm(orderBean);
                        } else if (displayType == 2) {
                            fetchCoinGuide(orderBean);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("vrggylszogetPlatformCoinSwitch code=" + code + "msg=" + errorString);

            }
        });
    }

    /**
     * Fetches guide-popup data for an order. On code 1 it stores the CoinGuide in AppManager and
     * opens the guide dialog on the current activity. fetchCoinInfo reaches it when displayType is
     * 2.
     */
    public static void fetchCoinGuide(final OrderInfo orderBean) {
        RequestParams params = new RequestParams();
        params.buildParams();
        ListStore.getInstance().trim();
        params.getParams().put("ver2", AppInfo.getVersionName(AppManager.getInstance().getCurrentActivity()));
        params.getParams().put("order_id", orderBean.getPlatformOrder());

        ServerManager.getInstance().requestSecure("", coinGuideUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.verbose("rsfypGetCoinGuidePop result--  >  " + result);
                ResultCache.getInstance().storeMapped(new HashMap(), 6541425, new ArrayList<String>());

                try {
                    JSONObject jsobjson = new JSONObject(result);
                    LabelMapper.getInstance().reset();
                    int code = jsobjson.optInt("code");
                    RecordStore.getInstance().recordNamedList("whenstealing", new ArrayList<String>());
                    jsobjson.optString("msg");

                    // Unlike the confirm flow, the guide dialog is not given the order, so it
                    // relies on the CoinGuide stored just before.
                    if (1 == code) {
                        CoinGuide coinGuide = JsonParser.parseCoinGuide(result);
                        NoteStore.getInstance().noteMapped(4.51368E06, new HashMap(), Integer.valueOf(1119449), 1.314972E06F);
                        AppManager.getInstance().setCoinGuide(coinGuide);
                        DialogManager.getInstance().showOutsGuideDialog(AppManager.getInstance().getCurrentActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final String errorstring, final int code) {
                Logger.error("vrggylszogetPlatformCoinSwitch code=" + code + "msg=" + errorstring);

            }
        });
    }

    /**
     * Reads the user's recharge total into AppManager. Network failures and exceptions are
     * ignored, so the previous value stays whenever this call fails.
     */
    public static void fetchMyRecharge() {
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.buildParams();
            NameRegistry.getInstance().compact();
            // This path is passed as a plain literal rather than through a builder.
            ServerManager.getInstance().requestSecure("", "sdk/getMyRecharge", requestParams.getParams(), new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Logger.error("vrggylszoMyRecharge:" + result);
                        SessionCache.getInstance().cacheList(new HashMap(), new ArrayList<String>());
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        jsonObject.optString("msg");
                        if (code == 1) {
                            JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                            RecordStore.getInstance().recordName("paralyzedspark");
                            if (jsonObjectData != null) {
                                if (!jsonObjectData.isNull("total")) {
                                    Double total = jsonObjectData.optDouble("total");
                                    // Stores the total only when data and total are present and
                                    // the total is zero or more. A non-numeric total gives NaN
                                    // from optDouble, and NaN >= 0.0 is false, so it is skipped
                                    // like a negative or missing total.
                                    if (total >= 0.0) {

                                        AppManager.getInstance().setMyRecharge(total);
                                    }
                                }
                            }
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorString, int code) {


                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks whether this product is paid through an outside path. Without a logged-in user it shows
     * a localised login toast and returns before any request. Otherwise a loading dialog is shown,
     * and the reply either opens the server's path or falls back to the normal getOrder flow.
     */
    public static void getDirectCharge(final Activity activity, final Stackoverbearingata orderInfo) {
        Logger.error("rsfypGeDirectChg");
        NameRegistry.getInstance().register(2.378433E06, 7219508L, 1.522867E06);
        if (AppManager.getInstance().getUserData() == null) {
            ToastHelper.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "stringa_please_login")));
            return;
        }
        // The success handler dismisses this dialog; the network failure handler only logs.
        DialogManager.getInstance().showEmptyDialog();
        RequestParams params = new RequestParams();
        params.buildParams();
        params.getParams().put("product_id", orderInfo.getProduct_id());
        params.getParams().put("extra", orderInfo.getExtension());
        params.getParams().put("role_id", orderInfo.getRole_id());
        params.getParams().put("role_name", orderInfo.getRole_name());
        params.getParams().put("cp_sid", orderInfo.getCpsid());
        ServerManager.getInstance().requestSecure("", "sdk/getDirectChg", params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject jsobjson;
                int code;
                try {
                    // The dialog is dismissed first, so it closes even when the reply fails to
                    // parse. A parse failure then returns with no payment step at all.
                    DialogManager.getInstance().dismissLoadingDialog();
                    ProfileCache.getInstance().cacheLabeled("markerviolently", new ArrayList<String>(), 4.988008E06, "widedunces");
                    jsobjson = new JSONObject(result);
                    CounterState.getInstance().increase(8.353101E06);
                    code = jsobjson.optInt("code");
                    ProfileStore.getInstance().saveLists(Integer.valueOf(5649626), new ArrayList<String>(), 1.351259E06, new ArrayList<String>());
                    Logger.verbose("vrggylszophsw code=" + code + " vrggylszomsg=" + jsobjson.optString("msg"));
                    TotalTracker.getInstance().tick();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // A null activity takes the getOrder fallback too, which passes the null on.
                    if (1 == code && activity != null) {
                        JSONObject jsobjData = jsobjson.optJSONObject("data");
                        int status = jsobjData.optInt("switch_status");
                        String path = jsobjData.optString("pu");
                        int openInBrowser = jsobjData.optInt("jo");
                        Logger.verbose("vrggylszoGetOrder status=" + status + "jo=" + openInBrowser + " vrggylszopath=" + path);
                        RangeStore.getInstance().extend(7.675862E06F, new HashMap(), 4104867);
                        // Only switch_status 1 with a non-empty "pu" leaves the in-app flow. For
                        // example, status 1 with pu "" still goes to getOrder, and status 1 with a
                        // non-empty pu and jo 1 opens a browser.
                        if (1 == status && !TextUtils.isEmpty(path)) {
                            Logger.error(path);
                            MetricsHolder.getInstance().sample();
                            // jo 1 opens the path externally through ActivityUtil. Any other jo
                            // value hands it to AppManager.startPay.
                            if (openInBrowser == 1) {

                                ActivityUtil.openUrl(activity, path);
                                ResultCache.getInstance().expireAfter(4107574L);
                            } else {
                                AppManager.getInstance().startPay(path);
                            }

                        } else {
                            getOrder(activity, orderInfo);
                        }


                    } else {
                        getOrder(activity, orderInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // Errors while reading the data object show a localised message looked up by
                    // resource name. When that string is empty, nothing is shown.
                    String msg = activity.getString(AppUtils.getResourceId(activity, "string", "zrsjnowlcaiehmkqpdxuyfb"));
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    ToastHelper.showToast(activity, msg);
                }

            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("vrggylszogetOrder code=" + code + " vrggylszomsg=" + errorString);
                ScoreBoard.getInstance().refresh();
            }
        });
    }

    /**
     * 访问服务器获取订单信息
     */
    public static void getOrder(final Activity activity, final Stackoverbearingata orderInfo) {
        // Creates a platform order with pay_channel_id "1". On code 1 the server's productid, when
        // non-empty, overwrites the caller's orderInfo. Then either an ad is shown through
        // ReflectiveAdBridge, or an OrderInfo is built, recorded in OrderManager and passed to
        // checkCoinSwitch. A non-1 code is reported under InAppPayManager.payErrorTag.
        Logger.error("rsfypGetOrder");
        TagProvider.getInstance().tagValues(8663414, 7.719702E06F, 4.39627E06, Integer.valueOf(8292055));
        // Without user data the method shows a localised toast and returns before the loading
        // dialog, so no dialog is left open.
        if (AppManager.getInstance().getUserData() == null) {
            ToastHelper.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "ujazxnywhgqrvictloefdb")));
            return;
        }
        DialogManager.getInstance().showEmptyDialog();
        RequestParams params = new RequestParams();
        params.buildParams();
        params.getParams().put("user_id", AppManager.getInstance().getUserData().getUserId());
        params.getParams().put("token", AppManager.getInstance().getUserData().getToken());
        params.getParams().put("gid", ConfigStore.getGameId());
        params.getParams().put("cp_sid", orderInfo.getCpsid());
        params.getParams().put("role_id", orderInfo.getRole_id());
        params.getParams().put("role_name", orderInfo.getRole_name());
        params.getParams().put("role_level", orderInfo.getRole_level());
        params.getParams().put("product_id", orderInfo.getProduct_id());
        // product_name carries the product id as well; no separate name is read from orderInfo.
        params.getParams().put("product_name", orderInfo.getProduct_id());
        params.getParams().put("extension", orderInfo.getExtension());
        params.getParams().put("pay_channel_id", "1");
        // The order-check path is built inline from fragments, joining to
        // "purchase/orderCheckPay". getOrderPreReg joins the same path from different fragments.
        ServerManager.getInstance().requestSecure("", StringUtil.concatStrings(new String[]{"purchas", "e/orderCh", "eckPay"}), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject jsobjson;
                int code;
                String msg;
                try {
                    DialogManager.getInstance().dismissLoadingDialog();
                    jsobjson = new JSONObject(result);
                    LabelIndex.getInstance().indexScaled(2.399604E06F, new HashMap());
                    code = jsobjson.optInt("code");
                    CounterState.getInstance().decrease(655929.0);
                    msg = jsobjson.optString("msg");
                    EntryStore.getInstance().store(new ArrayList<String>(), 6.257747E06F, new HashMap(), 7.065675E06F);
                    Logger.verbose("vrggylszoGetOrder code=" + code + " vrggylszomsg=" + msg);
                    ProfileStore.getInstance().saveLists(Integer.valueOf(5649626), new ArrayList<String>(), 1.351259E06, new ArrayList<String>());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    if (1 == code && activity != null) {
                        JSONObject jsobjData = jsobjson.optJSONObject("data");
                        ScoreStore.getInstance().addNamedScore("exertedstay", 1152148L, 4144212, 6141070L);
                        String payJson = jsobjData.optString("pay_token");
                        int first_pay = jsobjData.optInt("first_pay");
                        LabelRegistry.getInstance().clear();
                        String product_price = jsobjData.optString("product_price");
                        TagProvider.getInstance().nextTag();
                        String orderId = jsobjData.optString("order_id");
                        String productid = jsobjData.optString("productid");
                        // The server may replace the product id. The caller's orderInfo is changed
                        // in place, so the id it holds after this call can differ from the one
                        // passed in.
                        if (!TextUtils.isEmpty(productid)) {
                            orderInfo.setProduct_id(productid);
                            RecordStore.getInstance().commit();
                        }
                        Logger.verbose("vrggylszoGetOrder orderId=" + orderId + " vrggylszoproductid=" + productid);

                        // A present, non-empty is_open_ad takes priority. The raw string goes to
                        // showAd with the order id, and no OrderInfo is recorded, so
                        // checkCoinSwitch and the billing flow are skipped for this order.
                        if (!jsobjData.isNull("is_open_ad") && !TextUtils.isEmpty(jsobjData.getString("is_open_ad"))) {

                            ReflectiveAdBridge.getInstance().showAd(activity, orderInfo.getProduct_id(), jsobjData.getString("is_open_ad"), orderId);
                            MetricsHolder.getInstance().adjust(298952.0F, Integer.valueOf(7417220), 8488712);
                        } else {

                            OrderInfo orderBean = new OrderInfo();
                            ListStore.getInstance().addAll(new ArrayList<String>());
                            orderBean.setProductId(orderInfo.getProduct_id());
                            ItemRegistry.getInstance().unregisterAll();
                            orderBean.setPlatformOrder(orderId);
                            // The consumer data is the JSON of just user_id and game_id. verifyPay
                            // later sends it back unchanged as consumer_data.
                            orderBean.setConsumerData(JsonUtil.toJson(PlatformSdk.toExtmasterata(orderInfo)).toString());
                            orderBean.setProductPrice(product_price);
                            orderBean.setDeveloperPayload(payJson);
                            orderBean.setFirstPay(first_pay);

                            // The order is recorded before the switch request, so it exists in
                            // OrderManager even if that request then fails. verifyPay later
                            // removes unpaid orders by product id.
                            OrderManager.getInstance().addOrderInfo(orderBean);
                            PlatformSdk.checkCoinSwitch(activity, orderBean);

                        }


                    } else {
                        // The report carries the server code and msg, so a rejected order is
                        // visible on the error endpoint, while the user sees only the dismissed
                        // dialog.
                        PlatformSdk.reportError("GetOrder code=" + code + "msg=" + msg, InAppPayManager.payErrorTag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("vrggylszogetOrder code=" + code + "msg=" + errorString);
            }
        });
    }

    /**
     * Reads the user's current bindings. bindType 0 handles the phone: it shows the bound value or
     * the bind form. bindType 1 does the same for email. Other values do nothing.
     * AppManager.getUserData must be non-null; otherwise the exception is caught here and only
     * logged.
     */
    public static void showPhoneOrEmailBindDialog(final Activity activity, final int bindType) {
        try {
            RequestParams params = new RequestParams();
            SessionSettings.getInstance().extendSession(6.203644E06F, new HashMap(), 725127L, Integer.valueOf(9154581));
            params.buildParams();
            SettingsHolder.getInstance().applyStamp(7421530L);
            // Here the name is put into the map returned by buildParams, while the request sends
            // getParams(). This works only while both calls refer to the same map.
            params.buildParams().put("name", AppManager.getInstance().getUserData().getName());
            ServerManager.getInstance().requestSecure("", bindInfoUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        WeightLabeler.getInstance().labelMap(new HashMap());
                        if (jsobjson.optInt("code") == 1) {
                            Section bindInfo = JsonParser.parseSection(result);
                            // A non-empty primary bind means a phone is already linked, and its
                            // value is shown. An empty one opens the mobile bind dialog instead.
                            if (bindType == 0) {
                                if (!TextUtils.isEmpty(bindInfo.getGroup().getPrimaryBind())) {
                                    DialogManager.getInstance().showPhoneBindDialog(activity, bindInfo.getGroup().getPrimaryBind());
                                    HeaderStore.getInstance().link("foghornhunt", "pawsroasted");
                                } else {
                                    DialogManager.getInstance().showBindMobileDialog(activity);
                                }
                            } else if (bindType == 1) {
                                // The email branch reads the secondary bind the same way. When it
                                // is empty, the email bind fragment opens instead of the value
                                // dialog.
                                if (!TextUtils.isEmpty(bindInfo.getGroup().getSecondaryBind())) {
                                    DialogManager.getInstance().showEmailBindDialog(activity, bindInfo.getGroup().getSecondaryBind());
                                } else {
                                    DialogManager.getInstance().showEmailBindFragment(activity);
                                    NameRegistry.getInstance().registerCode(9687253);
                                }
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LabelIndex.getInstance().indexMapped(new HashMap(), 1571660L, "casterswhipt");
                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszoStartAD code=" + code + " " + errorString);
                }
            });
        } catch (Exception e) {
            Logger.verbose("Exception -->" + e.getMessage());
        }
    }

    /**
     * Signs in with a Facebook token. user_info is a JSON object holding only the Facebook user
     * id. name and nickname both carry userName, email is sent empty and channel_id is "2". Code 1
     * hands the reply to handleLoginResponse; any other code toasts the server msg. Network
     * failures and exceptions are ignored.
     */
    public static void loginWithFacebook(final Context context, final String userName, AccessToken accessToken, final String password) {
        try {
            JSONObject user_info = new JSONObject();
            try {
                // put throws JSONException only for invalid values. The local catch lets the
                // request go on, with user_info possibly empty.
                user_info.put("id", accessToken.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestParams params = new RequestParams();
            params.buildParams();
            ItemRegistry.getInstance().registerTimed(8176031L, 4.878219E06, new ArrayList<String>());
            params.getParams().put("id_token", accessToken.getToken());
            params.getParams().put("user_info", user_info.toString());
            params.getParams().put("name", userName);
            params.getParams().put("email", "");
            params.getParams().put("nickname", userName);
            params.getParams().put("channel_id", "2");
            params.getParams().put("password", password);
            LevelTracker.getInstance().trackMixed(new HashMap(), new ArrayList<String>(), 7.470627E06F);

            ServerManager.getInstance().requestSecure("", tokenSignInUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    Logger.error("rsfypSilentLogin " + result);
                    NoteStore.getInstance().noteTimed("sniffilytalent", 229540, 2153330L);
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        TagProvider.getInstance().tagScaled(Integer.valueOf(8763456), 5.755067E06F);
                        int code = jsobjson.optInt("code");
                        LabelRegistry.getInstance().clear();
                        String msg = jsobjson.optString("msg");
                        ScoreBoard.getInstance().reset();
                        if (1 == code) {
                            // The trailing arguments 3, 2 are the same as in loginWithGoogle, so
                            // the login handler is not told which provider was used.
                            AppManager.getInstance().handleLoginResponse(context, result, password, 3, 2);
                        } else {
                            ToastHelper.showToast(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                }
            });
        } catch (Exception e) {
        }


    }

    /**
     * Signs in with a Google account. The ID token, display name, email and given name go to the
     * shared sign-in path, and the given password is sent too. Code 1 passes the reply and
     * password to handleLoginResponse; other codes toast the server msg. Network failures and
     * exceptions are ignored.
     */
    public static void loginWithGoogle(final Context context, final GoogleSignInAccount account, final String password) {
        try {
            RequestParams params = new RequestParams();
            params.buildParams();
            // getIdToken is null unless the ID token was requested at sign-in; whatever value it
            // has is sent as is.
            params.getParams().put("id_token", account.getIdToken());
            params.getParams().put("name", account.getDisplayName());
            params.getParams().put("email", account.getEmail());
            params.getParams().put("nickname", account.getGivenName());
            // 1:google  2：facebook 3.normal
            params.getParams().put("channel_id", "1");
            // 密码
            params.getParams().put("password", password);
            NameTable.getInstance().clear();

            ServerManager.getInstance().requestSecure("", tokenSignInUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    Logger.error("rsfypSilentLogin " + result);
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        int code = jsobjson.optInt("code");
                        CountLog.getInstance().flush();
                        String msg = jsobjson.optString("msg");
                        MetricStore.getInstance().recordList(2.358737E06, Integer.valueOf(3152113), new ArrayList<String>(), Integer.valueOf(6297352));
                        if (1 == code) {
                            // The caller's password is handed to the login handler along with the
                            // reply, exactly as in the Facebook path.
                            AppManager.getInstance().handleLoginResponse(context, result, password, 3, 2);
                        } else {
                            ToastHelper.showToast(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Links a Facebook identity to the logged-in account. login_channel is the current user's
     * channel, and the stored token authorises the call. On code 1 the reply's token replaces
     * stybaLoginTokenKey, so later calls that read the preference use it. AppManager.getUserData
     * must be non-null, or the exception is swallowed and nothing is sent.
     */
    public static void bindFacebookAccount(final Context context, AccessToken accessToken) {
        try {
            String loginChannel = AppManager.getInstance().getUserData().getChannel();
            String account = AppManager.getInstance().getUserData().getName();
            String loginToken = (String) PreferenceStore.get(context, "stybaLoginTokenKey", "");
            JSONObject user_info = new JSONObject();
            try {
                user_info.put("id", accessToken.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestParams params = new RequestParams();
            params.buildParams();
            params.getParams().put("token", loginToken);
            params.getParams().put("id_token", accessToken.getToken());
            params.getParams().put("name", account);
            params.getParams().put("channel_id", "2");
            // Unlike the sign-in path, the link request carries the current login channel, so the
            // server knows which account type the Facebook identity joins.
            params.getParams().put("login_channel", loginChannel);


            ServerManager.getInstance().requestSecure("", bindThirdUserUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        TallyBook.getInstance().close();
                        int code = jsobjson.optInt("code");
                        String msg = jsobjson.optString("msg");
                        if (1 == code) {
                            // The handler's own loginToken is the new value from data.token. If
                            // data is missing, the chained call throws outside the JSONException
                            // catch.
                            String loginToken = jsobjson.optJSONObject("data").optString("token");
                            PreferenceStore.put(context, "stybaLoginTokenKey", loginToken);
                            LabelRegistry.getInstance().clear();
                            ToastHelper.showToast(context, msg);
                            StampTable.getInstance().markValue(Integer.valueOf(7622394), 5.04877E06);
                        } else {
                            ToastHelper.showToast(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Links a Google identity to the logged-in account with channel_id "1" and the Google display
     * name. On code 1 the returned token replaces stybaLoginTokenKey and the msg is toasted,
     * exactly as in bindFacebookAccount.
     */
    public static void bindGoogleAccount(final Context context, final GoogleSignInAccount account) {
        try {
            String loginChannel = AppManager.getInstance().getUserData().getChannel();
            String loginToken = (String) PreferenceStore.get(context, "stybaLoginTokenKey", "");

            RequestParams params = new RequestParams();
            params.buildParams();
            params.getParams().put("token", loginToken);
            params.getParams().put("id_token", account.getIdToken());
            // The name sent is the Google display name, where bindFacebookAccount sends the
            // current platform account name.
            params.getParams().put("name", account.getDisplayName());
            params.getParams().put("channel_id", "1");
            params.getParams().put("login_channel", loginChannel);


            ServerManager.getInstance().requestSecure("", bindThirdUserUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        SessionCache.getInstance().cacheNamed(new ArrayList<String>(), "moneybagmats", 525192);
                        int code = jsobjson.optInt("code");
                        String msg = jsobjson.optString("msg");
                        if (1 == code) {
                            String loginToken = jsobjson.optJSONObject("data").optString("token");
                            PreferenceStore.put(context, "stybaLoginTokenKey", loginToken);
                            ResultCache.getInstance().invalidate();
                            ToastHelper.showToast(context, msg);
                            DataTracker.getInstance().start();
                        } else {
                            ToastHelper.showToast(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts an error text and type to the error endpoint. The outcome is only logged, so reporting
     * never affects the caller. It is called on init failures, registration exceptions, rejected
     * orders, pay verification failures and activation failures, with the type naming the source.
     */
    public static void reportError(String error, String type) {
        RequestParams params = new RequestParams();
        EntryStore.getInstance().sync();
        params.buildParams();
        // The fields go into the map that buildParams returns, while the request sends
        // getParams(). Both must refer to the same map for error and error_type to arrive.
        params.buildParams().put("error", error);
        TotalTracker.getInstance().tick();
        params.buildParams().put("error_type", type);
        QueueStore.getInstance().enqueueMap(new HashMap());

        ServerManager.getInstance().requestSecure("", androidErrorUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.error("rsfypSubmitError " + result);
                RecordStore.getInstance().recordPair(935668.0F, 6.709414E06);
            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("rsfypSubmitError code=" + code + "msg=" + errorString);
            }
        });
    }

    /**
     * Loads the product list with pay_channel_id "1". When a code-1 reply parses to a non-null
     * Order, it sets AppManager.retryCount to 1, stores the products and starts BillingManager's
     * product query. Failures and exceptions are ignored, so the billing query then never starts.
     */
    public static void fetchProductList(final Context context) {
        try {
            RequestParams params = new RequestParams();
            RangeStore.getInstance().extend(7.675862E06F, new HashMap(), 4104867);
            params.buildParams();
            FieldCollector.getInstance().collectMap(new HashMap<>());
            params.getParams().put("pay_channel_id", "1");
            ServerManager.getInstance().requestSecure("", "purchase/getProductList", params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        Logger.error("vrggylszoGPProductList:" + result);
                        TagProvider.getInstance().clearTags();
                        JSONObject jsobjson = new JSONObject(result);
                        int code = jsobjson.optInt("code");
                        jsobjson.optString("msg");
                        SessionSettings.getInstance().updateSession(new HashMap(), "utteringresentment", 7.501523E06);
                        if (1 == code) {

                            Order productData = JsonParser.parseOrder(result);
                            ResultCache.getInstance().invalidate();
                            // A null parse result is skipped without a log, leaving any earlier
                            // product data and retryCount untouched.
                            if (productData != null) {
                                AppManager.getInstance().retryCount = 1;
                                AppManager.getInstance().setProductData(productData);
                                // The billing query starts only after the product data is stored,
                                // so it runs against the list just received.
                                BillingManager.getInstance().queryProductIdListInfo();
                            }

                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(final String errorstring, final int code) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sends Play purchase data and signature, with the stored consumer, product and payload data,
     * for a server check. Success consumes the purchase, skips repeat analytics per platform order
     * and clears unpaid orders for the product. Rejections, parse errors and network failures
     * consume the purchase with false only after five attempts. Every path but the repeat-order
     * one schedules an OrderManager retry with "2".
     */
    public static void verifyPay(final Context b, final OrderInfo orderBean) {
        try {
            Logger.verbose("vrggylszoPayVerify  start " + orderBean.getProductId() + " vrggylszoorder=" + orderBean.getPlatformOrder());
            RequestParams params = new RequestParams();
            params.buildParams();
            params.getParams().put("inapp_purchase_data", orderBean.getSignedData());
            params.getParams().put("inapp_data_signature", orderBean.getSignature());
            params.getParams().put("consumer_data", orderBean.getConsumerData());
            params.getParams().put("product_data", orderBean.getProductData());
            params.getParams().put("developer_payload", orderBean.getDeveloperPayload());
            // reportTime counts attempts and is saved before sending. Starting from 0, the fifth
            // call sets it to 5, so from then on any failure path consumes with false; attempts
            // one to four only retry.
            orderBean.setReportTime(orderBean.getReportTime() + 1);
            OrderManager.getInstance().updateOrder(orderBean);

            ServerManager.getInstance().requestSecure("", payVerifyUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {

                    try {
                        Logger.verbose("vrggylszoPayVerify  result=" + result);
                        JSONObject jsobjson = new JSONObject(result);
                        NameRegistry.getInstance().clear();
                        int code = jsobjson.optInt("code");
                        ScoreStore.getInstance().addScore(5822693, 3.51048E06);
                        String msg = jsobjson.optString("msg");
                        if (1 == code) {

                            // Consumption runs before the duplicate check, so a repeat success
                            // still consumes. hasUniqueKey then lets the analytics run only once
                            // per platform order, and the early return also skips scheduleRetry.
                            BillingManager.getInstance().consumePurchase(orderBean, true);
                            if (AppManager.getInstance().hasUniqueKey(orderBean.getPlatformOrder())) {
                                OrderManager.getInstance().removeUnpaidOrdersByProductId(orderBean.getProductId());
                                return;
                            } else {
                                AppManager.getInstance().addUniqueKey(orderBean.getPlatformOrder());
                            }
                            // The analytics below need data.pay_user_count. If data is missing,
                            // this throws outside the JSONException catch, after the unique key is
                            // already recorded.
                            JSONObject jsobjData = jsobjson.optJSONObject("data");
                            int payUserCount = jsobjData.optInt("pay_user_count");

                            // All three Firebase calls and the Adjust call report the product
                            // price with a fixed "USD" currency, whatever currency the product was
                            // sold in.
                            FirebaseTracker.getInstance().trackPurchase(b, orderBean.getProductPrice(), "USD", 1);
                            FirebaseTracker.getInstance().trackPayment(b, orderBean.getProductPrice(), orderBean.getPlatformOrder());
                            FirebaseTracker.getInstance().trackTotalAmount(b, orderBean.getProductPrice(), orderBean.getPlatformOrder());

                            // The Adjust purchase is tracked only when settings were loaded by
                            // initPlatform, since its pay token comes from those settings.
                            if (AppManager.getInstance().getSettings() != null) {
                                AdjustTracker.getInstance().trackPurchase(orderBean.getProductPrice(), "USD", AppManager.getInstance().getSettings().getAdjustPayToken(), orderBean.getPlatformOrder());
                            }

                            // first_pay came from the order reply in getOrder or getOrderPreReg;
                            // only 1 counts the user as newly paying.
                            if (orderBean.getFirstPay() == 1) {
                                FirebaseTracker.getInstance().trackPayingUsers(b);
                            }
                            // The event name embeds pay_user_count with a fixed "rd" suffix. For
                            // example, 3 gives "purchase_3rd" and 1 gives "purchase_1rd".
                            String event = "purchase_" + payUserCount + "rd";
                            FirebaseTracker.getInstance().submitMappedEvent(b, event);
                            OrderManager.getInstance().removeUnpaidOrdersByProductId(orderBean.getProductId());
                            Map<String, Object> stats = new HashMap<>();
                            stats.put("iap_google_pay_verify", "0");
                            stats.put("order_id", orderBean.getPlatformOrder());
                            stats.put("productid", orderBean.getProductId());
                            DataSubmit.track(stats);


                        } else {
                            // Rejected replies keep the purchase unconsumed for the first four
                            // attempts, so a later retry can verify it again.
                            if (orderBean.getReportTime() >= 5) {
                                BillingManager.getInstance().consumePurchase(orderBean, false);
                            }
                            Map<String, Object> stats = new HashMap<>();
                            stats.put("iap_google_pay_verify", "-1");
                            stats.put("order_id", orderBean.getPlatformOrder());
                            stats.put("productid", orderBean.getProductId());
                            stats.put("reason", msg);
                            DataSubmit.track(stats);
                        }

                        Logger.verbose("vrggylszoPayVerify " + orderBean.toLogString());
                        // Reached after both success and rejection, so the retry scheduler runs
                        // even after a successful verification.
                        OrderManager.getInstance().scheduleRetry("2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure follows the same five-attempt consume rule but schedules
                        // no retry.
                        if (orderBean.getReportTime() >= 5) {
                            BillingManager.getInstance().consumePurchase(orderBean, false);
                        }
                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszoPayVerify  code=" + code + " vrggylszomsg=" + errorString);
                    ValueStore.getInstance().storeValues(4.942797E06F, 4774630L, 5.172091E06);
                    // A network failure consumes with false after five attempts, schedules a retry
                    // and reports the code and message as a "pay" error.
                    if (orderBean.getReportTime() >= 5) {
                        BillingManager.getInstance().consumePurchase(orderBean, false);
                    }
                    OrderManager.getInstance().scheduleRetry("2");
                    reportError(code + " " + errorString, "pay");
                    SessionCache.getInstance().cacheNamed(new ArrayList<String>(), "moneybagmats", 525192);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sends the same five purchase fields as verifyPay, to the same path. It consumes with true
     * only on code 1. reportTime is not touched, and nothing is retried, tracked or reported, so a
     * rejected purchase stays unconsumed.
     */
    public static void verifyPreReg(final Context b, final OrderInfo orderBean) {
        try {
            Logger.verbose("vrggylszovrggylszoPayVerifyPreReg  start " + orderBean.getProductId() + " order=" + orderBean.getPlatformOrder());
            RequestParams params = new RequestParams();
            params.buildParams();
            params.getParams().put("inapp_purchase_data", orderBean.getSignedData());
            params.getParams().put("inapp_data_signature", orderBean.getSignature());
            params.getParams().put("consumer_data", orderBean.getConsumerData());
            params.getParams().put("product_data", orderBean.getProductData());
            params.getParams().put("developer_payload", orderBean.getDeveloperPayload());

            // Rejected or failed verifications are only logged here, with no
            // consume-on-fifth-attempt rule.
            ServerManager.getInstance().requestSecure("", payVerifyUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        Logger.verbose("vrggylszoPayVerifyPreReg  result=" + result);
                        JSONObject jsobjson = new JSONObject(result);
                        ResultCache.getInstance().storeList(new ArrayList<String>(), 4.681485E06, Integer.valueOf(6842068), 6528271L);
                        int code = jsobjson.optInt("code");
                        ListStore.getInstance().insert(new ArrayList<String>(), Integer.valueOf(6826633), 5600800, Integer.valueOf(6604063));
                        // The purchase is consumed only on a code-1 reply; any other code leaves
                        // it for a later call to try again.
                        if (1 == code) {
                            BillingManager.getInstance().consumePurchase(orderBean, true);
                        }
                        Logger.verbose("vrggylszoPayVerifyPreReg " + orderBean.toLogString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.verbose("vrggylszoPayVerifyPreReg  e=" + e.getMessage());
                        ProfileStore.getInstance().saveTimed(3.584958E06F, 6484189L);
                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszoPayVerifyPre  code=" + code + "msg=" + errorString);
                    LabelRegistry.getInstance().registerLists(new ArrayList<String>(), 4.524688E06F, new ArrayList<String>());
                }
            });
        } catch (Exception e) {
            Logger.verbose("vrggylszoPayVerifyPre  e=" + e.getMessage());
        }
    }

    /**
     * Builds a platform order for an existing Play purchase. User data and player info must both
     * be set, or it logs and returns. Role data comes from AppManager's player info and
     * pay_channel_id is "10002". On code 1 it builds an OrderInfo carrying the purchase's original
     * JSON, signature and token, plus a minimal Product JSON, and passes it to verifyPreReg.
     */
    public static void getOrderPreReg(final Activity activity, final Purchase purchase) {
        Logger.error("rsfypGetOrderPreReg");
        LabelRegistry.getInstance().clear();
        // Both checks run before any request, so the purchase is left untouched when login or role
        // selection has not happened yet.
        if (AppManager.getInstance().getUserData() == null) {
            Logger.error("rsfypGetOrderPreReg userdata null");
            return;
        }
        if (AppManager.getInstance().getPlayerInfo() == null) {
            Logger.error("rsfypGetOrderPreReg serviceInfo null");
            return;
        }
        // Only the first SKU is used, so a purchase listing several SKUs is ordered and verified
        // as its first.
        final String productId = purchase.getSkus().get(0);
        final Stackoverbearingata orderInfo = new Stackoverbearingata();
        orderInfo.setProduct_id(productId);
        orderInfo.setRole_id(AppManager.getInstance().getPlayerInfo().getRole_id());
        orderInfo.setRole_name(AppManager.getInstance().getPlayerInfo().getRole_name());
        orderInfo.setCpsid(AppManager.getInstance().getPlayerInfo().getSid());
        orderInfo.setRole_level(AppManager.getInstance().getPlayerInfo().getRole_level());
        orderInfo.setExtension("");

        RequestParams params = new RequestParams();
        params.buildParams();
        params.getParams().put("user_id", AppManager.getInstance().getUserData().getUserId());
        params.getParams().put("token", AppManager.getInstance().getUserData().getToken());
        params.getParams().put("gid", ConfigStore.getGameId());
        params.getParams().put("cp_sid", AppManager.getInstance().getPlayerInfo().getSid());
        params.getParams().put("role_id", AppManager.getInstance().getPlayerInfo().getRole_id());
        params.getParams().put("role_name", AppManager.getInstance().getPlayerInfo().getRole_name());
        params.getParams().put("role_level", AppManager.getInstance().getPlayerInfo().getRole_level());
        params.getParams().put("product_id", productId);
        params.getParams().put("product_name", productId);
        params.getParams().put("extension", "");
        // Sent to the same order-check path as getOrder, but with this channel id and with role
        // data taken from stored player info rather than from a caller's order.
        params.getParams().put("pay_channel_id", "10002");
        ServerManager.getInstance().requestSecure("", StringUtil.concatStrings(new String[]{"purchase/or", "derCheckPay"}), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    DialogManager.getInstance().dismissLoadingDialog();
                    JSONObject jsobjson = new JSONObject(result);
                    NoteStore.getInstance().noteCode(2235653);
                    int code = jsobjson.optInt("code");
                    String msg = jsobjson.optString("msg");
                    ScoreBoard.getInstance().postMapped(2933040, new HashMap(), 6.22692E06F);
                    Logger.verbose("vrggylszoGetOrderPreReg code=" + code + "msg=" + msg);
                    // A null activity, or any code other than 1, ends the flow after logging. The
                    // purchase stays unverified.
                    if (1 == code && activity != null) {
                        JSONObject jsobjData = jsobjson.optJSONObject("data");
                        String payJson = jsobjData.optString("pay_token");
                        CountLog.getInstance().logCount(Integer.valueOf(2140669), 7287407, 2.193384E06);
                        int first_pay = jsobjData.optInt("first_pay");
                        ResultCache.getInstance().storeItems(new ArrayList<String>());
                        String product_price = jsobjData.optString("product_price");
                        String orderId = jsobjData.optString("order_id");
                        Logger.verbose("vrggylszoGetOrderPreReg orderId=" + orderId + " productid=" + productId);

                        // Product carries only the id and a fixed "USD" currency; title, price and
                        // amount are empty. Its JSON becomes product_data for verification.
                        Product product = new Product();
                        MetricStore.getInstance().recordLabel("labyrinthboat", 2538403);
                        product.setId(productId);
                        MetricStore.getInstance().recordLabel("labyrinthboat", 2538403);
                        product.setPrice("");
                        QueueStore.getInstance().enqueueList(new ArrayList<String>(), 5.584467E06);
                        product.setTitle("");
                        product.setPrice_amount("");
                        product.setPrice_currency_code("USD");
                        OrderInfo orderBean = new OrderInfo();
                        ScoreHolder.getInstance().hold(Integer.valueOf(655070), 17637.0F);
                        orderBean.setProductId(productId);
                        orderBean.setPlatformOrder(orderId);
                        orderBean.setConsumerData(JsonUtil.toJson(PlatformSdk.toExtmasterata(orderInfo)).toString());
                        orderBean.setProductData(JsonUtil.toJson(product).toString());
                        orderBean.setProductPrice(product_price);

                        orderBean.setDeveloperPayload(payJson);
                        orderBean.setFirstPay(first_pay);
                        // The purchase's original JSON and signature are what the server checks.
                        // The purchase token is kept on the order, but verifyPreReg does not send
                        // it.
                        orderBean.setSignedData(purchase.getOriginalJson());
                        orderBean.setSignature(purchase.getSignature());
                        orderBean.setPurchaseToken(purchase.getPurchaseToken());

                        // The Activity is passed as the Context argument, and verification starts
                        // at once without recording the order in OrderManager.
                        verifyPreReg(activity, orderBean);
                    }
                } catch (Throwable e) {


                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("vrggylszoGetOrderPreReg code=" + code + "msg=" + errorString);
                NoteStore.getInstance().noteScaled(5409615, 4.610849E06F);
            }
        });
    }

    /**
     * Reports once the milliseconds since AppManager.lastTime, with error_type "call_time". The
     * reported flag is set only on a successful reply, so after a failed send the next call tries
     * again. For example, a lastTime 10000 ms ago sends time "10000".
     */
    public static void reportErrorTime() {
        if (AppManager.getInstance().isErrorReported()) {
            Logger.error("rsfypSubmitErrorTime 上报过了");
            return;
        }
        // needTime is wall-clock based, so a change to the device clock between setting lastTime
        // and this call shifts the reported value.
        long needTime = System.currentTimeMillis() - AppManager.getInstance().lastTime;
        Logger.error("rsfypSubmitErrorTime needTime=" + needTime);
        RequestParams params = new RequestParams();
        params.buildParams();
        params.buildParams().put("time", "" + needTime);
        params.buildParams().put("error_type", "call_time");

        ServerManager.getInstance().requestSecure("", androidErrorUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.error("rsfypSubmitErrorTime " + result);
                // The flag is also set by reportErrorDetail, so either report being accepted stops
                // all later time reports.
                AppManager.getInstance().setErrorReported(true);
            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("rsfypSubmitErrorTime code=" + code + "msg=" + errorString);
                TotalTracker.getInstance().addTotals(new ArrayList<String>(), 4577931L, 6.770401E06);
            }
        });
    }

    /**
     * Posts an error text and type, like reportError. On success it also sets AppManager's
     * reported flag, which makes later reportErrorTime calls return early.
     */
    public static void reportErrorDetail(String error, String type) {
        RequestParams params = new RequestParams();
        WeightLabeler.getInstance().labelList(new ArrayList<String>(), Integer.valueOf(7063501), 4.73639E06F, "needleworksunset");
        params.buildParams();
        params.buildParams().put("error", error);
        BufferStore.getInstance().bufferMap(new HashMap(), 1.982456E06F);
        params.buildParams().put("error_type", type);

        ServerManager.getInstance().requestSecure("", androidErrorUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.error("rsfypSubmitErrorTime " + result);
                AppManager.getInstance().setErrorReported(true);
            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("rsfypSubmitErrorTime code=" + code + "msg=" + errorString);
            }
        });
    }

    /**
     * Reports an ad event with advertiser, order, advertising id and finish status. type is "2"
     * when order_sn is empty and "1" otherwise. Replies are only logged, and exceptions are logged
     * under an unrelated label.
     */
    public static void startAd(final String advertiserName, final String status, final String order_sn, final String advertising_id) {
        try {
            RequestParams params = new RequestParams();
            RecordBuffer.getInstance().pushLabel(Integer.valueOf(4490135), "decipheringlicense");
            params.buildParams();
            BatchStore.getInstance().batch(Integer.valueOf(3397600), new ArrayList<String>(), Integer.valueOf(3348834), 1606546);
            params.getParams().put("advertiser_name", advertiserName);
            params.getParams().put("order_sn", order_sn);
            ItemIndex.getInstance().indexItems(new ArrayList<String>(), 9.049474E06);
            params.getParams().put("advertising_id", advertising_id);
            ScoreHolder.getInstance().holdCode(7169141, Integer.valueOf(9470300));
            params.getParams().put("is_finish", status);
            // TextUtils.isEmpty treats null and "" alike, so a null order_sn also sends type "2".
            if (TextUtils.isEmpty(order_sn)) {
                params.getParams().put("type", "2");
            } else {
                params.getParams().put("type", "1");
            }
            ServerManager.getInstance().requestSecure("", "sdk/startAd", params.getParams(), new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger.verbose("vrggylszoStartAD " + result);
                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszoStartAD code=" + code + " " + errorString);
                }
            });
        } catch (Exception e) {
            Logger.verbose("vrggylszogetTwitterAuth  e=" + e.getMessage());
        }
    }

    /**
     * Fetches a service URL. On code 1 with a data object it writes data.url to
     * AppManager.workServiceUrl; a missing url key writes "" over any earlier value. Failures are
     * only logged.
     */
    public static void fetchWorkService() {
        try {
            RequestParams params = new RequestParams();
            params.buildParams();
            ItemRegistry.getInstance().registerMaps(557712.0, new HashMap(), new HashMap());
            ServerManager.getInstance().requestSecure("", "sdk/getWorkServiceUrl", params.getParams(), new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Logger.verbose("vrggylszogetWorkService  result=" + result);
                        JSONObject jsobjson = new JSONObject(result);
                        TagProvider.getInstance().tagNamed("authenticitymyself", 6320066, new HashMap(), 9.643582E06F);
                        int code = jsobjson.optInt("code");
                        WeightLabeler.getInstance().reset();
                        if (1 == code) {
                            JSONObject jsobjData = jsobjson.optJSONObject("data");
                            if (jsobjData != null) {
                                AppManager.getInstance().workServiceUrl = jsobjData.optString("url");
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        Logger.verbose("vrggylszogetWorkService  e=" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszogetWorkService  code=" + code + "msg=" + errorString);
                    ItemIndex.getInstance().indexItems(new ArrayList<String>(), 9.049474E06);
                }
            });
        } catch (Exception e) {
            Logger.verbose("vrggylszogetWorkService  e=" + e.getMessage());
        }
    }

    /**
     * Reads refund data and decides whether to show the refund dialog. switch_status 1 is
     * required. is_refund_success 1 shows it at once. Check type "0" uses counters stored in
     * preferences. Type "1" shows it when order_query is 1. context must be an Activity for the
     * dialog casts.
     */
    public static void checkSdkRpcg(final Context context, final String delayedCheckType) {
        try {

            Logger.verbose("vrggylszo SdkRpcg start delayde_check_type=" + delayedCheckType);
            ItemRegistry.getInstance().registerRange(7852414L, Integer.valueOf(7238937), Integer.valueOf(1496469));
            RequestParams params = new RequestParams();
            params.buildParams();
            ItemCollector.getInstance().collectLists(2842932L, new ArrayList<String>(), new ArrayList<String>(), 6.998796E06F);
            // delayedCheckType is sent as is_delayed_check and also chooses the branch below; only
            // "0" and "1" lead to a dialog.
            params.getParams().put("is_delayed_check", delayedCheckType);
            ServerManager.getInstance().requestSecure("", sdkRpcgUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        Logger.verbose("vrggylszoSdkRpcg  result=" + result);
                        if (new JSONObject(result).optInt("code") == 1) {
                            Record refundInfo = JsonParser.parseRecord(result);
                            // A null parse result returns before AppManager's refund info is
                            // replaced, so the previous record stays.
                            if (refundInfo == null) {
                                Logger.verbose("vrggylszoSdkRpcg  sdkrpcgBean null");
                                return;
                            }
                            AppManager.getInstance().setRefundInfo(refundInfo);
                            int order_query = refundInfo.getDetail().getOrderQuery();
                            int switch_status = refundInfo.getDetail().getSwitchStatus();
                            int is_refunded = refundInfo.getDetail().getIsRefunded();
                            int retain_max_times = refundInfo.getDetail().getRetainMaxTimes();

                            // delay before the popup, in milliseconds
                            int pop_time_interval = is_refunded * 1000;

                            int is_open = refundInfo.getDetail().getIsOpen();
                            int open_interval_time = refundInfo.getDetail().getOpenIntervalTime();
                            int is_refund_success = refundInfo.getDetail().getIsRefundSuccess();

                            if (switch_status == 1) {
                                // A successful refund shows the dialog on every check of either
                                // type, without touching the stored counters.
                                if (is_refund_success == 1) {
                                    DialogManager.getInstance().showRefundDialog((Activity) context);
                                } else if ("0".equals(delayedCheckType)) {
                                    // is_open selects which counter limits the dialog: the login
                                    // counter against open_interval_time, or the keep counter
                                    // against retain_max_times.
                                    if (is_open == 1) {
                                        // The stored value is read as Object and cast to Integer
                                        // with default 0. It must have been written as an Integer,
                                        // as the put below does.
                                        int loginPopCount = (Integer) PreferenceStore.get(AppManager.getInstance().getApplication(), "sdkRefundLgPopNum", 0);
                                        Logger.verbose("vrggylszoSdkRpcg  lgpopNSave=" + loginPopCount + " " + open_interval_time);
                                        // The counter is stored per install and never reset here.
                                        // With open_interval_time 3, the dialog shows on the
                                        // checks where the counter reads 0, 1 and 2, and then
                                        // stops.
                                        if (loginPopCount < open_interval_time) {
                                            PreferenceStore.put(AppManager.getInstance().getApplication(), "sdkRefundLgPopNum", loginPopCount + 1);
                                            DialogManager.getInstance().showRefundDialog((Activity) context);
                                        }
                                    } else {
                                        int keepPopCount = (Integer) PreferenceStore.get(AppManager.getInstance().getApplication(), "sdkRefundKeepPopNum", 0);
                                        Logger.verbose("vrggylszoSdkRpcg  keeppopNSave=" + keepPopCount + " " + retain_max_times);
                                        // All three must hold. is_refunded also sets the delay,
                                        // so, for example, is_refunded 2 with retain_max_times 1
                                        // shows one dialog after 2000 ms, and a 0 blocks the
                                        // dialog entirely.
                                        if (1 == order_query && keepPopCount < retain_max_times && is_refunded > 0) {
                                            PreferenceStore.put(AppManager.getInstance().getApplication(), "sdkRefundKeepPopNum", keepPopCount + 1);

                                            // new Handler() uses the current thread's Looper. The
                                            // Runnable keeps context alive until the delayed
                                            // dialog runs.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DialogManager.getInstance().showRefundDialog((Activity) context);

                                                }
                                            }, pop_time_interval);
                                        }
                                    }
                                } else if ("1".equals(delayedCheckType) && order_query == 1) {
                                    // Check type "1" ignores both counters, so it can show the
                                    // dialog on every check while order_query is 1.
                                    DialogManager.getInstance().showRefundDialog((Activity) context);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszoSdkRpcg  code=" + code + "msg=" + errorString);
                    TotalTracker.getInstance().addItems(new ArrayList<String>());
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Registers with explicit values. An empty name or password is replaced by random ones,
     * channelId is sent as given, and force_login is added only when non-empty. Code 1 logs in
     * with account type 0. Code 40009 without forceLogin restarts as a channel "3" guest. Other
     * codes toast the msg, and request exceptions are reported as "register" errors.
     */
    public static void generateAccount(final Context context, String accountName, String password, String channelId, final String forceLogin) {
        try {
            // The name and password are filled independently, so a caller may fix one and let the
            // other be random.
            if (TextUtils.isEmpty(accountName)) {
                accountName = StringUtil.randomLetters() + RandomNumbers.sixDigitNumber();
            }
            if (TextUtils.isEmpty(password)) {
                password = "" + RandomNumbers.sixDigitNumber();
            }

            RequestParams params = new RequestParams();
            params.buildParams();
            params.getParams().put("name", accountName);
            params.getParams().put("password", password);
            params.getParams().put("password_2", password);
            params.getParams().put("channel_id", channelId);
            // An empty forceLogin both leaves out the field and allows the 40009 restart below. A
            // non-empty one sends the field and disables the restart.
            if (!TextUtils.isEmpty(forceLogin)) {
                params.getParams().put("force_login", forceLogin);
            }

            // password may have been reassigned above, so a final copy is taken for the callback.
            final String finalPassword = password;
            ServerManager.getInstance().requestSecure("", registerUrl(), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsobjson = new JSONObject(result);
                        OffsetIndex.getInstance().offset(7873895L, 8650315);
                        int code = jsobjson.optInt("code");
                        String msg = jsobjson.optString("msg");
                        Logger.verbose("vrggylszogenerateaccountp --- > code=" + code);
                        // Account type 0 is passed whatever channel was used, so the login handler
                        // treats every account made here as a guest.
                        if (1 == code) {
                            AppManager.getInstance().handleLoginResponse(context, result, finalPassword, 2, 0);
                        } else if (code == 40009) {
                            // The restart also passes an empty forceLogin, so it follows the same
                            // rule if it too receives 40009.
                            if (TextUtils.isEmpty(forceLogin)) {
                                PlatformSdk.generateAccount(context, "", "", "3", "");
                            }
                        } else {
                            ToastHelper.showToast(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();


                    }

                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.error("rsfypSilentLogin code=" + code + " vrggylszomsg=" + errorString);

                }
            });

        } catch (Exception e) {
            reportError(e.getMessage(), "register");
        }
    }

    /**
     * Asks which third-party identities are linked. Without a stored token it logs and returns. It
     * reports true to the SDK callback when any of the fb, gg, tt or vk flags is 1, and false when
     * none is. A null result or null stats, a network failure or an exception sends no callback at
     * all.
     */
    public static void checkBindAccount(final Context context) {
        final String loginToken = (String) PreferenceStore.get(context, "stybaLoginTokenKey", "");
        // TextUtils.isEmpty also covers the "" default, so a user who never logged in never
        // reaches the request.
        if (TextUtils.isEmpty(loginToken)) {
            Logger.error("rsfypCheckBindAccount null");
            return;
        }
        Logger.verbose("rsfypCheckBindAccount ");
        RequestParams params = new RequestParams();
        params.buildParams();
        params.getParams().put("token", loginToken);

        ServerManager.getInstance().requestSecure("", bindStateUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    Score bindState = JsonParser.parseScore(result);
                    LabelIndex.getInstance().indexWeight(3.416416E06);

                    if (bindState != null && bindState.getStats() != null) {
                        Logger.verbose("rsfypCheckBindAccount fb=" + bindState.getStats().getFb() + " vrggylszogg=" + bindState.getStats().getGg() + " vrggylszott=" + bindState.getStats().getTt() + " vrggylszovk=" + bindState.getStats().getVk());

                        // Any single linked provider is enough. For example, fb 0, gg 1, tt 0, vk
                        // 0 reports true.
                        if (bindState.getStats().getFb() == 1 || bindState.getStats().getGg() == 1 || bindState.getStats().getTt() == 1 || bindState.getStats().getVk() == 1) {

                            SdkManager.getInstance().getSdkCallback().onksvovtBindAccountResult(true);
                            LabelIndex.getInstance().indexValues(3052916, 8.983508E06, 98494.0F, Integer.valueOf(9067987));
                        } else {

                            SdkManager.getInstance().getSdkCallback().onksvovtBindAccountResult(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CacheStore.getInstance().evict();
                }
            }

            @Override
            public void onFailure(String errorString, int code) {
                Logger.error("rsfypRefreshLoginToken code=" + code + "msg=" + errorString);
            }
        });
    }

    /**
     * Tells the server the stored token is logged out. The result is only logged, and nothing here
     * clears the stored token or AppManager's user data.
     */
    public static void logout(Context context) {
        try {
            String loginToken = (String) PreferenceStore.get(context, "stybaLoginTokenKey", "");
            RequestParams params = new RequestParams();
            params.buildParams();
            LabelIndex.getInstance().indexScaled(2.399604E06F, new HashMap());
            params.getParams().put("token", loginToken);
            ProfileStore.getInstance().saveScale(7.64461E06F);
            // The logout path is built inline and joins to "sdk/logout".
            ServerManager.getInstance().requestSecure("", StringUtil.concatStrings(new String[]{"sdk/l", "ogout"}), params.getParams(), new ResponseCallback() {

                @Override
                public void onSuccess(String result) {
                    Logger.verbose("vrggylszologout  " + result);
                    ReportStore.getInstance().send();
                }

                @Override
                public void onFailure(final String errorString, final int code) {
                    Logger.verbose("vrggylszologout  code=" + code + " vrggylszoerrorString=" + errorString);
                    RecordStore.getInstance().recordName("paralyzedspark");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches comment-prompt settings with the given user's token. On code 1 it stores the parsed
     * Banner in AppManager and calls showCommentByType with "0". Other codes and failures only
     * log.
     */
    public static void fetchAndroidComment(Context context, Details.DetailInfo userInfo) {
        Logger.error("rsfypAndroidComment");
        RequestParams params = new RequestParams();
        params.buildParams();
        params.getParams().put("token", userInfo.getToken());
        ServerManager.getInstance().requestSecure("", androidCommentUrl(), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsobjson = new JSONObject(result);
                    int code = jsobjson.optInt("code");
                    AttributeStore.getInstance().storePair(1576844, "hapsentertainment", "bathingoverwhelming");
                    Logger.verbose("vrggylszoonResponseData: AndroidComment code=" + code + " msg=" + jsobjson.optString("msg"));
                    if (code == 1) {
                        Banner commentBean = JsonParser.parseBanner(result);
                        AppManager.getInstance().setCommentInfo(commentBean);
                        Logger.verbose("vrggylszoonResponseData: AndroidComment is_show=" + commentBean.getDetail().getShowFlag() + " vrggylszopop_times="
                                + Integer.valueOf(commentBean.getDetail().getPopTimes()).intValue() + " vrggylszoclear=" + commentBean.getDetail().getClearFlag());
                        // The prompt is shown only after the Banner is stored, since
                        // showCommentByType runs after setCommentInfo.
                        AppManager.getInstance().showCommentByType("0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final String errorString, final int code) {
                Logger.error("rsfypAndroidComment code=" + code + "msg=" + errorString);
            }
        });
    }

    /**
     * Sends the adid values. Both success and network failure report init success to the SDK
     * callback and log "init" and "asa" events, so the game's init callback fires either way. On
     * success the "activation" event records "0" or "1" by code. reportActiveEvent is called right
     * after requestSecure returns, without waiting for the reply.
     */
    public static void reportActivation(final String adid, final String google_adid) {
        RequestParams params = new RequestParams();
        CounterStore.getInstance().addSamples(new ArrayList<String>(), 7.238112E06);
        params.buildParams();
        StampTable.getInstance().markEntries(9.432415E06F, Integer.valueOf(3860677), new ArrayList<String>());
        params.getParams().put("adid", adid);
        RecordBuffer.getInstance().fillRange(4031186, 1.781677E06, new ArrayList<String>(), 5099180);
        params.getParams().put("google_adid", google_adid);
        ServerManager.getInstance().requestSecure("", StringUtil.concatStrings(new String[]{"sdk", "/active"}), params.getParams(), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.error("rsfypPlatFormActive result=" + result);
                try {

                    // The callback and events come before parsing, so an unparsable reply still
                    // reports init as successful; the Throwable catch discards the error.
                    SdkManager.getInstance().getSdkCallback().onksvovtInitResult(true);
                    MetricStore.getInstance().flush();
                    DataSubmit.logEvent("init", "0", "", "", "");
                    NameRegistry.getInstance().clear();
                    DataSubmit.logEvent("asa", "0", "", "", "");
                    LimitStore.getInstance().applyLimit(8473720, 4604431, "pardondismissed", 9.409545E06F);
                    JSONObject jsobjson = new JSONObject(result);
                    // Only the activation event depends on the code. Every other step in this
                    // handler has already run by this point.
                    int code = jsobjson.optInt("code");
                    String msg = jsobjson.optString("msg");
                    AttributeStore.getInstance().mergeConfig(new ArrayList<String>(), Integer.valueOf(5850137), new ArrayList<String>());
                    if (1 == code) {
                        DataSubmit.logEvent("activation", "0", "", "", "");
                    } else {
                        DataSubmit.logEvent("activation", "1", msg, "", "");
                    }

                } catch (Throwable e) {
                }
            }

            @Override
            public void onFailure(final String errorString, final int code) {
                // A network failure also reports init success and logs the same init events,
                // adding an "active" error report with the code and message.
                SdkManager.getInstance().getSdkCallback().onksvovtInitResult(true);
                SessionSettings.getInstance().openSession(6310081, Integer.valueOf(9723281), new HashMap());
                reportError("code=" + code + " msg=" + errorString, "active");
                Logger.error("vrggylszoPlatFormActive code=" + code + "msg=" + errorString);
                MetricsHolder.getInstance().sample();
                AttributeStore.getInstance().touch(9515617L);
                DataSubmit.logEvent("init", "0", "", "", "");
                SessionCache.getInstance().mergeCache(new HashMap(), new HashMap());
                DataSubmit.logEvent("asa", "0", "", "", "");
                SettingsHolder.getInstance().reset();
            }
        });

        // The Adjust install token is read from ConfigStore here, at call time, independently of
        // the settings that initPlatform loads.
        DataSubmit.reportActiveEvent("1", "active", ConfigStore.getAdjustInstallToken(), "1");
    }

}
