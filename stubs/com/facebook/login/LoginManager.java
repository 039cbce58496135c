// Stand-in for the Facebook SDK's LoginManager: answers a login with the token that the device (a test or the example) put on it, else cancel or error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public class LoginManager {
    /** The action of the intent that the host starts for a result; the device answers it. */
    public static final String ACTION_LOGIN = "com.facebook.login.STAND_IN_LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    /** The request code of that intent. */
    public static final int LOGIN_REQUEST_CODE = 0x0fb1;

    private static LoginManager instance;
    private static AccessToken deviceToken;
    private static Profile deviceProfile;

    private LoginBehavior loginBehavior = LoginBehavior.WEB_ONLY;
    private Collection<String> requestedPermissions = new ArrayList<>();

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Hook for a test or the example acting as the device: the token and profile that the next
     * confirmed login answers with; a null token leaves the device with no account, so a confirmed
     * login fails.
     */
    public static synchronized void setTestLogin(AccessToken token, Profile profile) {
        deviceToken = token;
        deviceProfile = profile;
    }

    /**
     * The behavior is stored but never read here, so every login takes the same path, whereas the
     * SDK uses it to choose how the login screen is shown.
     */
    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
        return this;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(LOGIN_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                AccessToken token;
                Profile profile;
                synchronized (LoginManager.class) {
                    token = deviceToken;
                    profile = deviceProfile;
                }
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else if (token == null) {
                    callback.onError(new FacebookAuthorizationException("No Facebook account on this device"));
                } else {
                    AccessToken.setCurrentAccessToken(token);
                    Profile.setCurrentProfile(profile);
                    // Every requested permission is reported as granted here; the SDK reports what
                    // the user actually granted.
                    callback.onSuccess(new LoginResult(token, new LinkedHashSet<>(requestedPermissions)));
                }
            }
        });
    }

    /** Starts the login screen for a result; the answer comes through the CallbackManager. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new ArrayList<>(permissions);
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
