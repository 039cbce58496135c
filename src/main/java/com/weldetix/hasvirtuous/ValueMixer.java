/*
 * Combines a seed, a count and a factor into one value and keeps the last result in the shared
 * instance.
 */
package com.weldetix.hasvirtuous;

/**
 * Combines a seed, a count and a factor into one value.
 */
public class ValueMixer {
    private double combined;

    private static ValueMixer instance;

    public static ValueMixer getInstance() {
        if (instance == null) {
            instance = new ValueMixer();
        }
        return instance;
    }

    /**
     * (seed + count) times factor; a null count counts as 0.
     */
    public double combine(long seed, Integer count, double factor) {
        // For example seed 4, count 2 and factor 1.5 give 9.0.
        this.combined = (seed + (count == null ? 0 : count)) * factor;
        return combined;
    }
}
