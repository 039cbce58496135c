/*
 * Forwards ad and analytics events to a plugin class that is found by name at runtime through
 * reflection. initPlugin loads the class and calls its static getInstance. Each report method then
 * checks isReady, looks up the target method by name and parameter types, and invokes it on that
 * instance. Reflection failures are caught and logged, so if the plugin is absent, reporting does
 * nothing.
 */
package com.weldetix.bunnyrefinemodab;

import android.util.Log;

import java.lang.reflect.Method;

public class AnalyticsBridge {
    private static AnalyticsBridge instance = null;
    private final String logTag = this.getClass().toString();

    /**
     * Lazily created shared instance. initPlugin must be called on it, as AdmobManager.init does,
     * before any report reaches the plugin.
     */
    public static AnalyticsBridge getInstance() {
        if (instance == null) {
            instance = new AnalyticsBridge();
        }
        return instance;
    }

    Class pluginClass; //插件类
    Object pluginInstance; //实例

    /**
     * Returns false, with an error log, if initPlugin has not run or has failed. A failed
     * getInstance lookup leaves pluginClass set but pluginInstance null, and both cases block
     * reporting.
     */
    public boolean isReady() {
        boolean canUse = true;
        if(pluginClass==null){
            canUse = false;
            Log.e(logTag, "rsfypsingletonClass null");
        } else if(pluginInstance == null){
            canUse = false;
            Log.e(logTag, "rsfypsingletonInstence null");
        }
        return canUse;
    }

    public AnalyticsBridge() {

    }

    public void initPlugin() {
        try {
            String className = "com.weldetix.silentstandingdbtkc.bluntlycrueltylugin.Sumptuouslyterribleept";
            pluginClass = Class.forName(className);
            Method singletonMethod = pluginClass.getDeclaredMethod("getInstance");
            // The null receiver works because getInstance is static. getDeclaredMethod matches
            // only methods declared on that class itself, not inherited ones.
            pluginInstance = singletonMethod.invoke(null);
            Log.e(logTag, "rsfypsingletonClass initPlugin success");
        } catch (Throwable th) {
            Log.e(logTag, "rsfypsingletonClass initPlugin e" + th.toString());
        }
    }

    public void reportError(boolean isErrorAd) {
        if(!isReady()) return;
        try {
            Method method = pluginClass.getDeclaredMethod("submitError", boolean.class);
            method.invoke(pluginInstance,isErrorAd);
        } catch (Throwable th) {
            Log.e(logTag, "rsfypsubmitError e" + th.toString());
        }
    }

    public void reportFirebase(String event){
        if(!isReady()) return;
            try {
                Method method = pluginClass.getDeclaredMethod("fireBaseSubmit", String.class);
                method.invoke(pluginInstance, event);
            } catch (Throwable th) {
                Log.e(logTag, "rsfypfireBaseSubmit e" + th.toString());
            }
    }

    public void startAd(String advertiserName, String status, String orderId, String unitId){
        if(!isReady()) return;
        try {
            // Callers pass status "0" when a show starts and "1" when a rewarded show is
            // dismissed.
            Method method = pluginClass.getDeclaredMethod("startAD", String.class,String.class,String.class,String.class);
            method.invoke(pluginInstance, advertiserName,status,orderId,unitId);
        } catch (Throwable th) {
            Log.e(logTag, "rsfypstartAD e" + th.toString());
        }
    }

    public void reportAdjust(String event){
        if(!isReady()) return;
        try {
            Method method = pluginClass.getDeclaredMethod("adjustSubmit", String.class);
            method.invoke(pluginInstance, event);
        } catch (Throwable th) {
            Log.e(logTag, "rsfypadjustSubmit e" + th.toString());
        }
    }


    /**
     * int.class matches a primitive parameter, so invoke unboxes result.
     */
    public void showPlayersActive(int result,String unitId){
        if(!isReady()) return;
        try {
            Method method = pluginClass.getDeclaredMethod("playersactiveShow", int.class,String.class);
            method.invoke(pluginInstance, result,unitId);
        } catch (Throwable th) {
            Log.e(logTag, "rsfypplayersactiveShow e" + th.toString());
        }
    }
}
