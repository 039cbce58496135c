/*
 * Keeps the last recorded value and a running long sum of the weights.
 */
package com.weldetix.hasvirtuous;

/**
 * Shared sink; the last value and the sum of the weights recorded so far.
 */
public class DoubleIntegerSink {
    private double last;
    private long weights;

    private static DoubleIntegerSink instance;

    public static DoubleIntegerSink getInstance() {
        if (instance == null) {
            instance = new DoubleIntegerSink();
        }
        return instance;
    }

    /**
     * A null weight counts as 0.
     */
    public void record(double value, Integer weight) {
        this.last = value;
        // The sum is a long, so int weights can add up past Integer.MAX_VALUE without wrapping;
        // weights 3, null and 4 give 7.
        this.weights += weight == null ? 0 : weight;
    }
}
