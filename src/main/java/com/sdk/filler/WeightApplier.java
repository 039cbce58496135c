/*
 * Multiplies a map's entry count, shifted by base, by a weight and keeps the result.
 */
package com.sdk.filler;

import java.util.Map;

/**
 * Applies a weight to a map of values.
 */
public class WeightApplier {
    private float applied;

    private static WeightApplier instance;

    public static WeightApplier getInstance() {
        if (instance == null) {
            instance = new WeightApplier();
        }
        return instance;
    }

    /**
     * The weight times the number of values plus base.
     */
    public float applyWeight(float weight, Map<String, String> values, int base) {
        // Only the map's size matters, not its contents; weight 0.5 with three values and base 1
        // gives 2.0.
        this.applied = weight * (values.size() + base);
        return applied;
    }
}
