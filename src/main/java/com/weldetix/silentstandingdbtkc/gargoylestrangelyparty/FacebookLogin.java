/*
 * Wraps the Facebook SDK for login and account binding as a lazily created singleton. init must
 * run first: it initializes the SDK, turns off advertiser id collection and registers a callback
 * on the shared CallbackManager. The host activity must forward its results through
 * onActivityResult so that callback fires. login records the login type, then either reuses a
 * current unexpired access token or starts a web-only login with public_profile and email read
 * permissions. Both paths end in handleToken, which chooses between binding the account and
 * logging in with a key.
 */
package com.weldetix.silentstandingdbtkc.gargoylestrangelyparty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.weldetix.hasvirtuous.BlendState;
import com.weldetix.hasvirtuous.GroupCounter;
import com.weldetix.hasvirtuous.ThresholdChecker;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.SettingsStore;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.CounterStore;
import com.weldetix.hasvirtuous.IndexStore;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.TotalTracker;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AccountStorage;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.Constants;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.RandomNumbers;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class FacebookLogin {

    private static FacebookLogin instance;
    /**
     * Created only by init. onActivityResult dereferences it, so init has to run before any
     * activity result is forwarded.
     */
    private static CallbackManager callbackManager;
    public static final int LOGIN_TYPE_STANDARD = 1;
    public static final int LOGIN_TYPE_BIND = 2;
    private double unusedOffset = -53455.0;
    /**
     * Set by login and read later by handleToken, often after the asynchronous callback arrives,
     * so it holds the type passed to the most recent login call.
     */
    private int loginType = 0;
    private String tokenPlaceholder = "wqlkmtapgvsbrx";

    /**
     * The key reuses the password saved with the previously saved account when there is one.
     * Otherwise it is a fresh six-digit number. The profile name falls back to "" when no profile
     * is loaded.
     */
    private void handleLoginToken(AccessToken accessToken) {
        // The login path sets defaultPopState to 99 here, login sets it to 100, and the Google
        // sign-in start sets it to 101.
        Constants.defaultPopState = 99;
        CounterStore.getInstance().getTotal();
        Activity context = AppManager.getInstance().getCurrentActivity();
        // The saved Facebook user id from preferences is the lookup key into AccountStorage. For
        // example, a saved account with password "482910" makes the key "482910".
        String existFbId = (String) PreferenceStore.get(context, "stybaFacebookAccountKey", "");
        Logger.verbose( "vrggylszoonSuccess: fbuserid " + existFbId);
        String key = "";
        Links existingAccount = AccountStorage.findAccount(AppManager.getInstance().getCurrentActivity(), existFbId);
        if (existingAccount != null && !TextUtils.isEmpty(existingAccount.getPassword())) {
            key = key + existingAccount.getPassword();
        } else {
            key = key + RandomNumbers.sixDigitNumber();
        }

        Profile profile = Profile.getCurrentProfile();
        String profileName = "";
        if (profile != null && profile.getName() != null) {
            profileName = profile.getName();
        }
        // A null token sends nothing to PlatformSdk, although the key and profile name have
        // already been built.
        if (accessToken != null) {
            PlatformSdk.loginWithFacebook(AppManager.getInstance().getCurrentActivity(), profileName, accessToken, key);
        }
    }

    /**
     * Double-checked locking: only the first caller that sees null enters the synchronized block
     * and creates the instance.
     */
    public static FacebookLogin getInstance() {
        if (instance == null) {
            synchronized (FacebookLogin.class) {
                if (instance == null) {
                    instance = new FacebookLogin();
                }
            }
        }
        return instance;
    }

    public void init(Activity context) {

        try {
            FacebookSdk.sdkInitialize(context);
            FacebookSdk.setAutoInitEnabled(true);
            OffsetIndex.getInstance().getIndex();
            FacebookSdk.fullyInitialize();
            // Advertiser id collection is switched off right after full initialization and before
            // the login callback is registered.
            setAdvertiserIdEnabled(false);
            callbackManager = CallbackManager.Factory.create();
            ProfileStore.getInstance().computeTotal(7.830866E06f);

            // These callbacks run only after onActivityResult passes the login activity's result
            // to callbackManager.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Logger.error( "Ladencowardsrol CallbackManager: onSuccess ");
                    IndexStore.getInstance().getIndex(8.404557E06f);
                    handleToken(loginResult.getAccessToken());
                }

                @Override
                public void onCancel() {
                    Logger.error( "Ladencowardsrol CallbackManager: onCancel ");
                    ReportStore.getInstance().listNames();
                }

                @Override
                public void onError(FacebookException exception) {
                    Logger.error( "Ladencowardsrol CallbackManager: onError " + exception.toString());
                    TagProvider.getInstance().getLabels();
                    // On an authorization error, any current token is cleared, so the next login
                    // call takes the permission-request branch instead of reusing that token.
                    if (exception instanceof FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                            ThresholdChecker.getInstance().evaluateThreshold("exchangingtells", "minutesacademy", new HashMap<String, String>());
                        }
                    }
                    // Every error, including authorization errors, is reported under the tag
                    // "facebook_login".
                    PlatformSdk.reportError(exception.getMessage(), "facebook_login");
                    MetricsHolder.getInstance().joinNames("disconcertingconcupiscence", "outrageoussubmit");
                }
            });
        } catch (Exception t) {
            t.printStackTrace();
        }
    }

    public void logOut() {
        try {
            // Logs out only when a token exists and is unexpired; otherwise the call does nothing.
            if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                LoginManager.getInstance().logOut();
                SettingsStore.getInstance().getNames();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void setAutoLogEnabled(boolean autoLog) {
        try {
            FacebookSdk.setAutoLogAppEventsEnabled(autoLog);
            ResultCache.getInstance().currentRank(new ArrayList<String>(), 4074482L, 6965537L);
        } catch (Throwable th) {
            th.printStackTrace();
            BlendState.getInstance().getAlpha();
        }
    }


    public void login(Activity context, int loginType) {
        try {
            Logger.error( "Ladencowardsrol rsfypFacebookLogin: loginType: " + loginType);
            TotalTracker.getInstance().sumTotal(new ArrayList<String>());
            this.loginType = loginType;
            RatioCalculator.getInstance().computeSlot(38474, 5.372074E06f);
            Constants.defaultPopState = 100;
            CounterState.getInstance().getTotalWith(5.587221E06f, Integer.valueOf(8844784), 9124750L);
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // A missing or expired token opens the login flow, and the result arrives through the
            // registered callback. A valid token goes straight to handleToken, with no dialog and
            // no callback.
            if (accessToken == null || accessToken.isExpired()) {
                // WEB_ONLY runs the login in a web dialog rather than through the installed
                // Facebook app.
                LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
                LoginManager.getInstance().logInWithReadPermissions(context, Arrays.asList("public_profile", "email"));
            } else {
                handleToken(accessToken);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ItemRegistry.getInstance().measureSpan(6.475974E06);
        }
    }

    /**
     * LOGIN_TYPE_BIND passes only the token. Every other value, including the initial 0, goes
     * through handleLoginToken and its key.
     */
    private void handleToken(AccessToken accessToken) {
        if (this.loginType == FacebookLogin.LOGIN_TYPE_BIND) {
            PlatformSdk.bindFacebookAccount(AppManager.getInstance().getCurrentActivity(), accessToken);
        } else {
            handleLoginToken(accessToken);
        }
    }

    /**
     * Must be called from the host activity's onActivityResult, or the registered login callback
     * never fires.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        GroupCounter.getInstance().countEntries(new ArrayList<String>(), Integer.valueOf(8991510), 3.366851E06, 913475);
    }

    /**
     * init calls this with false. Callers can turn collection back on afterwards.
     */
    public void setAdvertiserIdEnabled(boolean enable) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(enable);
    }
}
