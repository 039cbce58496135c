/*
 * Sums count times value for records that have a count, and tallies the records that do not.
 */
package com.weldetix.hasvirtuous;

/**
 * Sums count times value over the records; a null count is skipped.
 */
public class IntegerDoubleSink {
    private double total;
    private int skipped;

    private static IntegerDoubleSink instance;

    public static IntegerDoubleSink getInstance() {
        if (instance == null) {
            instance = new IntegerDoubleSink();
        }
        return instance;
    }

    public void record(Integer count, double value) {
        // The null test must come first, because count * value unboxes count and would throw
        // NullPointerException on null.
        if (count == null) {
            this.skipped++;
            return;
        }
        this.total += count * value;
    }
}
