/*
 * Keeps the SDK's process-wide state in one lazily created singleton: the logged-in user, remote
 * settings, product and coin configurations, comment-popup rules, device data and the current
 * Activity. A successful login passes through handleLoginResponse, which stores the user and
 * tokens in PreferenceStore and turns on comment popups. Later calls to showCommentByType,
 * showComment and scheduleCommentDialog read those rules and per-user counters to decide whether
 * DialogManager shows a dialog. Payment, login and push pages are opened with
 * startActivityForResult on the static current Activity, so setCurrentActivity must be called
 * before any of these helpers run.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldetix.hasvirtuous.CacheResetter;
import com.weldetix.hasvirtuous.CounterMixer;
import com.weldetix.hasvirtuous.DoubleRecorder;
import com.weldetix.hasvirtuous.EventTrigger;
import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.LabelWeigher;
import com.weldetix.hasvirtuous.ListCounter;
import com.weldetix.hasvirtuous.ListScaler;
import com.weldetix.hasvirtuous.ListWeigher;
import com.weldetix.hasvirtuous.MapCollector;
import com.weldetix.hasvirtuous.MapListMerger;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.RangeTracker;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ScoreMixer;
import com.weldetix.hasvirtuous.StateNotifier;
import com.weldetix.hasvirtuous.StatsTracker;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.TrackStore;
import com.weldetix.hasvirtuous.ValueMixer;
import com.weldetix.hasvirtuous.ValueStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ActivityUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.NetworkInfo;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.preoccupationsshakinggasbw.Reawakengibbetnfo;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.AppSettings;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Banner;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.DeviceInfo;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Details;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Order;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CoinGuide;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CoinConfirm;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Record;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Session;
import com.sdk.core.http.DataSubmit;
import com.sdk.core.http.JsonParser;
import com.weldetix.silentstandingdbtkc.bluntlycrueltylugin.ReflectiveAdBridge;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdjustTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FirebaseTracker;
import com.weldetix.silentstandingdbtkc.makingdiminutionivity.Decoratingcruellyity;
import com.weldetix.silentstandingdbtkc.makingdiminutionivity.Postmanusurpersity;
import com.weldetix.silentstandingdbtkc.optionchastitytform.LoginNotifier;
import com.weldetix.silentstandingdbtkc.optionchastitytform.PlatformSdk;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.DialogManager;
import com.weldetix.silentstandingdbtkc.satsqueezetener.CancelCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用全局管理器。
 * 单例，保存 SDK 运行所需的配置、用户数据与设备信息等状态。
 */
public class AppManager {

    // ── 单例 ──────────────────────────────────────────────────────────
    private static AppManager instance;

    // ── 用户与账户 ────────────────────────────────────────────────────
    private Details.DetailInfo userData = new Details.DetailInfo();      // 当前登录用户信息
    /**
     * Cached total recharge amount. getMyRecharge reloads it from preferences on every call, and
     * setMyRecharge changes it only when the new value is positive.
     */
    public Double myRecharge = 0.0d;                                     // 用户累计充值金额

    // ── 配置信息 ──────────────────────────────────────────────────────
    private Order productData;                                           // 充值产品列表数据
    /**
     * Starts non-null, but setSettings may replace it with null. getStringSetting, getExtraSetting
     * and showUpdateGuide check for that case before reading.
     */
    private AppSettings.Settings settings = new AppSettings.Settings();// SDK 动态配置
    private CoinGuide coinGuide = new CoinGuide();
    private Record refundInfo = new Record();
    /**
     * Its detail holds the show, icon, pop-times, clear and delay flags. showCommentByType,
     * showComment and scheduleCommentDialog all read them.
     */
    private Banner commentInfo = new Banner();                            // 评论弹窗配置信息
    private Session coinInfo = new Session();
    private CoinConfirm coinConfirm = new CoinConfirm();
    private DeviceInfo deviceInfo = new DeviceInfo();                     // 设备基础信息（CPU、内存等）
    private CancelCallback callback;                                     // SDK 回调监听器
    /**
     * Static, so it is shared by every caller. Nearly every helper here uses it as the Context for
     * preferences, as the launcher for web Activities, or as the UI-thread target for timed
     * dialogs.
     */
    private static Activity currentActivity;                             // 当前 Activity

