/*
 * Runs on the main thread and displays a ToastTask's message as a long toast.
 */
package com.weldetix.bunnyrefinemodab;

import android.widget.Toast;

class ToastDisplayTask implements Runnable {


    final ToastTask task;

    ToastDisplayTask(ToastTask toastTask) {
        task = toastTask;
    }

    @Override
    public void run() {
        Toast.makeText(task.context, task.message, Toast.LENGTH_LONG).show();
    }
}
