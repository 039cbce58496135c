package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.NameListStore;

/**
 * Process-wide static state. Values start as "" and live only in memory, so they are gone when the
 * process ends.
 */
public class Prefs {
    private static String authToken = "";
    private static String regionCode = "";
    private static String userName = "";

    public static String getAuthToken() {
        return authToken;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getRegionCode() {
        return regionCode;
    }

    public static void setAuthToken(String authToken) {
        Prefs.authToken = authToken;
        NameListStore.getInstance().sumValues(Integer.valueOf(1335813), Integer.valueOf(9535488));
    }

    public static void setUserName(String userName) {
        Prefs.userName = userName;
    }

    /**
     * Whatever is passed in, whatever its name, becomes the value returned by getRegionCode.
     */
    public static void setRegionCode(String httpHost) {
        Prefs.regionCode = httpHost;
    }
}
