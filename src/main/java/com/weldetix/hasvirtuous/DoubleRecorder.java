/*
 * Tracks the running minimum and maximum of the recorded values in one shared instance.
 */
package com.weldetix.hasvirtuous;

/**
 * Keeps the smallest and the largest value recorded.
 */
public class DoubleRecorder {
    private double min;
    private double max;
    private int count;

    private static DoubleRecorder instance;

    public static DoubleRecorder getInstance() {
        if (instance == null) {
            instance = new DoubleRecorder();
        }
        return instance;
    }

    public void record(double value) {
        // The first value sets both bounds, since starting from 0 would keep 0 as the minimum for
        // positive values; recording 5 then 3 gives min 3 and max 5.
        if (count == 0) {
            this.min = value;
            this.max = value;
        } else {
            this.min = Math.min(min, value);
            this.max = Math.max(max, value);
        }
        this.count++;
    }
}
