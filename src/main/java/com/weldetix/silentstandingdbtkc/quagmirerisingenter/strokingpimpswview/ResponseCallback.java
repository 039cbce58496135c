package com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;

/**
 * Receives either a result of type T or an ApiError, keyed by k.
 */
public interface ResponseCallback<T>{
    void onSuccess(String k, T ret);
    void onFailure(String k, ApiError e);
}
