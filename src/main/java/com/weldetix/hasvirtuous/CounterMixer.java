/*
 * Folds two optional counters into a seed by xor and keeps the result.
 */
package com.weldetix.hasvirtuous;

/**
 * Mixes a seed with two counters.
 */
public class CounterMixer {
    private long mixed;

    private static CounterMixer instance;

    public static CounterMixer getInstance() {
        if (instance == null) {
            instance = new CounterMixer();
        }
        return instance;
    }

    /**
     * The seed xor the sum of both counters, a null counter counting as 0. The result is kept.
     */
    public long mix(long seed, Integer left, Integer right) {
        // Widening to long first keeps Integer.MAX_VALUE + 1 from wrapping to a negative int; seed
        // 6 with counters 1 and 2 gives 6 ^ 3 = 5.
        long sum = (long) (left == null ? 0 : left) + (right == null ? 0 : right);
        this.mixed = seed ^ sum;
        return mixed;
    }
}
