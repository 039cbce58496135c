/*
 * Adapts onFailure to the abstract onError, passing the error text and code unchanged.
 */
package com.sdk.core.http;

/**
 * A ResponseCallback whose failure arrives as onError.
 */
public abstract class HttpCallback implements ResponseCallback {

    public abstract void onError(String error, int code);

    @Override
    public void onFailure(String error, int code) {
        onError(error, code);
    }
}
