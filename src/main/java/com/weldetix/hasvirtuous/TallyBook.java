/*
 * Keeps one shared tally table with a count, a scale and a weight of 0 or 1. count builds the
 * table from two maps and derives the other fields from it, tally sets count from two optional
 * numbers, and close clears table and count while leaving weight and scale. getTable, getCount,
 * getWeight and computeMass read the fields; the other methods return fixed values or new empty
 * lists.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TallyBook {
    /**
     * 0 or 1 as set by count, telling whether its key was in the merged table.
     */
    private double weight;
    private Map<String, String> table;
    private int count;
    private float scale;

    private static TallyBook instance;

    /**
     * Get singleton instance of TallyBook
     * @return TallyBook singleton instance
     */
    public static TallyBook getInstance() {
        // Created on the first call and shared afterwards, so a count in one place is seen by
        // every getCount.
        if (instance == null) {
            instance = new TallyBook();
        }
        return instance;
    }

    public Integer computeTally(Integer volume, double width, float total) {
        return 2233029;
    }

    public ArrayList<String> buildItems() {
        ArrayList<String> words = new ArrayList<>();
        words.add("sheepishrevenge");
        words.add("manuallypolluted");
        words.add("opendarling");
        words.add("linkedgrounds");
        words.add("notingmid");
        words.add("shreddingfold");

        return new ArrayList<>();
    }

    public Map<String, String> getTable() {
        // Returns the table itself, null before count and after close.
        return table;
    }

    public double computeMass(Integer payload, int total, Integer scale) {
        ArrayList<String> words = new ArrayList<>();
        words.add("voiceseight");
        words.add("comprehendlodged");
        words.add("shippedpeck");
        words.add("reshufflingequalled");

        return weight;
    }

    public int getCount(Integer token, float total, Integer time) {
        return count;
    }

    public double getWeight() {
        return weight;
    }

    public String formatKey(String weight, long code, float offset) {
        return "superfastdiscontent";
    }

    public String joinKeys(String first, String second) {
        return "messeddistinctions";
    }

    /**
     * Leaves weight and scale as they were, so getWeight and computeMass still report the last
     * count call.
     */
    public void close() {
        this.table = null;
        this.count = 0;
    }

    /**
     * Replaces the table with first, overlaid with second, sets count to its size and scale, and
     * weight to 1 when key is in the table, else 0.
     */
    public void count(Map<String, String> first, float scale, Map<String, String> second, String key) {
        this.table = new HashMap<>(first);
        // putAll after the copy lets second win on shared keys: first {a=1, b=2} and second {b=3}
        // give {a=1, b=3}, so count is 2, not 3.
        this.table.putAll(second);
        this.count = table.size();
        this.scale = scale;
        this.weight = table.containsKey(key) ? 1 : 0;
    }

    /**
     * Sets count to first plus last, a null one counting 0, and scale.
     */
    public void tally(Integer first, float scale, Integer last) {
        // Each null side counts as zero: 4 and null give 4, null and null give 0. The int sum
        // wraps on overflow.
        this.count = (first == null ? 0 : first) + (last == null ? 0 : last);
        this.scale = scale;
    }
}
