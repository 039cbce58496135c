// Stand-in for the Facebook SDK's FacebookCallback: told whether a Facebook call succeeded, was cancelled or failed.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
