/*
 * Holds app-wide configuration strings in static fields, so every caller reads and writes one
 * shared copy without needing an instance. Each setter overwrites its field with the value given,
 * with no check or trimming, and the matching getter returns that value until the next set. Every
 * static setting starts as "", so a getter called before its setter returns "" rather than null.
 * The setters do no locking, so the class adds no ordering between threads that set and read the
 * same value.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.ValueStore;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigStore {

    private static String adjustAppToken = "";

    /**
     * marker, weight and limit are instance fields, unlike the settings: each ConfigStore object
     * has its own copy, and the static methods here cannot reach them.
     */
    private short marker = 8707;
    private static String pid = "";

    private static String adjustInstallToken = "";
    private static String googleClientId = "";

    /**
     * Same contract as the other settings: "" until set, then whatever string was passed in.
     */
    private static String kappa = "";
    private static String iota = "";

    private static String gameId = "";
    private int weight = -55689;

    private static String platformId = "";
    private int limit = -16412;

    private static String adjustEnvironment = "";
    private static String namePrefix = "";
    private static String userName = "";

    public static String getAdjustAppToken() {
        return adjustAppToken;
    }

    public static String getPid() {
        return pid;
    }

    public static String getAdjustInstallToken() {
        return adjustInstallToken;
    }

    public static String getGoogleClientId() {
        return googleClientId;
    }

    public static String getKappa() {
        return kappa;
    }

    public static String getIota() {
        return iota;
    }

    public static String getGameId() {
        return gameId;
    }

    public static String getPlatformId() {
        return platformId;
    }

    public static String getAdjustEnvironment() {
        return adjustEnvironment;
    }

    public static String getNamePrefix() {
        return namePrefix;
    }

    public static String getUserName() {
        return userName;
    }

    /**
     * As with every setter here, null is accepted and stored, after which the getter returns null
     * rather than "", so readers that rely on the "" default must not be handed null.
     */
    public static void setUserName(String userName) {
        ConfigStore.userName = userName;
    }

    /**
     * The field is assigned before the BufferStore call, so the new token is already visible to
     * readers even if that call throws.
     */
    public static void setAdjustAppToken(String adjustAppToken) {
        ConfigStore.adjustAppToken = adjustAppToken;
        BufferStore.getInstance().clampValue(3791344.0f, new HashMap(), Integer.valueOf(553070), 5407360.0);
    }

    public static void setAdjustEnvironment(String adjustEnvironment) {
        ConfigStore.adjustEnvironment = adjustEnvironment;
    }

    public static void setAdjustInstallToken(String adjustInstallToken) {
        ConfigStore.adjustInstallToken = adjustInstallToken;
        // Same order as the other setters: the token is stored first and stays stored whatever the
        // StampTable call does.
        com.weldetix.hasvirtuous.StampTable.getInstance().computeLimit(3427198.0f, Integer.valueOf(5287284), new ArrayList<String>());
    }

    /**
     * The client id is in place before the ValueStore call runs.
     */
    public static void setGoogleClientId(String googleClientId) {
        ConfigStore.googleClientId = googleClientId;
        ValueStore.getInstance().computeCount(6118507.0f, 9698365L, 5473878.0);
    }

    public static void setKappa(String kappa) {
        ConfigStore.kappa = kappa;
    }

    public static void setIota(String iota) {
        ConfigStore.iota = iota;
    }

    public static void setGameId(String gameId) {
        ConfigStore.gameId = gameId;
    }

    public static void setPlatformId(String platformId) {
        ConfigStore.platformId = platformId;
    }

    public static void setPid(String pid) {
        ConfigStore.pid = pid;
    }

    public static void setNamePrefix(String namePrefix) {
        ConfigStore.namePrefix = namePrefix;
        // Two fixed strings are passed to the shared TallyBook call. The setter never inspects or
        // changes the namePrefix value it just stored.
        TallyBook.getInstance().joinKeys("hunchbackdetestation", "wakepickpockets");
    }
}
