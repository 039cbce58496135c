package com.sdk.core.mvp.presenter;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;

/**
 * Outcome of a request, carrying the url that request was sent to.
 */
public interface ResponseCallback<T> {

    void onSuccess(String url, T result);

    void onError(String url, ApiError apiError);

}