    private String pendingMessage = "";

    private String fallbackName = "qdfoxblzsvch";
    private String placeholderText = "ufivxepqcwzk";

    // ── 评论相关 ──────────────────────────────────────────────────────
    private boolean commentEnabled = false;                               // 评论功能开关
    /**
     * Only read and written through isErrorReported and setErrorReported.
     */
    private boolean errorReported = false;

    private Reawakengibbetnfo playerInfo;

    // ── 杂项 ──────────────────────────────────────────────────────────
    public boolean debug = false;
    public int activeReportState = 0;
    public String workServiceUrl = "";

    private byte salt = -33;
    public int retryCount = 0;
    /**
     * Passed to startActivityForResult so the result comes back tagged with the flow that opened
     * the page. The login page and custom URLs use the web code, and startPay uses the pay code.
     */
    public int requestCodeWeb = 11000;              // 网页请求码
    public int requestCodePay = 11001;              // 支付流程请求码
    public int requestCodeOther = 11002;
    public long lastTime = 0;
    /**
     * Used as an ordered set by addUniqueKey and hasUniqueKey. Both scan it linearly.
     */
    private List<String> uniqueKeys = new ArrayList<>(); // 唯一标识列表（用于去重）
    /**
     * handleLoginResponse sets this to true when the user's ready flag is 1. Nothing in this class
     * sets it back to false.
     */
    private boolean ready;
    private static Application application;        // Application 上下文引用

    /**
     * Creates the instance on the first call, using a lock with a second null check so that
     * threads racing on that first call end up with one object. Every later call returns that same
     * object.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public boolean isErrorReported() {
        return errorReported;
    }

    public CancelCallback getCallback() {
        return callback;
    }

    public Double getMyRecharge() {
        try {
            // setMyRecharge stores the value as a string such as "12.5", which parses back to
            // 12.5. An empty string gives 0.0, and any Throwable, such as a non-numeric stored
            // value, also resets the cache to 0.0.
            String money = (String) PreferenceStore.getValue(AppManager.getInstance().getCurrentActivity(), "stybaMyCrchargeKey", "0.00");
            if (TextUtils.isEmpty(money)) {
                myRecharge = 0.0;
            } else {
                myRecharge = Double.valueOf(money);
            }

        } catch (Throwable e) {
            myRecharge = 0.0;
        }
        Logger.error("vrggylszogetMyRecharge myRecharge =" + myRecharge);
        return myRecharge;
    }

    public Record getRefundInfo() {
        return refundInfo;
    }

    /**
     * A missing order and an empty item list both return null. Callers must check for null rather
     * than test the size.
     */
    public List<Order.OrderItem> getProductList() {
        Order order = getProductData();
        if (order != null) {
            if (order.getItems() != null && order.getItems().size() > 0) {
                Logger.error("vrggylszogpproductlistbean getData size=" + order.getItems().size());
                return order.getItems();
            } else {
                Logger.error("vrggylszogpproductlistbean getData null or size 0");
            }
        } else {
            Logger.error("vrggylszogpproductlistbean null");
        }
        return null;
    }

    public void showCommentByType(String type) {
        Logger.error("vrggylszoshowComment type=" + type);

        // Three gates must all pass: comments enabled (set only by a successful login), comment
        // info present, and its detail present. Otherwise nothing is shown.
        if (isCommentEnabled() && getCommentInfo() != null && getCommentInfo().getDetail() != null) {

            // Needs the show flag to be exactly "1" and a non-empty icon flag. The icon flag then
            // selects which trigger type is allowed to pop.
            if (getCommentInfo().getDetail().getShowFlag().equals("1") && !TextUtils.isEmpty(getCommentInfo().getDetail().getIconFlag())) {

                Logger.error("vrggylszoshowComment ishow " + getCommentInfo().getDetail().getShowFlag() + "  icon_h_by_roleinfo="
                        + getCommentInfo().getDetail().getIconFlag());

                // The requested type must equal the icon flag. For example, type "1" with icon
                // flag "0" shows nothing. Types other than "0", "1" and "2" never reach
                // showComment.
                if ("0".equals(type) && "0".equals(getCommentInfo().getDetail().getIconFlag())) {
                    showComment(type);
                } else if ("1".equals(type) && "1".equals(getCommentInfo().getDetail().getIconFlag())) {
                    showComment(type);
                    EventTrigger.getInstance().fire();
                } else if ("2".equals(type) && "2".equals(getCommentInfo().getDetail().getIconFlag())) {
                    showComment(type);
                    MapListMerger.getInstance().merge(new HashMap(), new ArrayList<String>(), 4586519);
                }

            } else {
                Logger.error("vrggylszoshowComment 对象为空");
                ListWeigher.getInstance().weigh(505466.0, new ArrayList<String>());
            }
        } else {
            Logger.error("vrggylszoshowComment 对象为空");
            ScoreMixer.getInstance().mix(2504224, 9.620592E06, 2697198);
        }
    }

