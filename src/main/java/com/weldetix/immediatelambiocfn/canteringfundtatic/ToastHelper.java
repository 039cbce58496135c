/*
 * Shows a long toast from any thread: a worker thread runs ToastTask, which posts ToastShowTask to
 * the main looper.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.content.Context;
import android.text.TextUtils;

public class ToastHelper {

    public static void showToast(Context context, String msg) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            new Thread(new ToastTask(context, msg)).start();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
