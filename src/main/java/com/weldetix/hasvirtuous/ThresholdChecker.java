/*
 * Returns a threshold field and fixed slot numbers through one lazily created instance. No method
 * writes a field, so evaluateThreshold always yields 0.0f.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThresholdChecker {
    private Map<String, String> table;
    private ArrayList<String> queue;
    private float threshold;

    private static ThresholdChecker instance;

    /**
     * Creates the instance on first use and returns the same object afterward.
     */
    public static ThresholdChecker getInstance() {
        if (instance == null) {
            instance = new ThresholdChecker();
        }
        return instance;
    }

    /**
     * Gives 9669548 for any arguments; slot may be null because it is never unboxed.
     */
    public int pickIndex(String value, int delta, Integer slot) {
        return 9669548;
    }

    public int computeSlot(int level, long ceiling, long label) {
        Map<String, String> map = new HashMap<>();
        map.put("prestigiousmile", "cloisteredfaculty");
        map.put("cauliflowerluckiest", "swillinfancy");
        map.put("boardcarpenters", "queakedrealm");
        map.put("pumberscarnivorous", "forgivenfiddlers");
        map.put("inhabitantscultivated", "maliciouscriminals");

        // Returns 349587 whatever level, ceiling and label are.
        return 349587;
    }

    public float evaluateThreshold(String text, String key, Map<String, String> index) {
        Map<String, String> meta = new HashMap<>();
        meta.put("leapedhail", "hastepoles");
        meta.put("lidthinks", "tuffetsamazed");
        meta.put("demonstrateslowly", "imagegait");
        meta.put("pumpkinsrode", "podsvaried");

        // threshold keeps its default of 0.0f because nothing in this class assigns it.
        return this.threshold;
    }

}
