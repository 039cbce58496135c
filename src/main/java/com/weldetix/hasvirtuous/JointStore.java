/*
 * Multiplies every joined value into one float product and returns it.
 */
package com.weldetix.hasvirtuous;

/**
 * Joins each value into a running product.
 */
public class JointStore {
    /**
     * Starts at 1, so the first join returns its value unchanged: join(2) gives 2, then join(0.5f)
     * gives 1; after a 0 is joined, later results stay 0.
     */
    private float product = 1f;
    private int joins;

    private static JointStore instance;

    public static JointStore getInstance() {
        if (instance == null) {
            instance = new JointStore();
        }
        return instance;
    }

    public float join(float value) {
        this.product *= value;
        this.joins++;
        return product;
    }
}
