/*
 * Holds shared text state, namely an entry list, a title and a rate, reached through getInstance.
 * The two append overloads are the writers. The list form replaces the entries, the number form
 * composes the title, and both replace the rate. getEntries and formatTitle return the stored
 * entries and title, and computeScore returns a fixed number.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TextStore {
    private static TextStore instance;

    private Map<String, String> mapping;
    private String title;
    private ArrayList<String> entries;
    private double rate;

    public static TextStore getInstance() {
        if (instance == null) {
            instance = new TextStore();
        }
        return instance;
    }

    public ArrayList<String> getEntries() {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("unknowinglyeducated", "nudgesore");
        bundle.put("visionunnecessary", "particledismissing");
        bundle.put("locationsagain", "troublescommand");
        bundle.put("wantedrecommend", "mealtimessilken");
        // Returns the stored list itself, null before the list form of append runs.
        return this.entries;
    }

    public float computeScore(double rate, int seed) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("substituteopportunity");
        entries.add("dressingvindicate");
        entries.add("cafrunoisome");
        entries.add("wholeheartedally");
        entries.add("curlingsplenetics");
        entries.add("reboundingfamily");
        entries.add("fairermarrow");
        entries.add("navelgallery");
        // The fixed result does not depend on rate or seed.
        return 5.671327E06f;
    }

    public String formatTitle(long timeout, Integer limit, double rate) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("ementertainments");
        entries.add("hairpark");
        return this.title;
    }

    /**
     * Replaces the entries with a copy of items and sets rate.
     */
    public void append(ArrayList<String> items, float rate) {
        // Copying keeps later changes to the caller's list out of the stored entries; a null list
        // throws NullPointerException.
        this.entries = new ArrayList<>(items);
        this.rate = rate;
    }

    /**
     * Sets rate, and the title to stamp and count joined by a colon.
     */
    public void append(long stamp, Integer count, double rate) {
        // String concatenation gives stamp 42 and count 7 as "42:7", and a null count as
        // "42:null".
        this.title = stamp + ":" + count;
        this.rate = rate;
    }
}
