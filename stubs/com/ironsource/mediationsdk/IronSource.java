// Stand-in for IronSource's mediation SDK entry: keeps whether the host activity is in the foreground.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private static boolean resumed;

    private IronSource() {
    }

    public static void onResume(Activity activity) {
        // Nothing reads this flag here, unlike IronSource's lifecycle calls.
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }
}
