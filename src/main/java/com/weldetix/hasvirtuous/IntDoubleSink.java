/*
 * Accumulates weighted values in a shared instance and counts the calls to trigger and record;
 * refresh zeroes all three fields at once.
 */
package com.weldetix.hasvirtuous;

/**
 * Keeps the sum of the recorded values and how often it was triggered since the last refresh.
 */
public class IntDoubleSink {
    private int triggers;
    private double total;
    private int records;

    private static IntDoubleSink instance;

    public static IntDoubleSink getInstance() {
        if (instance == null) {
            instance = new IntDoubleSink();
        }
        return instance;
    }

    public void trigger() {
        this.triggers++;
    }

    /**
     * Clears the counters and the running total.
     */
    public void refresh() {
        this.triggers = 0;
        this.records = 0;
        this.total = 0;
    }

    /**
     * Adds count times value to the total.
     */
    public void record(int count, double value) {
        this.records++;
        // The int count is widened to double before the multiply, so count 3 and value 2.5 add
        // 7.5, and a large count cannot overflow int here.
        this.total += count * value;
    }
}
