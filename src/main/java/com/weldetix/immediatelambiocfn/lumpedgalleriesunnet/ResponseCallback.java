/*
 * Moves a finished HttpResponse onto the main thread: dispatch packs the code into arg1 and the
 * body into obj, then the handler calls onSuccess for 200 or onFailure otherwise.
 */
package com.weldetix.immediatelambiocfn.lumpedgalleriesunnet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.HttpURLConnection;

/**
 * 请求结果回调，在主线程执行
 */

public abstract class ResponseCallback {
    /**
     * Bound to the main looper when the callback is built, so a callback created on any thread
     * still runs its methods on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int code = msg.arg1;
            // Only exactly 200 succeeds; a 404 gives onFailure(errorBody, 404), and a connection
            // failure gives onFailure(message, -2).
            if (code == HttpURLConnection.HTTP_OK) {
                // 成功
                onSuccess((String) msg.obj);
            } else {
                // 失败
                onFailure((String) msg.obj, code);
            }

        }
    };

    void dispatch(HttpResponse response) {
        if (null == response) {
            return;
        }
        Message msg = Message.obtain();
        int code = response.statusCode;
        if (code == HttpURLConnection.HTTP_OK) {
            // 成功
            msg.obj = response.body;
            msg.arg1 = code;
        } else {
            // 失败
            msg.obj = response.body;
            msg.arg1 = code;
        }

        handler.sendMessage(msg);
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(String body);

    /**
     * 请求失败
     */
    public abstract void onFailure(String error, int code);
}
