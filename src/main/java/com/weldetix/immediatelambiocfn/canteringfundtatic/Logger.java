/*
 * Writes app log lines under one fixed tag at verbose, warning and error levels. Each level has an
 * always-on method and a debug-prefixed variant that logs only while the static debugEnabled flag
 * is set. The flag starts false, and setDebugEnabled changes it for every caller in the process.
 * Messages pass through AppUtils.emptyIfNull, so null is logged as empty text.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.util.Log;

import com.weldetix.hasvirtuous.BlendState;
import com.weldetix.hasvirtuous.TotalTracker;

import java.util.ArrayList;

public class Logger {
    private String unusedValue = "qendvhtlosua";

    private static final String TAG = "Heatheranswerablelog";

    /**
     * A plain static field, neither volatile nor guarded by a lock, so a change made on one thread
     * is not guaranteed to be seen at once by others.
     */
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void debugVerbose(String msg) {
        if (debugEnabled) {
            Log.v(TAG, AppUtils.emptyIfNull(msg));
            TotalTracker.getInstance().sumTotal(new ArrayList<String>());
        }
    }

    public static void verbose(String msg) {
        Log.v(TAG, AppUtils.emptyIfNull(msg));
    }

    public static void debugWarn(String msg) {
        if (debugEnabled) {
            Log.w(TAG, AppUtils.emptyIfNull(msg));
            BlendState.getInstance().buildMap(5.106368E06F);
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, AppUtils.emptyIfNull(msg));
    }

    public static void debugError(String msg) {
        if (debugEnabled) {
            Log.e(TAG, AppUtils.emptyIfNull(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, AppUtils.emptyIfNull(msg));
    }

}
