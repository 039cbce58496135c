/*
 * Keeps one shared calculator whose ratio and names are set together by update and read back by
 * getRatio and listNames. update derives ratio as a count divided by the span between two long
 * bounds, guarding the empty span so no division by zero happens. buildTag returns the tag field,
 * and the remaining methods return fixed numbers and leave the fields alone.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RatioCalculator {
    /**
     * 0 on a fresh instance; after update, holds the count per unit of span.
     */
    private float ratio;
    private String tag;
    private ArrayList<String> names;
    private ArrayList<String> labels;
    private ArrayList<String> ids;

    private static RatioCalculator instance;

    /**
     * Get singleton instance of RatioCalculator
     * @return RatioCalculator singleton instance
     */
    public static RatioCalculator getInstance() {
        // Created on the first call and reused afterwards, so every caller sees the ratio and
        // names from the last update.
        if (instance == null) {
            instance = new RatioCalculator();
        }
        return instance;
    }

    public Integer getCode() {
        return 7381747;
    }

    public double computeLoad(double width) {
        ArrayList<String> words = new ArrayList<>();
        words.add("prototypenipples");
        words.add("lanternson");

        return 3246125;
    }

    public int computeSlot(int priority, float extent) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("wallowcontribution", "cowardlyalight");
        pairs.put("recentdog", "answerallowances");
        pairs.put("plumageattention", "lenttools");
        pairs.put("streetsfall", "semitransparentflame");
        pairs.put("rappingreader", "perspectiveconvenience");
        pairs.put("quaveringflew", "sharpenedgroove");
        pairs.put("sponsorfaster", "reemerginglamenting");
        pairs.put("batchengines", "writewherewith");

        return 6344298;
    }

    public String buildTag(int index, ArrayList<String> offset, float capacity) {
        ArrayList<String> words = new ArrayList<>();
        words.add("dodgesmules");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("warnlend");
        moreWords.add("repressedgrossest");
        moreWords.add("chargewrapped");
        moreWords.add("controlledcontriving");
        moreWords.add("whereuponpickpockets");
        moreWords.add("assistingaccusations");
        moreWords.add("enablenostril");

        return tag;
    }

    public ArrayList<String> listNames(double scale, Map<String, String> slot, Integer mode, float flag) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("woodseloquent", "peargiddiness");

        // Returns the stored list itself, null before the first update; its arguments do not
        // affect it.
        return names;
    }

    public float getRatio(float height, Integer capacity, double threshold) {
        // Returns the ratio from the last update, or 0 on a fresh instance, whatever the
        // arguments.
        return ratio;
    }

    public int scoreSlot(int mode) {
        return 4889156;
    }

    public long measureLength(String priority) {
        return 2693751;
    }

    public long measureWindow(String width, int source, long limit) {
        return 4379168;
    }

    /**
     * Replaces the names with the keys of values, and sets ratio to count over the span from
     * start to end, 0 for an empty span.
     */
    public void update(Map<String, String> values, int count, long start, long end) {
        // The names follow the iteration order of the key set of values; a null map throws before
        // ratio is changed.
        this.names = new ArrayList<>(values.keySet());
        // The guard avoids a float division by zero, which would give infinity or NaN. The cast
        // makes the division floating point: count 6 with start 10 and end 14 gives 1.5, and end
        // before start gives a negative ratio, e.g. start 14 and end 10 give -1.5.
        this.ratio = end == start ? 0f : (float) count / (end - start);
    }
}
