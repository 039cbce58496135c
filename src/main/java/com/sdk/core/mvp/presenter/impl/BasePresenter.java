/*
 * Base presenter holding the activity, view and model, with subclass hooks for setup and teardown.
 */
package com.sdk.core.mvp.presenter.impl;

import android.app.Activity;

public abstract class BasePresenter<M, V> {

    public Activity activity;
    public V view;
    public M model;

    public BasePresenter(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
        // init runs inside this constructor, before any subclass field initializers, so a subclass
        // field with its own initializer is assigned again after init returns.
        init();
    }


    public abstract void init();

    public abstract void release();

}
