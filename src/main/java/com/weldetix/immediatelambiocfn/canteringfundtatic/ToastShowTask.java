/*
 * Runs on the main thread after ToastTask posts it, and shows the wrapped task's message as a long
 * toast using its context.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.widget.Toast;

class ToastShowTask implements Runnable {

    private final ToastTask toastTask;

    ToastShowTask(ToastTask task) {
        toastTask = task;
    }

    @Override
    public void run() {
        Toast.makeText(toastTask.context, toastTask.message, Toast.LENGTH_LONG).show();
    }
}
