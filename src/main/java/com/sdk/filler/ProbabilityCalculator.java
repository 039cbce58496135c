/*
 * Turns a number of outcomes into the chance of one of them and keeps the last result in the
 * shared instance.
 */
package com.sdk.filler;

/**
 * The chance of one outcome out of a given number.
 */
public class ProbabilityCalculator {
    private double probability;

    private static ProbabilityCalculator instance;

    public static ProbabilityCalculator getInstance() {
        if (instance == null) {
            instance = new ProbabilityCalculator();
        }
        return instance;
    }

    /**
     * 1 / outcomes, or 0 when outcomes is null or not positive.
     */
    public double computeProbability(Integer outcomes) {
        // With 4 outcomes the result is 0.25; the 1.0 makes this double division, since the int
        // division 1 / 4 would give 0.
        this.probability = outcomes == null || outcomes <= 0 ? 0 : 1.0 / outcomes;
        return probability;
    }
}
