/*
 * Wraps Google Sign-In as a lazily created singleton and also reports the install referrer. The
 * constructor builds the sign-in client only when a Google client id is configured, requesting an
 * id token and the email. startSignIn records the mode and launches the sign-in intent with
 * request code RC_SIGN_IN. The host activity passes the returned intent to handleSignInResult,
 * which resolves the account, builds the key and either binds or logs in through PlatformSdk.
 * reportInstall connects to the Install Referrer service, forwards the referrer and its timestamps
 * to AdjustTracker and reports failure codes under "playInstall".
 */
package com.weldetix.silentstandingdbtkc.gargoylestrangelyparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.TrackStore;
import com.weldetix.hasvirtuous.TotalsTracker;
import com.weldetix.hasvirtuous.OffsetIndex;
import com.weldetix.hasvirtuous.RatioCalculator;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.SessionCache;
import com.weldetix.hasvirtuous.LabelIndex;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ConfigStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AccountStorage;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.Constants;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.RandomNumbers;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import java.util.ArrayList;
import java.util.HashMap;

public class GoogleLogin {

    private final String TAG = "Rufflingimpassablerol";
    /**
     * Stays null when the client id is empty or initClient throws. startSignIn then fails inside
     * its try block and only logs, while signOut checks for null.
     */
    private GoogleSignInClient signInClient;
    private float unusedScore = 31293.0f;
    private String unusedLabel = "houqzprmwfdb";
    private static GoogleLogin instance;

    public static GoogleLogin getInstance() {
        if (instance == null) {
            synchronized (GoogleLogin.class) {
                if (instance == null) {
                    instance = new GoogleLogin();
                }
            }
        }
        return instance;
    }

    public static final int RC_SIGN_IN = 9001;
    public static final int MODE_STANDARD = 1;
    public static final int MODE_BIND = 2;
    private int loginType = 0;

    /**
     * Runs on the first getInstance call and builds the client from AppManager's current activity,
     * so that activity must already be set.
     */
    public GoogleLogin() {
        initClient();
    }

    public void initClient() {
        Log.v(TAG, "rsfypInitGoogle");

        try {
            String clientId = ConfigStore.getGoogleClientId();
            ProfileStore.getInstance().describeEntry(Integer.valueOf(1033658), new ArrayList<String>(), 7.173065E06, new ArrayList<String>());

            // An empty client id leaves signInClient null and skips setup.
            if (!TextUtils.isEmpty(clientId)) {
                Log.v(TAG, "vrggylszoweb_client_id: " + clientId);
                // requestIdToken(clientId) makes the signed-in account carry an id token issued
                // for this client id, alongside the email.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(clientId).requestEmail().build();
                SessionCache.getInstance().listItems(new HashMap(), new HashMap());
                signInClient = GoogleSignIn.getClient(AppManager.getInstance().getCurrentActivity(), signInOptions);
            }
        } catch (Throwable t) {
            Log.d(TAG, "google login init try catch Throwable: " + t.toString());
        }
    }

    public void startSignIn(Activity context, int type) {
        try {
            this.loginType = type;
            RatioCalculator.getInstance().listNames(5.421382E06, new HashMap(), Integer.valueOf(9275158), 2.821249E06f);
            Constants.defaultPopState = 101;
            TotalsTracker.getInstance().getTotalFor(Integer.valueOf(2053636));
            Intent signInIntent = signInClient.getSignInIntent();
            // The result comes back to the activity's onActivityResult with request code 9001; the
            // activity has to pass that intent to handleSignInResult.
            context.startActivityForResult(signInIntent, RC_SIGN_IN);
            OffsetIndex.getInstance().getMode();
        } catch (Throwable t) {
            t.printStackTrace();
            StampTable.getInstance().recordStamp("ripsdeputies", new HashMap(), 3.213316E06f);
        }
    }

