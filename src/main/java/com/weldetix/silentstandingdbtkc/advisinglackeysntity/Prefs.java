/*
 * Keeps the auth token, base URL and Facebook app id in static fields shared across the process;
 * each starts as "" and is replaced whole by its setter.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.NameListStore;

public class Prefs {
    private static String authToken = "";
    private static String facebookAppId = "";
    private static String baseUrl = "";

    public static String getAuthToken() {
        return authToken;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getFacebookAppId() {
        return facebookAppId;
    }

    public static void setAuthToken(String authToken) {
        Prefs.authToken = authToken;
        NameListStore.getInstance().sumValues(Integer.valueOf(1335813), Integer.valueOf(9535488));
    }

    /**
     * Stored exactly as passed, so whether it ends with a slash is up to the caller.
     */
    public static void setBaseUrl(String baseUrl) {
        Prefs.baseUrl = baseUrl;
    }

    /**
     * The Facebook app id that AdjustTracker hands to Adjust when it is not empty.
     */
    public static void setFacebookAppId(String facebookAppId) {
        Prefs.facebookAppId = facebookAppId;
    }
}
