/*
 * Computes a weight from a label's length and keeps the latest result.
 */
package com.weldetix.hasvirtuous;

/**
 * Weighs labels by their length.
 */
public class LabelWeigher {
    private float weight;

    private static LabelWeigher instance;

    public static LabelWeigher getInstance() {
        if (instance == null) {
            instance = new LabelWeigher();
        }
        return instance;
    }

    /**
     * The label's length times factor; a null label weighs 0.
     */
    public float weigh(float factor, String label) {
        // The length counts chars, so "abc" with factor 1.5 gives 4.5; the stored weight is
        // replaced on every call, not summed.
        this.weight = label == null ? 0f : label.length() * factor;
        return weight;
    }
}
