package com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;

/**
 * Receives either a result of type T or an ApiError, with the url of the request it answers.
 */
public interface ResponseCallback<T>{
    void onSuccess(String url, T result);
    void onFailure(String url, ApiError error);
}