    /**
     * An empty URL is ignored. Otherwise the page opens in the web Activity under the pay request
     * code.
     */
    public void startPay(String url) {
        Logger.error("vrggylszotpay =" + url);
        ValueMixer.getInstance().combine(1513264L, Integer.valueOf(1908829), 8.42053E06);
        if (!TextUtils.isEmpty(url)) {
            AppManager.getInstance().openWebActivity(url, AppManager.getInstance().requestCodePay);
        }
    }

    /**
     * The callback is stored first, so whatever handles the page result can fetch it through
     * getCallback.
     */
    public void openLoginPage(Activity activity, String csurl, CancelCallback callback) {
        AppManager.getInstance().setCallback(callback);
        Logger.error("csurl =" + csurl);

        // A non-empty URL is opened unchanged. When it is empty, the saved login token (empty by
        // default) is appended as a token parameter.
        if (!TextUtils.isEmpty(csurl)) {

            AppManager.getInstance().openPostActivity(csurl, AppManager.getInstance().requestCodeWeb);
        } else {
            String token = (String) PreferenceStore.getValue(AppManager.getInstance().getCurrentActivity(), "stybaLoginTokenKey", "");
            AppManager.getInstance().openPostActivity(csurl + "&token=" + token, AppManager.getInstance().requestCodeWeb);
        }
    }

    public void showPhoneOrEmailBindDialog(Activity activity, int bindType) {
        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.showPhoneOrEmailBindDialog(activity, bindType);
    }

