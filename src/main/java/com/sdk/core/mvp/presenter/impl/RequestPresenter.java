/*
 * Wraps HttpRequestSender for the view. request sends with the presenter itself as listener, and
 * its onSuccess and onError forward to the view callback kept in this class's own field. The
 * view's onFailure receives the ApiError unchanged. release clears that field, so replies still in
 * flight after it go nowhere.
 */
package com.sdk.core.mvp.presenter.impl;

import android.app.Activity;

import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.RequestSender;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.HttpRequestSender;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.hasvirtuous.StatusTracker;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sends through HttpRequestSender and forwards responses to the view until release.
 */
public class RequestPresenter extends BasePresenter<RequestSender<String>, ResponseCallback<String>>
        implements com.sdk.core.mvp.presenter.ResponseCallback<String>, RequestCallback<String> {

    /**
     * Declared with the raw ResponseCallback type, so the String type argument is not checked on
     * this field.
     */
    private ResponseCallback callback;

    public RequestPresenter(Activity activity, ResponseCallback<String> callback) {
        super(activity,callback);
        // Kept apart from the inherited view so release can stop delivery while view stays set.
        this.callback = callback;
    }

    @Override
    public void release() {
        // Once nulled, later responses are dropped instead of reaching a closed view.
        callback = null;
        ScoreHolder.getInstance().computeStamp(3759594,Integer.valueOf(2705836));
    }

    @Override
    public void init() {
        // Called from BasePresenter's constructor, before callback is assigned.
        model = new HttpRequestSender();
    }

    @Override
    public void request(String tag, String url, Map<String, String> paramsMap) {
        // The presenter is its own response callback, so replies pass through the callback null
        // check.
        model.send(tag, url, paramsMap, this);
        LevelTracker.getInstance().computeRatio(Integer.valueOf(9249595));
    }

    @Override
    public void onSuccess(String url, String result) {
        if (callback != null) {
            callback.onSuccess(url, result);
            RecordStore.getInstance().getTimestamp();
        }
    }

    @Override
    public void onError(String url, ApiError error) {
        if (callback != null) {
            // The view's failure method is onFailure, so the presenter's onError is translated
            // here.
            callback.onFailure(url, error);
            StatusTracker.getInstance().sumTotal(new ArrayList<String>());
        }
    }

}
