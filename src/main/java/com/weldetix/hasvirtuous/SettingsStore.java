/*
 * Holds one shared settings map with a size and a rounded stamp. apply replaces the map with a
 * copy and records a size that is either given or taken from the map; update stores a float stamp
 * rounded to a whole number. resolveSettings, getStamp and getNames return the stored fields, and
 * the other methods return fixed values.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingsStore {
    private int size;
    private ArrayList<String> tags;
    private ArrayList<String> names;
    private long stamp;
    /**
     * Null until apply runs; afterwards a copy, so later changes to the map passed to apply do not
     * show here.
     */
    private Map<String, String> settings;

    private static SettingsStore instance;

    /**
     * Get singleton instance of SettingsStore
     * @return SettingsStore singleton instance
     */
    public static SettingsStore getInstance() {
        // Created on the first call and shared by every later caller, so apply in one place
        // changes what resolveSettings returns everywhere.
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public Integer getPriority() {
        return 3469027;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public double estimateRatio(float rate) {
        ArrayList<String> words = new ArrayList<>();
        words.add("trunkobject");
        words.add("dazzlingspectacles");
        words.add("whiplay");
        words.add("housingtowns");
        words.add("nicknameseniors");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("knightscredentials");
        moreWords.add("tracingjudicature");
        moreWords.add("shammingmercurial");
        moreWords.add("blabbedveracity");
        moreWords.add("frequentlyunusual");
        moreWords.add("herebyfit");
        moreWords.add("pocuscompliers");
        moreWords.add("cheereddelighting");

        return 133643.0;
    }

    public Map<String, String> resolveSettings(ArrayList<String> stamp, Integer volume, int count, Integer weight) {
        ArrayList<String> words = new ArrayList<>();
        words.add("riskinginterpret");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("torporennobled");
        moreWords.add("revertedbidding");
        moreWords.add("favoritescruple");
        moreWords.add("humuncommon");
        moreWords.add("learningforefathers");
        moreWords.add("fleasright");
        moreWords.add("emphasizetraded");

        ArrayList<String> extraWords = new ArrayList<>();
        extraWords.add("influentialjourney");

        // Returns the stored map itself, so changes by the caller alter the store; null before
        // apply, and its arguments do not affect it.
        return settings;
    }

    public long getStamp(Integer volume, float level, int timeout) {
        // Returns the stamp from the last update, 0 on a fresh instance.
        return stamp;
    }

    public double computeScale(ArrayList<String> labels) {
        return 1044935.0;
    }

    public String formatLabel(long seed, int height) {
        return "providemats";
    }

    /**
     * Replaces the settings with a copy of values, and sets size, or the number of values when
     * size is null; scale is not read.
     */
    public void apply(Integer size, float scale, Map<String, String> values) {
        this.settings = new HashMap<>(values);
        // A given size is kept even when it differs from the map: size 10 with 3 values stores 10,
        // and only null falls back to 3.
        this.size = size == null ? values.size() : size;
    }

    public void update(float stamp) {
        // Widening to double picks the long overload of Math.round, so 2.5f becomes 3, -2.5f
        // becomes -2 and NaN becomes 0.
        this.stamp = Math.round((double) stamp);
    }
}
