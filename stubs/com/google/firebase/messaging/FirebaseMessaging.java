// Stand-in for Firebase Cloud Messaging: hands out this install's registration token, made at random once the app is initialised.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static FirebaseMessaging instance;

    /**
     * Held only in memory here, so each process gets a new token, whereas FCM keeps an install's
     * token across restarts.
     */
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Fails while the default FirebaseApp is not initialised; later answers keep the same token. */
    public synchronized Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        if (FirebaseApp.getInstance() == null) {
            source.setException(new IllegalStateException("Default FirebaseApp is not initialized"));
        } else {
            if (token == null) {
                token = makeToken();
            }
            source.setResult(token);
        }
        return source.getTask();
    }

    private static String makeToken() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            sb.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
        }
        return sb.toString();
    }
}
