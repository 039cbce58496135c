/*
 * Overwrites the scale and a signed int span on every record; nothing accumulates.
 */
package com.weldetix.hasvirtuous;

/**
 * Holds the last scale and the span between the two codes of the last record.
 */
public class IntegerFloatSink {
    private float scale;
    private int span;

    private static IntegerFloatSink instance;

    public static IntegerFloatSink getInstance() {
        if (instance == null) {
            instance = new IntegerFloatSink();
        }
        return instance;
    }

    /**
     * The span is to minus from; a null end counts as 0.
     */
    public void record(Integer from, float scale, Integer to) {
        this.scale = scale;
        // From 3 and to null give span -3, and from null and to 5 give 5; the subtraction is int
        // arithmetic and wraps if the difference exceeds the int range.
        this.span = (to == null ? 0 : to) - (from == null ? 0 : from);
    }
}
