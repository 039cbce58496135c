/*
 * Small static helpers for looking up resources by name, showing toasts from any thread, and
 * joining chars into a string.
 */
package com.weldetix.bunnyrefinemodab;

import android.content.Context;
import android.text.TextUtils;

public class AppUtils {

    /**
     * Returns 0 when the app's own package has no resource of that type and name.
     */
    public static int getResourceId(Context context, String type, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public static void showToast(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                // The new thread only posts to the main looper through ToastTask, so any thread
                // may call this. A null or empty message shows nothing.
                new Thread(new ToastTask(context, message)).start();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static String join(char... chars) {
        StringBuffer stringBuffer = new StringBuffer();
        for (char c : chars) {
            stringBuffer.append(c);
        }
        return stringBuffer.toString();
    }
}
