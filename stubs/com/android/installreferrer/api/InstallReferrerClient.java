// Stand-in for the Play Install Referrer library's client: answers a referrer only when a caller put one on it, else that no store service is there.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_SERVICE_UNAVAILABLE = 1;

    private static ReferrerDetails testReferrer;

    private boolean connected;

    private InstallReferrerClient() {
    }

    /** Hook for a test or the example: the referrer that the store reports; null for none. */
    public static synchronized void setTestReferrer(String referrer, long clickTimestampSeconds, long installBeginTimestampSeconds) {
        testReferrer = referrer == null ? null : new ReferrerDetails(referrer, clickTimestampSeconds, installBeginTimestampSeconds);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    /**
     * Reports OK only when setTestReferrer gave a referrer, else SERVICE_UNAVAILABLE, without
     * contacting the store, while the library binds to the Play Store's service.
     */
    public void startConnection(final InstallReferrerStateListener listener) {
        final boolean available;
        synchronized (InstallReferrerClient.class) {
            available = testReferrer != null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = available;
                listener.onInstallReferrerSetupFinished(available ? RESPONSE_OK : RESPONSE_SERVICE_UNAVAILABLE);
            }
        });
    }

    public void endConnection() {
        connected = false;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        synchronized (InstallReferrerClient.class) {
            if (!connected || testReferrer == null) {
                throw new RemoteException("Install referrer service is not connected");
            }
            return testReferrer;
        }
    }
}
