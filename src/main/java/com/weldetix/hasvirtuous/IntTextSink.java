/*
 * Accumulates int codes into a long sum and overwrites the stored label on every record.
 */
package com.weldetix.hasvirtuous;

/**
 * Keeps the last label and the sum of the codes recorded with it.
 */
public class IntTextSink {
    private String label;
    private long codes;

    private static IntTextSink instance;

    public static IntTextSink getInstance() {
        if (instance == null) {
            instance = new IntTextSink();
        }
        return instance;
    }

    public void record(int code, String label) {
        this.label = label;
        // The sum is a long, so adding many codes near Integer.MAX_VALUE keeps counting past the
        // int range.
        this.codes += code;
    }
}
