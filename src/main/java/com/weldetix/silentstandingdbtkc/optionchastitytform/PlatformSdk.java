/*
 * Implements the game-facing Propergirllib contract as a lazily created singleton that mostly
 * routes each call elsewhere. ksvovtInit must run first. It stores the game's callback, the
 * Application and the Activity in the shared managers, and it reads the server and tracking
 * settings that later calls rely on. Login, pay and ad calls go through the platform server class,
 * whose answers reach the game through the stored callbacks. The lifecycle methods keep the
 * current Activity, the ad plug-in and billing in step with the game's Activity.
 */
package com.weldetix.silentstandingdbtkc.optionchastitytform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.core.http.JsonParser;
import com.sdk.core.http.ServerManager;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ActivityUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ManifestMetaData;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.preoccupationsshakinggasbw.Amiofficiouslyack;
import com.weldetix.preoccupationsshakinggasbw.Connectingleviedack;
import com.weldetix.preoccupationsshakinggasbw.Departmentmercifulack;
import com.weldetix.preoccupationsshakinggasbw.Frissonbroomnfo;
import com.weldetix.preoccupationsshakinggasbw.Propergirllib;
import com.weldetix.preoccupationsshakinggasbw.Reawakengibbetnfo;
import com.weldetix.preoccupationsshakinggasbw.Stackoverbearingata;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CacheManager;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Details;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Prefs;
import com.weldetix.silentstandingdbtkc.bluntlycrueltylugin.ReflectiveAdBridge;
import com.weldetix.silentstandingdbtkc.bluntlycrueltylugin.Sumptuouslyterribleept;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.AdjustTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FacebookLogin;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FirebaseTracker;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.GoogleLogin;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.NotificationPermissionManager;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.DialogManager;
import com.weldetix.silentstandingdbtkc.saidflatteredlling.BillingManager;
import com.weldetix.silentstandingdbtkc.saidflatteredlling.InAppPayManager;

import java.util.Map;

/**
 * The concrete Propergirllib: each job is handed on to the part of the SDK that does it, mostly
 * kidneyanddimpl.PlatformSdk (the platform server), DialogManager and the trackers.
 */
public class PlatformSdk extends Propergirllib {
    private static PlatformSdk instance;

