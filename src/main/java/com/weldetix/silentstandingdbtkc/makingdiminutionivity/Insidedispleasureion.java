/*
 * Runs once per process before any Activity is created. It stores the application context in a
 * static field and registers itself with AppManager, so SDK code reached before or outside
 * ksvovtInit can still find an Application.
 */
package com.weldetix.silentstandingdbtkc.makingdiminutionivity;

import android.app.Application;
import android.content.Context;

import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

/**
 * The SDK's Application class (registered in the manifest). It keeps the process's context for
 * code that has no Activity at hand (getContext) and hands the Application to AppManager.
 */
public class Insidedispleasureion extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppManager.getInstance().setApplication(this);
    }
}
