/*
 * Forwards ad calls from the SDK to the optional plug-in through one reflective helper. On first
 * use the plug-in's singleton is looked up by class name and cached. Each call then finds a public
 * method by name and parameter types and invokes it. A failed lookup or call is logged and yields
 * false. Only showAd acts on that false, turning it into a failed-ad result for the game through
 * Sumptuouslyterribleept.
 */
package com.weldetix.silentstandingdbtkc.bluntlycrueltylugin;

import android.app.Activity;

import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;

import org.json.JSONArray;

/**
 * The SDK's side of the ad plug-in. The plug-in's AdmobManager is reached only by reflection, so
 * the SDK runs without the plug-in; then each call is only logged, and an ad that was asked for is
 * reported to the game as failed.
 */
public class ReflectiveAdBridge {
    private static ReflectiveAdBridge instance;
    /**
     * Cached after the first successful lookup. It stays null while the plug-in class cannot be
     * found, so every call tries the lookup again.
     */
    private Object admobManager;

    public static ReflectiveAdBridge getInstance() {
        if (instance == null) {
            synchronized (ReflectiveAdBridge.class) {
                if (instance == null) {
                    instance = new ReflectiveAdBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Calls the named public method of the plug-in's AdmobManager; false when that cannot be done.
     */
    private boolean invoke(String name, Class<?>[] types, Object... args) {
        try {
            if (admobManager == null) {
                admobManager = Class.forName("com.weldetix.bunnyrefinemodab.AdmobManager").getMethod("getInstance").invoke(null);
            }
            // The parameter types must match the plug-in's declaration exactly, or getMethod
            // throws and the call counts as failed. An exception thrown inside the plug-in method
            // is also caught below, wrapped by reflection.
            admobManager.getClass().getMethod(name, types).invoke(admobManager, args);
            return true;
        } catch (Throwable th) {
            Logger.error("rsfypAdBridge " + name + " " + th);
            return false;
        }
    }

    /**
     * pluginConfig lists the ad unit ids that the plug-in loads ahead.
     */
    public void init(Activity activity, JSONArray pluginConfig) {
        invoke("init", new Class<?>[]{Activity.class, JSONArray.class}, activity, pluginConfig);
    }

    /**
     * unitId is the ad unit that the server's order opens (its "is_open_ad").
     */
    public void showAd(Activity activity, String productId, String unitId, String orderId) {
        if (!invoke("showAd", new Class<?>[]{Activity.class, String.class, String.class, String.class}, activity, productId, unitId, orderId)) {
            Sumptuouslyterribleept.getInstance().submitError(true);
        }
    }

    public void setUserName(String name) {
        invoke("setUserId", new Class<?>[]{String.class}, name);
    }

    public void onPause(Activity activity) {
        invoke("onPause", new Class<?>[]{Activity.class}, activity);
    }

    public void onResume(Activity activity) {
        invoke("onResume", new Class<?>[]{Activity.class}, activity);
    }
}
