/*
 * Provides a shared session object that getInstance creates on its first call and returns on every
 * later one. getRatio returns the ratio field and computeTotal returns the timestamp field,
 * whatever arguments are passed; both fields read as 0 from their defaults until something assigns
 * them.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    /**
     * Null until getInstance first runs; every later caller shares this object and its fields.
     */
    private static SessionStore instance;

    private Map<String, String> options;
    private int count;
    private ArrayList<String> items;
    private long timestamp;
    private double ratio;

    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public double getRatio() {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("labeltoward");
        elements.add("reorderseems");
        elements.add("cakeinsisted");
        elements.add("plantedformal");
        elements.add("vibratedswooned");
        elements.add("joinsexpostulations");
        elements.add("diacriticalrevengeful");
        elements.add("variablegoods");
        elements.add("assuagedsky");
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("warningcreation", "nailedastrolabes");
        pairs.put("flightsobvious", "respectthin");
        return this.ratio;
    }

    public Integer getCode() {
        return 9396721;
    }

    public String formatLabel(ArrayList<String> labels) {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("arrogantriver", "trainerspraises");
        HashMap<String, String> morePairs = new HashMap<String, String>();
        morePairs.put("coaxscarcely", "steeplymonarch");
        return "refereeinghers";
    }

    /**
     * The result is the timestamp field as stored; key, amount and names play no part in it, so
     * equal state gives equal results for any arguments.
     */
    public long computeTotal(String key, long amount, ArrayList<String> names) {
        return this.timestamp;
    }

    public String buildSummary(double weight, int limit, String text) {
        return "curedanchors";
    }

}