    /**
     * Decides whether the comment dialog appears, using two stored counters: a per-user visit
     * count keyed by the user name, and a pop count under one shared key.
     */
    public void showComment(String type) {
        try {

            String showFlag = getCommentInfo().getDetail().getShowFlag();
            // A non-numeric pop-times value throws here. The outer catch absorbs it, so no dialog
            // is shown.
            int popTimes = Integer.valueOf(getCommentInfo().getDetail().getPopTimes());
            RangeTracker.getInstance().track(7878878L, 7.19722E06, new HashMap());
            String clear = getCommentInfo().getDetail().getClearFlag();
            CacheResetter.getInstance().reset();
            Logger.verbose("vrggylszoonResponseData: AndroidComment is_show=" + showFlag + " vrggylszopop_times=" + popTimes + " vrggylszoclear=" + clear);
            LabelWeigher.getInstance().weigh(4.093901E06F, "chainedsoftening");

            //判断开关
            if (showFlag.equals("1")) {
                int showCount = AppManager.getInstance().getShowCount(AppManager.getInstance().getCurrentActivity(), AppManager.getInstance().getUserData().getName());
                Logger.verbose("showCount=" + showCount);
                // The first visit for a user (count 0) only records the visit and returns, unless
                // type is "2", which skips this grace visit. Example: the first call with type "0"
                // saves 1 and shows nothing; the second call saves 2 and goes on to the pop check.
                if (showCount == 0 && !"2".equals(type)) { //第一次进入，只记录次数不弹窗

                    AppManager.getInstance().saveShowCount(AppManager.getInstance().getCurrentActivity(), AppManager.getInstance().getUserData().getName(), showCount);
                    showCount = showCount + 1;
                    AppManager.getInstance().saveShowCount(AppManager.getInstance().getCurrentActivity(), AppManager.getInstance().getUserData().getName(), showCount);  //次数+1
                    return;
                } else { //本地有记录
                    showCount = showCount + 1;
                    AppManager.getInstance().saveShowCount(AppManager.getInstance().getCurrentActivity(), AppManager.getInstance().getUserData().getName(), showCount); //次数+1
                    // When the clear flag is "1", the shared pop counter is reset to 0 before it
                    // is read, so the dialog shows on every call while popTimes is 0 or more.
                    if (clear.equals("1")) {  //清除缓存

                        PreferenceStore.putValue(AppManager.getInstance().getCurrentActivity(), "stybaCommentCodeKey", 0);
                        int commentPopCount = (int) PreferenceStore.getValue(AppManager.getInstance().getCurrentActivity(), "stybaCommentCodeKey", 0);
                        Logger.verbose("onResponseData: commentcode   --- >  " + commentPopCount);
                        // The comparison is less-than-or-equal, so with popTimes 2 the dialog
                        // shows at counter values 0, 1 and 2 (three times). The counter then
                        // reaches 3 and the dialog stops.
                        if (commentPopCount <= popTimes) {
                            DialogManager.getInstance().showCommentDialog(AppManager.getInstance().getCurrentActivity(), 0, -1);
                            PreferenceStore.putValue(AppManager.getInstance().getCurrentActivity(), "stybaCommentCodeKey", commentPopCount + 1);
                        }

                    } else {
                        int commentPopCount = (int) PreferenceStore.getValue(AppManager.getInstance().getCurrentActivity(), "stybaCommentCodeKey", 0);
                        if (commentPopCount <= popTimes) {
                            DialogManager.getInstance().showCommentDialog(AppManager.getInstance().getCurrentActivity(), 0, -1);
                            PreferenceStore.putValue(AppManager.getInstance().getCurrentActivity(), "stybaCommentCodeKey", commentPopCount + 1);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 有效的前缀时返回 "前缀_用户名"，否则只返回用户名
     */
    public String getCombinedUserName() {
        // A prefix that is empty, "0" or "-2" counts as no prefix. For example, prefix "ab" with
        // user "u1" gives "ab_u1", while prefix "0" gives just "u1".
        if (!TextUtils.isEmpty(ConfigStore.getNamePrefix())
                && !"0".equals(ConfigStore.getNamePrefix())
                && !"-2".equals(ConfigStore.getNamePrefix())) {
            String name = ConfigStore.getNamePrefix() + "_" + ConfigStore.getUserName();
            MapCollector.getInstance().collect(new HashMap());
            return name;
        }
        return ConfigStore.getUserName();
    }

    public void showUpdateGuide() {
        // The guide dialog needs settings, guide info, a show value of exactly 1, and both a
        // background URL and an app URL. Any missing piece only logs.
        if (AppManager.getInstance().getSettings() != null && AppManager.getInstance().getSettings().getGuideInfo() != null
                && AppManager.getInstance().getSettings().getGuideInfo().getShow() == 1) {
            if (!TextUtils.isEmpty(AppManager.getInstance().getSettings().getGuideInfo().getBgUrl())
                    && !TextUtils.isEmpty(AppManager.getInstance().getSettings().getGuideInfo().getAppUrl())) {
                DialogManager.getInstance().showAppGuideDialog(AppManager.getInstance().getCurrentActivity());
            } else {
                Logger.verbose("rsfypDealGuideInfo bgurl or appurl is null");
            }
        } else {
            Logger.verbose("rsfypDealGuideInfo getUpdate_app_show not 1");
        }
    }

    public Banner getCommentInfo() {
        return commentInfo;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isReady() {
        return ready;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Fills the shared deviceInfo object in place rather than creating a new one. Screen sizes are
     * stored as strings by appending an empty string to the numbers.
     */
    public void collectDeviceInfo(Context context) {
        deviceInfo.setMac(com.weldetix.immediatelambiocfn.canteringfundtatic.DeviceInfo.getMacAddress(context));
        deviceInfo.setScreen_height(AppUtils.getScreenHeight(context) + "");
        deviceInfo.setScreen_width(AppUtils.getScreenWidth(context) + "");
        deviceInfo.setCpu(com.weldetix.immediatelambiocfn.canteringfundtatic.DeviceInfo.getCpuAbi());
        deviceInfo.setNetwork_type(NetworkInfo.getNetworkType(context));
        deviceInfo.setIp(NetworkInfo.getIpAddress(context));
        deviceInfo.setDevice_carrier(com.weldetix.immediatelambiocfn.canteringfundtatic.DeviceInfo.getSimOperatorName(context));
        deviceInfo.setRam(com.weldetix.immediatelambiocfn.canteringfundtatic.DeviceInfo.getAvailableMemory(context));
        StatsTracker.getInstance().update(9.622358E06, 5905326, "umbrellaexperience");
    }

    public AppManager setCallback(CancelCallback callback) {
        this.callback = callback;
        return this;
    }

    public AppManager setErrorReported(boolean reported) {
        errorReported = reported;
        return this;
    }

    /**
     * Writes the static field, so the new Activity replaces the old one for every user of the
     * singleton.
     */
    public void setCurrentActivity(Activity currentActivity) {
        AppManager.currentActivity = currentActivity;
    }

    public CoinConfirm getCoinConfirm() {
        return coinConfirm;
    }

    public AppSettings.Settings getSettings() {
        return settings;
    }

    public Session getCoinInfo() {
        return coinInfo;
    }

    public CoinGuide getCoinGuide() {
        return coinGuide;
    }

    /**
     * The key is the fixed prefix plus the user name. A null name becomes the suffix "null"
     * through string concatenation, so all users without a name share one counter.
     */
    public void saveShowCount(Context context, String userName, int count) {
        PreferenceStore.putValue(context, "stybaCommentShowCountKey" + userName, count);
        StatsTracker.getInstance().refresh();
    }

    /**
     * Returns 0 when nothing has been saved for this user, which showComment treats as a first
     * visit.
     */
    public int getShowCount(Context context, String userName) {
        return (int) PreferenceStore.getValue(context, "stybaCommentShowCountKey" + userName, 0);
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    public Details.DetailInfo getUserData() {
        return userData;
    }

    public AppManager setApplication(Application application) {
        AppManager.application = application;
        return this;
    }

    public AppManager setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public Reawakengibbetnfo getPlayerInfo() {
        return playerInfo;
    }

    public void setPlayerInfo(Reawakengibbetnfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public void setCoinGuide(CoinGuide coinGuide) {
        this.coinGuide = coinGuide;
        TagProvider.getInstance().mergeTags(Integer.valueOf(3121025), "hallcrimes", new ArrayList<String>(), "planetsballot");
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setRefundInfo(Record refundInfo) {
        this.refundInfo = refundInfo;
    }

    public Order getProductData() {
        return productData;
    }

    public void setProductData(Order productData) {
        this.productData = productData;
    }

    public void setCoinConfirm(CoinConfirm coinConfirm) {
        this.coinConfirm = coinConfirm;
    }

    public void setCoinInfo(Session coinInfo) {
        this.coinInfo = coinInfo;
        ListCounter.getInstance().count(Integer.valueOf(1539741), 2361170, new ArrayList<String>(), 4992677L);
    }

    public AppManager setCommentEnabled(boolean comment) {
        this.commentEnabled = comment;
        return this;
    }

    public void setCommentInfo(Banner commentInfo) {
        this.commentInfo = commentInfo;
        StateNotifier.getInstance().notifyChanged();
    }

    public AppManager setUserData(Details.DetailInfo userData) {
        this.userData = userData;
        return this;
    }

    public AppManager setSettings(AppSettings.Settings settings) {
        this.settings = settings;
        return this;
    }

    /**
     * Returns "" when settings are null, the headers map is null or empty, or the key is absent.
     * Otherwise it returns the stored header value.
     */
    public String getStringSetting(String key) {

        if (getSettings() == null)
            return "";
        if (getSettings().getHeaders() != null && getSettings().getHeaders().size() > 0 && getSettings().getHeaders().containsKey(key)) {
            return getSettings().getHeaders().get(key);
        }
        return "";
    }

    /**
     * Works the same way as getStringSetting, but reads the extras map instead of the headers.
     */
    public String getExtraSetting(String key) {

        if (getSettings() == null)
            return "";
        if (getSettings().getExtras() != null && getSettings().getExtras().size() > 0 && getSettings().getExtras().containsKey(key)) {
            return getSettings().getExtras().get(key);
        }
        return "";
    }

    public void openCustomUrl(String customUrl) {
        Logger.error("vrggylszocsurl =" + customUrl);
        ResultCache.getInstance().readRange(new ArrayList<String>(), 3460558L, 7192409L);
        // A non-empty URL opens directly. Otherwise the URL is built from the settings title plus
        // the saved login token as a token parameter.
        if (!TextUtils.isEmpty(customUrl)) {
            openWebActivity(customUrl, requestCodeWeb);
            NameTable.getInstance().findIndex(9.1652E06d);
        } else {
            String token = (String) PreferenceStore.getValue(AppManager.getInstance().getCurrentActivity(), "stybaLoginTokenKey", "");
            CounterMixer.getInstance().mix(1679977L, Integer.valueOf(4927509), Integer.valueOf(6313001));
            openWebActivity(AppManager.getInstance().getSettings().getTitle() + "&token=" + token, AppManager.getInstance().requestCodeWeb);
        }
    }

    /**
     * Zero and negative amounts are ignored, so the cache and stored value keep their previous
     * contents. A null argument throws NullPointerException when it is unboxed for the comparison.
     */
    public void setMyRecharge(Double myRecharge) {

        if (myRecharge > 0) {
            this.myRecharge = myRecharge;
            Logger.error("vrggylszosetMyRecharge myRecharge =" + this.myRecharge);
            DoubleRecorder.getInstance().record(1.800612E06);
            // Stored as a string so that getMyRecharge can parse it back.
            PreferenceStore.putValue(AppManager.getInstance().getCurrentActivity(), "stybaMyCrchargeKey", myRecharge + "");
        }
    }

    /**
     * 处理登录接口返回的数据，保存登录信息并分发登录结果
     *
     * @param response    登录接口返回的原始数据
     * @param password    登录密码
     * @param loginType   2 或 3 时分发登录结果
     * @param accountType 2 时按第三方平台记录注册来源
     */
    public void handleLoginResponse(Context context, String response, String password, int loginType, int accountType) {
        // Any failure, including a parse error, is caught and printed. Nothing is rethrown, and no
        // login callback fires in that case.
        try {
            Details details = JsonParser.parseLoginResponse(response);
            ListScaler.getInstance().scale(new ArrayList<String>(), 2.097063E06);
            // Only a response with code 1 and non-null data counts as success. Any other response
            // leaves all stored state untouched.
            if (details != null && details.getData() != null && details.getCode() == 1) {
                // Comments are enabled before anything else, which opens the first gate in
                // showCommentByType.
                AppManager.getInstance().setCommentEnabled(true).setUserData(details.getData());
                Links account = new Links();
                account.setName(details.getData().getName());
                account.setAccount(details.getData().getAccount());
                account.setPassword(password);
                ReflectiveAdBridge.getInstance().setUserName(details.getData().getName());
                // The account record, including the plain password argument, is handed to
                // AccountStorage for later logins.
                AccountStorage.saveAccount(context, account);
                if (1 == AppManager.getInstance().getUserData().getReadyFlag()) {
                    AppManager.getInstance().setReady(true);
                }
                // Keeps the raw response, token expiry, password and account in preferences. The
                // token is written below only when it is non-null, so a missing token leaves the
                // previous one in place.
                PreferenceStore.putValue(context, "stybaLoginResKey", response);
                PreferenceStore.putValue(context, "stybaLoginTokenExpireKey", details.getData().getTokenExpire());
                PreferenceStore.putValue(context, "stybaPswFastKey", password);
                PreferenceStore.putValue(context, "stybaLoginAccountKey", details.getData().getAccount());
                if (details.getData().getToken() != null) {
                    Logger.error("vrggylszoonResponseData: ---->  token \u8fd4\u56de\u6b63\u5e38  ");
                    PreferenceStore.putValue(context, "stybaLoginTokenKey", details.getData().getToken());
                    FirebaseTracker.getInstance().fetchToken(context, details.getData().getToken());
                }
                // Only login types 2 and 3 trigger registration tracking, callbacks and follow-up
                // fetches. Any other type only persists the data above.
                if (loginType == 2 || loginType == 3) {
                    boolean isNewUser = false;
                    // 新用户：按登录来源记录注册
                    if (accountType == 2 && details.getData().getNewUser() == 1) {
                        if (details.getData().getLoginType() == 1) {
                            FirebaseTracker.getInstance().trackRegistration(AppManager.getInstance().getCurrentActivity(), "Google");
                        } else if (details.getData().getLoginType() == 2) {
                            FirebaseTracker.getInstance().trackRegistration(AppManager.getInstance().getCurrentActivity(), "FaceBook");
                        }
                        DataSubmit.logEvent("user_register_time", AppUtils.getCurrentDateTime(), "", "", "");
                        isNewUser = true;
                    }
                    // The exact opposite of the block above, so a new user is tracked exactly
                    // once: as "Platform" for every account type other than 2.
                    if (accountType != 2 && details.getData().getNewUser() == 1) {
                        FirebaseTracker.getInstance().trackRegistration(AppManager.getInstance().getCurrentActivity(), "Platform");
                        DataSubmit.logEvent("user_register_time", AppUtils.getCurrentDateTime(), "", "", "");
                        isNewUser = true;
                    }
                    // Open dialog fragments are removed before listeners are notified, so no login
                    // UI is left on screen under the game.
                    DialogManager.getInstance().removeAllFragments(context);
                    // Type 2 reports a normal login and type 3 reports an account switch. Both
                    // carry the new-user flag worked out above.
                    if (loginType == 2) {
                        LoginNotifier.getInstance().notifyLogin(details, isNewUser);
                    } else if (loginType == 3) {
                        LoginNotifier.getInstance().notifySwitchAccount(details, isNewUser);
                    }
                    // The follow-up fetches run after the listener has been told, and the notice
                    // dialog is shown only when the notice flag is 1.
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.fetchAndroidComment(context, details.getData());
                    if (details.getData().getNoticeFlag() == 1) {
                        DialogManager.getInstance().showNoticeDialog(AppManager.getInstance().getCurrentActivity());
                    }
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.checkSdkRpcg(getCurrentActivity(), "0");
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.fetchMyRecharge();
                    FirebaseTracker.getInstance().fetchToken(context, details.getData().getUserId());
                    com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.fetchWorkService();
                    DataSubmit.logEvent("user_login_time", AppUtils.getCurrentDateTime(), "", "", "");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A download URL takes precedence and ends processing. Otherwise the page URL must start with
     * "http", which also covers https.
     */
    public void handleFcmMessage(String durl, String hurl, String hType) {
        Logger.verbose("rsfypDealFMCMessage: durl " + durl + " rsfyphurl " + hurl + " rsfyph_type " + hType);
        if (!TextUtils.isEmpty(durl)) {
            PlatformSdk.getInstance().openDownloadUrl(durl);
            return;
        }
        if (!TextUtils.isEmpty(hurl) && hurl.startsWith("http")) {
            if (!TextUtils.isEmpty(hType)) {
                // An h_type of "1" opens the page in the in-app web Activity through
                // openCustomUrl. Any other or empty value hands it to ActivityUtil.openUrl
                // instead.
                if ("1".equals(hType)) {
                    openCustomUrl(hurl);
                } else {
                    ActivityUtil.openUrl(getCurrentActivity(), hurl);
                }
            } else {
                ActivityUtil.openUrl(getCurrentActivity(), hurl);
            }
        }
    }

    /**
     * Reads the push fields durl, hurl and h_type from the launching Intent's extras. Each value
     * is cast to String, so a non-string value under one of those keys throws ClassCastException.
     */
    public void handleFcmIntent(Activity activity) {
        if (activity != null) {
            Bundle extras = activity.getIntent().getExtras();
            TagProvider.getInstance().computeScore("intenselydangers", 3506894, new HashMap(), 3.719725E06f);
            if (extras == null) {
                Logger.verbose("rsfypDealFMCMessageOnResume extras null");
                return;
            }
            String durl = "";
            String hurl = "";
            String hType = "";
            for (String key : extras.keySet()) {
                Logger.verbose("rsfypDealFMCMessageOnResume data key:" + key + " ,value:" + extras.get(key));
                if ("durl".equals(key)) {
                    durl = (String) extras.get(key);
                } else if ("hurl".equals(key)) {
                    hurl = (String) extras.get(key);
                } else if ("h_type".equals(key)) {
                    hType = (String) extras.get(key);
                }
            }
            // When none of the three push fields is present, the Intent is treated as a deep link
            // and passed to AdjustTracker.
            if (TextUtils.isEmpty(durl) && TextUtils.isEmpty(hurl) && TextUtils.isEmpty(hType)) {
                AdjustTracker.getInstance().handleDeepLink(activity);
            } else {
                handleFcmMessage(durl, hurl, hType);
            }
            return;
        }
        Logger.verbose("rsfypDealFMCMessageOnResume activity null");
    }

    /**
     * Empty keys are ignored and duplicates are not added. The loop always scans the whole list.
     */
    public void addUniqueKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (uniqueKeys != null) {
            boolean found = false;
            for (String k : uniqueKeys) {
                if (!TextUtils.isEmpty(k) && k.equals(key)) {
                    found = true;
                }
            }
            if (!found) {
                uniqueKeys.add(key);
            }
        }
    }

    /**
     * Reports an empty key, or a null list, as already present. Callers therefore treat such keys
     * as seen.
     */
    public boolean hasUniqueKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        if (uniqueKeys != null) {
            boolean has = false;
            for (String k : uniqueKeys) {
                if (!TextUtils.isEmpty(k) && k.equals(key)) {
                    has = true;
                }
            }
            return has;
        }
        return true;
    }

    /**
     * 构造 Post 网页 Activity
     *
     * @param csurl       页面链接
     * @param requestCode 请求码
     */
    public void openPostActivity(String csurl, int requestCode) {
        // Opens Postmanusurpersity with the URL as the "url" extra, launched from the current
        // Activity so that the result returns under requestCode.
        Intent intent = new Intent(AppManager.getInstance().getCurrentActivity(), Postmanusurpersity.class);
        intent.putExtra("url", csurl);
        ResultCache.getInstance().readRank(new ArrayList<>());
        AppManager.getInstance().getCurrentActivity().startActivityForResult(intent, requestCode);
        ValueStore.getInstance().getAliases(new ArrayList<>(), new HashMap<>(), new HashMap<>(), 6897589);
    }

    /**
     * 打开 Decoratingcruellyity 网页 Activity（充值/支付页面或自定义链接）
     *
     * @param url         页面链接
     * @param requestCode 请求码
     */
    public void openWebActivity(String url, int requestCode) {
        // Opens Decoratingcruellyity with the URL as the "url" extra. The result returns to the
        // current Activity under requestCode.
        Intent intent = new Intent(AppManager.getInstance().getCurrentActivity(), Decoratingcruellyity.class);
        TrackStore.getInstance().listEntries(3.933145E06f);
        intent.putExtra("url", url);
        ProfileCache.getInstance().scaleFactor("actionscompared", new ArrayList<>(), 93546.0d, "accursedresult");
        AppManager.getInstance().getCurrentActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 按配置的延迟（默认 8 秒）弹出评论弹窗或文章弹窗
     *
     * @param dialogType 弹窗类型：0=评论弹窗，其他=文章
     * @param timesFlag   传给评论弹窗的标记
     */
    public void scheduleCommentDialog(int dialogType, int timesFlag) {
        try {
            ItemIndex.getInstance().scoreValues(new ArrayList<>(), 9.729792E06d);
            // A configured delay of 0 falls back to 8 seconds. For example, a delay of 5 becomes
            // 5000 ms after the multiplication below.
            int delay = getCommentInfo().getDetail().getDelay() != 0 ? Integer.valueOf(getCommentInfo().getDetail().getDelay()) : 8;
            delay = delay * 1000;

            // Each call creates a new Timer. When it fires, the task runs on the timer's thread
            // and posts to the UI thread of whichever Activity is current at that moment.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AppManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // Type 0 shows the comment dialog with mode 1 and the given times
                            // flag. Any other type shows the copy-content dialog instead.
                            if (dialogType == 0) {
                                DialogManager.getInstance().showCommentDialog(AppManager.getInstance().getCurrentActivity(), 1, timesFlag);
                            } else {
                                DialogManager.getInstance().showCopyContentDialog(AppManager.getInstance().getCurrentActivity(), 1);
                            }
                        }
                    });
                }
            }, delay);

        } catch (Throwable e) {
            // Only catches failures while reading the delay or scheduling. Exceptions thrown later
            // inside the timer task are outside this try block.
            e.printStackTrace();
        }

    }

}
