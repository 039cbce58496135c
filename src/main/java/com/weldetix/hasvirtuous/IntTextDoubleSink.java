/*
 * Keeps a running double total of code times value, plus the label of the latest record.
 */
package com.weldetix.hasvirtuous;

/**
 * Remembers the last label and adds code times value to the total.
 */
public class IntTextDoubleSink {
    private String label;
    private double total;

    private static IntTextDoubleSink instance;

    public static IntTextDoubleSink getInstance() {
        if (instance == null) {
            instance = new IntTextDoubleSink();
        }
        return instance;
    }

    public void record(int code, String label, double value) {
        this.label = label;
        // Code 4 with value 0.25 adds 1.0; the label is replaced on every call, even with null.
        this.total += code * value;
    }
}
