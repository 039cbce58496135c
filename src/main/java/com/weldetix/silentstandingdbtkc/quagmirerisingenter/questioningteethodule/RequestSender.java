/*
 * Declares one asynchronous, tagged request to a url whose outcome arrives through a typed
 * callback.
 */
package com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule;

import com.sdk.core.mvp.presenter.ResponseCallback;

import java.util.Map;

public interface RequestSender<T>{
    void send(String tag, String url, Map<String, String> params, ResponseCallback<T> callback);

}
