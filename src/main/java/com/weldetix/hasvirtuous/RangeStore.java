/*
 * Keeps one shared upper bound and a step count. Each call to extend raises the bound and adds a
 * step.
 */
package com.weldetix.hasvirtuous;

import java.util.Map;

/**
 * A range that grows with each extension.
 */
public class RangeStore {
    private float upper;
    private int steps;

    private static RangeStore instance;

    public static RangeStore getInstance() {
        if (instance == null) {
            instance = new RangeStore();
        }
        return instance;
    }

    /**
     * Raises the upper bound to at least value, by one more for each of the entries, and returns it.
     * At most limit steps are counted.
     */
    public float extend(float value, Map<String, String> entries, int limit) {
        // For example upper 0, value 5 and two entries give 7. A limit below the current steps
        // lowers steps to that limit.
        this.upper = Math.max(upper, value) + entries.size();
        this.steps = Math.min(steps + 1, limit);
        return upper;
    }
}
