// Stand-in for Google sign-in's GoogleSignIn: answers with the account that the device (a test or the example) put on it, else a failure.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final int SIGN_IN_FAILED = 12500;

    private static GoogleSignInAccount deviceAccount;

    private GoogleSignIn() {
    }

    /**
     * Hook for a test or the example acting as the device: the account that the next sign-in
     * answers with; null leaves the device with no account, so sign-in fails.
     */
    public static synchronized void setTestAccount(GoogleSignInAccount account) {
        deviceAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Reads the sign-in result that came back to the activity: no data means the user backed out;
     * with data it is the device's account, or a failure when the device has none.
     */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        // Apart from null, the intent's contents are ignored here; the SDK reads the signed-in
        // account from the intent.
        if (data == null) {
            source.setException(new ApiException(SIGN_IN_CANCELLED, "Sign-in was cancelled"));
        } else if (deviceAccount == null) {
            source.setException(new ApiException(SIGN_IN_FAILED, "No Google account on this device"));
        } else {
            source.setResult(deviceAccount);
        }
        return source.getTask();
    }
}
