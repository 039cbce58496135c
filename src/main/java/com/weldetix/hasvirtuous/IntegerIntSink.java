/*
 * Sorts the two numbers of the latest record into low and high, replacing the previous pair.
 */
package com.weldetix.hasvirtuous;

/**
 * Keeps the smaller and the larger of the two numbers of the last record.
 */
public class IntegerIntSink {
    private int low;
    private int high;

    private static IntegerIntSink instance;

    public static IntegerIntSink getInstance() {
        if (instance == null) {
            instance = new IntegerIntSink();
        }
        return instance;
    }

    public void record(Integer first, int second) {
        // A null first falls back to second, so record(null, 5) sets both low and high to 5, while
        // record(9, 2) gives low 2 and high 9.
        int value = first == null ? second : first;
        this.low = Math.min(value, second);
        this.high = Math.max(value, second);
    }
}
