/*
 * Tracks a shared status (a name, a level, and primary and secondary counts) in an object that
 * getInstance creates on first use. Both update overloads round a float level to an int. The map
 * overload sets primary from the map's size, while the list overload stores the given primary and
 * sets secondary from the list's size. findPrimary returns primary as the last update left it.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StatusTracker {
    /**
     * Null until getInstance first runs; every later caller shares this object.
     */
    private static StatusTracker instance;

    private String name;
    private Integer primary;
    private int level;
    private Integer secondary;

    public static StatusTracker getInstance() {
        if (instance == null) {
            instance = new StatusTracker();
        }
        return instance;
    }

    public double computeLoad(Map<String, String> keys) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("timecabal");
        elements.add("fifthscene");
        ArrayList<String> moreElements = new ArrayList<String>();
        moreElements.add("dodgybelonging");
        moreElements.add("rumoredsister");
        moreElements.add("ravenkennel");
        moreElements.add("spyingmisled");
        return 7222035;
    }

    public double estimateLoad(Map<String, String> lookup) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("reattachedwedged");
        elements.add("fadeallege");
        elements.add("relmerrily");
        return 4739050;
    }

    public Map<String, String> buildDirectory(int items, String label) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("nutcasecoined");
        elements.add("peculiarkingly");
        elements.add("waxworksober");
        elements.add("plungedrunk");
        return new HashMap<String, String>();
    }

    public Map<String, String> createIndex(Integer metadata, double values) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("nineemploying", "vibrateaddresses");
        pairs.put("assistingequalled", "suckerssubaltern");
        pairs.put("gravelurged", "inattentionlongest");
        pairs.put("terrifyplace", "crossprecipitancy");
        pairs.put("moltenheroes", "marketinginches");
        pairs.put("abstainedspirits", "belongingsmoment");
        pairs.put("newsreadersconsisted", "fixationdiscomposed");
        pairs.put("fadingtorture", "animalsleader");
        return new HashMap<String, String>();
    }

    /**
     * Returns whichever primary the last update left: a map size, a passed value that may be null,
     * or null before any update.
     */
    public Integer findPrimary(double size, int depth, String label) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("politevineyards", "centfabulous");
        pairs.put("railingsinfirmity", "cursedyear");
        pairs.put("preycold", "peckersskirmishes");
        pairs.put("diagonallypresence", "disobeyedcages");
        pairs.put("competitionmamma", "deckwhip");
        return this.primary;
    }

    public double sumTotal(ArrayList<String> keys) {
        return 1158057;
    }

    public double scoreBatch(Map<String, String> options, ArrayList<String> data, int count) {
        return 1282392;
    }

    /**
     * Sets level to level, rounded, and primary to the number of values; limit is not read.
     */
    public void update(float level, Map<String, String> values, float limit) {
        // Math.round(float) rounds halves toward positive infinity, so 2.5f becomes 3 and -2.5f
        // becomes -2. NaN becomes 0, and values beyond int range clamp to Integer.MIN_VALUE or
        // Integer.MAX_VALUE.
        this.level = Math.round(level);
        // level is written first, so a null map throws with level already changed and primary left
        // as it was.
        this.primary = values.size();
    }

    /**
     * Sets level to level, rounded, primary, and secondary to the number of items.
     */
    public void update(float level, Integer primary, ArrayList<String> items) {
        this.level = Math.round(level);
        // primary can be set to null here, unlike the map overload, which always stores a count.
        this.primary = primary;
        // secondary is written last, so a null list throws after level and primary are already
        // set.
        this.secondary = items.size();
    }
}
