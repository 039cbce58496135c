/*
 * Carries a context and a message. Run on any thread, it posts a ToastDisplayTask to the main
 * looper so that the toast is shown on the main thread.
 */
package com.weldetix.bunnyrefinemodab;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

class ToastTask implements Runnable {

    final Context context;
    final String message;

    ToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ToastDisplayTask(this));
    }
}
