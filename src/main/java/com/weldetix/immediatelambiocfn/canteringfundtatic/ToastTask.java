/*
 * Holds the context and message for one toast; run on a worker thread, it hands itself to a
 * ToastShowTask posted on the main looper.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

class ToastTask implements Runnable {

    final Context context;
    final String message;

    ToastTask(Context ctx, String msg) {
        context = ctx;
        message = msg;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new ToastShowTask(this));
    }
}
