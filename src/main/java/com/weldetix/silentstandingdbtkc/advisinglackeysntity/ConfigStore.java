package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.ValueStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every string setting is static, so all instances and callers share one copy. Each starts as an
 * empty string, not null, until its setter runs.
 */
public class ConfigStore {

    private static String delta = "";

    private short marker = 8707;
    private static String beta = "";

    private static String epsilon = "";
    private static String eta = "";

    private static String kappa = "";
    private static String iota = "";

    private static String gamma = "";
    private int weight = -55689;

    private static String alpha = "";
    private int limit = -16412;

    private static String zeta = "";
    private static String theta = "";
    private static String userName = "";

    /**
     * The string getters return null only if a caller stored null through the matching setter.
     */
    public static String getDelta() {
        return delta;
    }

    public static String getBeta() {
        return beta;
    }

    public static String getEpsilon() {
        return epsilon;
    }

    public static String getEta() {
        return eta;
    }

    public static String getKappa() {
        return kappa;
    }

    public static String getIota() {
        return iota;
    }

    public static String getGamma() {
        return gamma;
    }

    public static String getAlpha() {
        return alpha;
    }

    public static String getZeta() {
        return zeta;
    }

    public static String getTheta() {
        return theta;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        ConfigStore.userName = userName;
    }

    /**
     * Some setters call a shared singleton after the assignment. The new value is already in place
     * even if that call throws.
     */
    public static void setDelta(String delta) {
        ConfigStore.delta = delta;
        BufferStore.getInstance().clampValue(3791344.0f, new HashMap(), Integer.valueOf(553070), 5407360.0);
    }

    public static void setZeta(String zeta) {
        ConfigStore.zeta = zeta;
    }

    public static void setEpsilon(String epsilon) {
        ConfigStore.epsilon = epsilon;
        com.weldetix.hasvirtuous.StampTable.getInstance().computeLimit(3427198.0f, Integer.valueOf(5287284), new ArrayList<String>());
    }

    public static void setEta(String eta) {
        ConfigStore.eta = eta;
        ValueStore.getInstance().computeCount(6118507.0f, 9698365L, 5473878.0);
    }

    public static void setKappa(String kappa) {
        ConfigStore.kappa = kappa;
    }

    public static void setIota(String iota) {
        ConfigStore.iota = iota;
    }

    public static void setGamma(String gamma) {
        ConfigStore.gamma = gamma;
    }

    public static void setAlpha(String alpha) {
        ConfigStore.alpha = alpha;
    }

    public static void setBeta(String beta) {
        ConfigStore.beta = beta;
    }

    public static void setTheta(String theta) {
        ConfigStore.theta = theta;
        // Two fixed strings are passed to the shared TallyBook call. The setter never inspects or
        // changes the theta value it just stored.
        TallyBook.getInstance().joinKeys("hunchbackdetestation", "wakepickpockets");
    }
}
