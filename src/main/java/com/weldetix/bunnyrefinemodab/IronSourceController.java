/*
 * Singleton that forwards Activity pause and resume to the IronSource SDK. It catches and logs any
 * failure, so these lifecycle calls do not throw. init, onStart and onDestroy make no SDK calls.
 */
package com.weldetix.bunnyrefinemodab;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

public class IronSourceController {
    private static IronSourceController instance = null;
    private static String logTag = "Obeliskderivesate";

    public IronSourceController() {
    }

    /**
     * Uses the same lazy double-checked pattern as AdmobManager. AdmobManager.onPause and onResume
     * reach the SDK through this instance.
     */
    public static IronSourceController getInstance() {
        if (instance == null) {
            synchronized (IronSourceController.class) {
                if (instance == null) {
                    instance = new IronSourceController();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        Log.d(logTag, "init");
    }

    public void onPause(Activity activity) {
        try {
            IronSource.onPause(activity);
        } catch (Throwable th) {
            Log.d(logTag, "rsfyponPause e:" + th.getMessage());
        }
    }

    public void onResume(Activity activity) {
        try {
            IronSource.onResume(activity);
        } catch (Throwable th) {
            Log.d(logTag, "rsfyponResume e:" + th.getMessage());
        }
    }

    public void onStart() {
    }

    public void onDestroy() {
    }


}
