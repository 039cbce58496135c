// Stand-in for Google Mobile Ads' MobileAds: initialisation completes at once; keeps the request configuration.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No mediation adapters stand behind this stand-in, so the status map is empty.
                listener.onInitializationComplete(new InitializationStatus(new HashMap<String, AdapterStatus>()));
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Nothing reads this back here, so test device ids change no ad, whereas the SDK applies
        // them to later ad requests.
        requestConfiguration = configuration;
    }
}
