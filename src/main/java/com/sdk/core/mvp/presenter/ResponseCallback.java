package com.sdk.core.mvp.presenter;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;

/**
 * Outcome of a request, carrying the tag that request was sent with.
 */
public interface ResponseCallback<T> {

    void onSuccess(String tag, T result);

    void onError(String tag, ApiError apiError);

}
