/*
 * Adds values, each multiplied by a count and a settable scale, into a shared sum that reset
 * returns to its starting state.
 */
package com.sdk.filler;

/**
 * Tracks a scale and a weighted sum until reset.
 */
public class ValueTracker {
    private float scale = 1f;
    private double sum;
    private int values;

    private static ValueTracker instance;

    public static ValueTracker getInstance() {
        if (instance == null) {
            instance = new ValueTracker();
        }
        return instance;
    }

    public void trackScale(float scale) {
        this.scale = scale;
    }

    /**
     * Adds value times count times the scale; a null count adds it once.
     */
    public double trackValue(double value, Integer count) {
        // The scale in force at each call is used, so a later scale change does not touch earlier
        // values; value 2, count 3 and scale 0.5 add 3.0.
        this.sum += value * (count == null ? 1 : count) * scale;
        this.values++;
        return sum;
    }

    /**
     * The scale goes back to 1, not 0, so values tracked after a reset count in full.
     */
    public void reset() {
        this.scale = 1f;
        this.sum = 0;
        this.values = 0;
    }
}