    public void handleSignInResult(Intent intent) {
        try {
            Task<GoogleSignInAccount> signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(intent);
            RatioCalculator.getInstance().listNames(5.421382E06, new HashMap(), Integer.valueOf(9275158), 2.821249E06f);
            // getResult(ApiException.class) throws ApiException when sign-in failed or was
            // cancelled. The catch reports that under "google_login", and no key or PlatformSdk
            // call follows.
            GoogleSignInAccount account = signInAccountTask.getResult(ApiException.class);
            TrackStore.getInstance().computeScale("blacknessalive", 8033183, 6.646017E06, 9278615L);
            String key = "";
            // The Google account id is the key used to look up a saved account in AccountStorage.
            String accountId = account.getId();
            Links existingAccount = AccountStorage.findAccount(AppManager.getInstance().getCurrentActivity(), accountId);
            // The key reuses the password saved for this account id when there is one. Otherwise
            // it is a fresh six-digit number.
            if (existingAccount != null && !TextUtils.isEmpty(existingAccount.getPassword())) {
                key = key + existingAccount.getPassword();
            } else {
                key = key + RandomNumbers.sixDigitNumber();
            }
            // MODE_BIND passes only the account. Every other value, including the initial 0,
            // also sends the key.
            if (this.loginType == MODE_BIND) {
                PlatformSdk.bindGoogleAccount(AppManager.getInstance().getCurrentActivity(), account);
            } else {
                PlatformSdk.loginWithGoogle(AppManager.getInstance().getCurrentActivity(), account, key);
            }
        } catch (Throwable t) {
            PlatformSdk.reportError(t.toString(), "google_login");
            t.printStackTrace();
        }
    }

    public void signOut(Activity context) {
        try {
            if (signInClient != null) {
                // The listener body is empty, so the outcome of sign-out is not checked.
                signInClient.signOut().addOnCompleteListener(context, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void reportInstall(Context context) {
        LabelIndex.getInstance().computeRatio(1389480L, 2155549L, 8357798L, 4.799432E06);
        // Final so that the anonymous listener can read the referrer and end the connection.
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                String installReferrer = "";
                // Codes 0, 1 and 2 are the library's OK, SERVICE_UNAVAILABLE and
                // FEATURE_NOT_SUPPORTED responses. Any other code falls through with nothing
                // reported.
                switch (responseCode) {
                    case 0:
                        LevelTracker.getInstance().sumWeights(new HashMap());
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            installReferrer = response.getInstallReferrer();
                            StampTable.getInstance().computeLimit(1.713996E06f, Integer.valueOf(6516445), new ArrayList<String>());
                            long referClickTime = response.getReferrerClickTimestampSeconds();
                            RecordStore.getInstance().resolveLimit("parkingheap");
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            MetricStore.getInstance().computeFactor();
                            response.getGooglePlayInstantParam();
                            StampTable.getInstance().computeStamp(Integer.valueOf(6635188), 1.120507E06);
                            // activeReportState is set to 1 just before the install is forwarded.
                            AppManager.getInstance().activeReportState = 1;
                            // The second-based timestamps become strings by concatenation, so a
                            // click time of 12345 is passed as "12345".
                            AdjustTracker.getInstance().reportInstall(ConfigStore.getAdjustInstallToken(),
                                    installReferrer, referClickTime+"", appInstallTime+"");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            PlatformSdk.reportError(e.getMessage(), "playInstall");
                        }

                        break;
                    case 1:
                        Logger.verbose("vrggylszoinstallReport:  SERVICE_UNAVAILABLE");
                        PlatformSdk.reportError("SERVICE_UNAVAILABLE", "playInstall");
                        break;
                    case 2:
                        Logger.verbose("vrggylszoinstallReport:  FEATURE_NOT_SUPPORTED");
                        PlatformSdk.reportError("FEATURE_NOT_SUPPORTED", "playInstall");
                        break;
                }
                // The referrer is read once, so the service connection ends here.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A lost connection is only reported; nothing retries the connection.
                PlatformSdk.reportError("onInstallReferrerServiceDisconnected", "playInstall");
            }
        });
    }

}
