/*
 * Keeps the lowest and highest values passed to track, the last stamp and a running count of map
 * keys. Each call returns the current spread.
 */
package com.weldetix.hasvirtuous;

import java.util.Map;

/**
 * Tracks the range of the values seen and the stamp of the last one.
 */
public class RangeTracker {
    /**
     * The extreme starting values mean the first tracked value becomes both low and high.
     */
    private double low = Double.MAX_VALUE;
    private double high = -Double.MAX_VALUE;
    private long stamp;
    private int keys;

    private static RangeTracker instance;

    public static RangeTracker getInstance() {
        if (instance == null) {
            instance = new RangeTracker();
        }
        return instance;
    }

    public double track(long stamp, double value, Map<String, String> values) {
        this.stamp = stamp;
        this.low = Math.min(low, value);
        this.high = Math.max(high, value);
        this.keys += values.size();
        // After a single value this is 0. After values 2 then 7 it is 5.
        return high - low;
    }
}
