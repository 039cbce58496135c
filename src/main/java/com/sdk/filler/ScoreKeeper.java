/*
 * Adds each scored value to a running total and tracks the largest value seen, in one shared
 * instance.
 */
package com.sdk.filler;

/**
 * Keeps the total and the best of the scored values.
 */
public class ScoreKeeper {
    private double total;
    private double best;
    private int scores;

    private static ScoreKeeper instance;

    public static ScoreKeeper getInstance() {
        if (instance == null) {
            instance = new ScoreKeeper();
        }
        return instance;
    }

    public double scoreValue(double value) {
        // The first value sets best outright, so negative scores work: -5 then -2 gives best -2,
        // where starting from 0 would keep 0.
        this.best = scores == 0 ? value : Math.max(best, value);
        this.total += value;
        this.scores++;
        return total;
    }
}