    public static PlatformSdk getSdkInstance() {
        if (instance == null) {
            synchronized (PlatformSdk.class) {
                if (instance == null) {
                    instance = new PlatformSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Both accessors return the same instance.
     */
    public static PlatformSdk getInstance() {
        return getSdkInstance();
    }

    /**
     * Opens the download address of a push message in the browser.
     */
    public void openDownloadUrl(String url) {
        // Uses whatever Activity AppManager last recorded, which onResume and several ksvovt calls
        // keep updated.
        ActivityUtil.openUrl(AppManager.getInstance().getCurrentActivity(), url);
    }

    /**
     * The settings come from the manifest meta-data: the server's base URL ("sdk_server_url") and
     * the game's ids, Adjust and Google settings (ConfigStore; a missing one reads "0"); the
     * production type is read by ProductTypeConfig itself.
     */
    @Override
    public void ksvovtInit(Activity activity, Connectingleviedack ack) {
        // Stored before the try, so the catch below can report failure through SdkManager's
        // callback. A successful init is answered later, by the activation report.
        SdkManager.getInstance().setSdkCallback(ack);
        try {
            // The Application is set again here even if Insidedispleasureion already did so. An
            // app that does not use that Application class still gets one.
            AppManager.getInstance().setApplication(activity.getApplication());
            AppManager.getInstance().setCurrentActivity(activity);
            Prefs.setBaseUrl(ManifestMetaData.getStringMetaData(activity, "sdk_server_url"));
            ConfigStore.setPlatformId(ManifestMetaData.getStringMetaData(activity, "sdk_platform_id"));
            ConfigStore.setPid(ManifestMetaData.getStringMetaData(activity, "sdk_pid"));
            ConfigStore.setGameId(ManifestMetaData.getStringMetaData(activity, "sdk_game_id"));
            ConfigStore.setAdjustAppToken(ManifestMetaData.getStringMetaData(activity, "sdk_adjust_app_token"));
            ConfigStore.setAdjustEnvironment(ManifestMetaData.getStringMetaData(activity, "sdk_adjust_environment"));
            ConfigStore.setAdjustInstallToken(ManifestMetaData.getStringMetaData(activity, "sdk_adjust_install_token"));
            ConfigStore.setGoogleClientId(ManifestMetaData.getStringMetaData(activity, "sdk_google_client_id"));
            ConfigStore.setNamePrefix(ManifestMetaData.getStringMetaData(activity, "sdk_name_prefix"));
            ServerManager.getInstance().init();
            AppManager.getInstance().collectDeviceInfo(activity);
            AdjustTracker.getInstance().init(activity.getApplication());
            FirebaseTracker.getInstance().initFirebase(activity);
            FacebookLogin.getInstance().init(activity);
            GoogleLogin.getInstance().reportInstall(activity);
            InAppPayManager.getInstance().init(activity);
            NotificationPermissionManager.getInstance().checkPermissions(activity);
            // Runs last. A throw anywhere above skips it and every later step, leaving the steps
            // before the throw done while the game gets onksvovtInitResult(false).
            com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.initPlatform(activity);
        } catch (Throwable e) {
            // Catches Throwable, so Errors as well as exceptions turn into a false init result
            // instead of a crash.
            Logger.error("rsfypInit " + e);
            ack.onksvovtInitResult(false);
        }
    }

    /**
     * Logs in again with the saved token (refreshToken falls back to the saved account and
     * password, then to the device's guest account); without one, logs in as the device's guest.
     */
    @Override
    public void ksvovtLogin(Activity activity) {
        AppManager.getInstance().setCurrentActivity(activity);
        // A missing token, or a saved answer that yields no Details data, leads to the guest login
        // in the else branch.
        String token = (String) PreferenceStore.get(activity, "stybaLoginTokenKey", "");
        Details saved = JsonParser.parseLoginResponse((String) PreferenceStore.get(activity, "stybaLoginResKey", ""));
        if (!TextUtils.isEmpty(token) && saved != null && saved.getData() != null) {
            // handleLoginResponse stores this last argument as the saved password again
            String password = (String) PreferenceStore.get(activity, "stybaPswFastKey", "");
            com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.refreshToken(activity, token, saved.getData().getUserId(), password);
        } else {
            com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.silentLogin(activity);
        }
    }

    @Override
    public void ksvovtAccountPage(Activity activity) {
        DialogManager.getInstance().showAccountPage(activity);
    }

    @Override
    public void ksvovtBindAccount(Activity activity) {
        DialogManager.getInstance().showAccountBindDialog(activity);
    }

    @Override
    public void ksvovtCheckBindAccount(Activity activity) {
        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.checkBindAccount(activity);
    }

    /**
     * Ends the session on the server and with Google and Facebook; pay asks for a login after this.
     */
    @Override
    public void ksvovtLogout(Activity activity) {
        // The server logout is issued before the Google and Facebook sign-outs, and none of the
        // three results is awaited here.
        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.logout(activity);
        GoogleLogin.getInstance().signOut(activity);
        FacebookLogin.getInstance().logOut();
        // Cleared after the three sign-outs have been issued, whether or not they succeed.
        AppManager.getInstance().setUserData(null);
    }

    @Override
    public void ksvovtExit(Activity activity) {
        DialogManager.getInstance().showExitAppDialog(activity);
    }

    /**
     * Type "2" is the game's own request; the comment settings fetched at login decide whether
     * the dialog shows.
     */
    @Override
    public void ksvovtComment(Activity activity) {
        AppManager.getInstance().showCommentByType("2");
    }

    @Override
    public void ksvovtPay(Activity activity, Stackoverbearingata payData) {
        // payData must be non-null, because this log line dereferences it before anything is sent.
        Logger.verbose(payData.cosumerDataToString());
        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.getDirectCharge(activity, payData);
    }

    /**
     * An ad is an order for the site's product; the server's answer names the ad to open.
     */
    @Override
    public void ksvovtShowAd(Activity activity, String siteId) {
        // siteId goes into the product id field, so the server orders the ad placement the way it
        // orders a product.
        Stackoverbearingata adData = new Stackoverbearingata();
        adData.setProduct_id(siteId);
        Reawakengibbetnfo role = AppManager.getInstance().getPlayerInfo();
        // Without an earlier ksvovtServerLoginReport the role fields stay unset, and the order is
        // still requested.
        if (role != null) {
            adData.setCpsid(role.getSid());
            adData.setRole_id(role.getRole_id());
            adData.setRole_name(role.getRole_name());
            adData.setRole_level(role.getRole_level());
        }
        // Nothing is shown here; the ad opens only once the server has answered the order.
        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.getOrder(activity, adData);
    }

    @Override
    public void ksvovtSetAdCallback(Amiofficiouslyack ack) {
        // Once set, failures from ReflectiveAdBridge.showAd also reach this callback as result 0.
        Sumptuouslyterribleept.getInstance().setAdCallback(ack);
    }

    @Override
    public void ksvovtServerLoginReport(Activity activity, Reawakengibbetnfo serviceInfo) {
        // Kept in AppManager so that ksvovtShowAd can fill in the server id and role fields of
        // later ad orders.
        AppManager.getInstance().setPlayerInfo(serviceInfo);
        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.uploadPlayerInfo(activity, serviceInfo);
    }

    @Override
    public void ksvovtRoleLevelReport(Activity activity, Frissonbroomnfo roleInfo) {
        com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk.uploadRoleInfo(activity, roleInfo);
    }

    /**
     * keyName is an Adjust event token.
     */
    @Override
    public void ksvovtAdjustSubmit(Activity activity, String keyName) {
        AdjustTracker.getInstance().trackEvent(keyName);
    }

    /**
     * keyName is an event name that the server's settings map to an Adjust token.
     */
    @Override
    public void ksvovtAdjustSubimtEventName(Activity activity, String keyName) {
        AdjustTracker.getInstance().submitAdjustEvent(keyName);
    }

    @Override
    public String getAdjustToken(String eventName) {
        // With no settings or no Adjust map the answer is an empty string. A name missing from the
        // map is passed through emptyIfNull.
        if (AppManager.getInstance().getSettings() == null || AppManager.getInstance().getSettings().getAdjustEventMap() == null) {
            return "";
        }
        return AppUtils.emptyIfNull(AppManager.getInstance().getSettings().getAdjustEventMap().get(eventName));
    }

    @Override
    public void ksvovtFirebaseSubmit(Activity activity, String keyName) {
        FirebaseTracker.getInstance().submitMappedEvent(activity, keyName);
    }

    @Override
    public String getFirebaseEventValue(String eventName) {
        // Same lookup as getAdjustToken, made against the Firebase map.
        if (AppManager.getInstance().getSettings() == null || AppManager.getInstance().getSettings().getFirebaseEventMap() == null) {
            return "";
        }
        return AppUtils.emptyIfNull(AppManager.getInstance().getSettings().getFirebaseEventMap().get(eventName));
    }

    @Override
    public void ksvovtSetDeepLinkCallback(Departmentmercifulack ack) {
        DeepLinkHandler.getInstance().setCallback(ack);
    }

    @Override
    public int ksvovtGetIdByName(Context context, String name, String className) {
        // The argument order is swapped: AppUtils.getResourceId takes the class name before the
        // name.
        return AppUtils.getResourceId(context, className, name);
    }

    @Override
    public String ksvovtGetKeyHash(Context context, String packageName) {
        return AppUtils.getSignatureHash(context, packageName);
    }

    /**
     * Product id to the price that the store shows in the user's region.
     */
    @Override
    public Map<String, String> getProductIdByRegionMap() {
        return CacheManager.getInstance().getValues();
    }

    @Override
    public void ksvovtIsOpenLog(boolean open) {
        // A static switch, so it applies to every Logger call in the process.
        Logger.setDebugEnabled(open);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Google sign-in code is checked. Every other request code, including ones
        // unrelated to login, is handed to FacebookLogin.
        if (requestCode == GoogleLogin.RC_SIGN_IN) {
            GoogleLogin.getInstance().handleSignInResult(data);
        } else {
            FacebookLogin.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NotificationPermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adjust follows the activities itself (AdjustTracker.init registers it); IronSource is told
     * through the ad plug-in.
     */
    @Override
    public void onPause(Activity activity) {
        ReflectiveAdBridge.getInstance().onPause(activity);
    }

    /**
     * Pushes and deep links that opened the activity are handled here.
     */
    @Override
    public void onResume(Activity activity) {
        // Updated on every resume, so the current Activity follows the game when it comes back to
        // the foreground or switches Activity.
        AppManager.getInstance().setCurrentActivity(activity);
        ReflectiveAdBridge.getInstance().onResume(activity);
        AppManager.getInstance().handleFcmIntent(activity);
    }

    /**
     * dismissLoadingDialog takes the SDK's loading dialog down.
     */
    @Override
    public void onStop(Activity activity) {
        // Dismissing on stop keeps a loading dialog from outliving the Activity that showed it.
        DialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * Purchases that finished while the game was away are submitted.
     */
    @Override
    public void onRestart(Activity activity) {
        BillingManager.getInstance().queryInAppProducts(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Billing is released with the Activity. ksvovtInit is the method here that calls
        // InAppPayManager.init.
        InAppPayManager.getInstance().release();
    }
}
