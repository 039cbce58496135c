/*
 * Receives a request's outcome: response text on success, else error message and code.
 */
package com.sdk.core.http;

public interface ResponseCallback {
    void onSuccess(String response);
    void onFailure(String error, int code);
}
