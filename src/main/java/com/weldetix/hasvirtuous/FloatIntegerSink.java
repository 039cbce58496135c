/*
 * Keeps the peak of the recorded floats, a count of records and a code taken from the last call.
 */
package com.weldetix.hasvirtuous;

/**
 * Keeps the largest value recorded and the number of records.
 */
public class FloatIntegerSink {
    private float peak;
    private int records;
    private int lastCode;

    private static FloatIntegerSink instance;

    public static FloatIntegerSink getInstance() {
        if (instance == null) {
            instance = new FloatIntegerSink();
        }
        return instance;
    }

    public void record(float value, Integer slot, int code) {
        // The first record sets the peak even when it is negative.
        if (records == 0 || value > peak) {
            this.peak = value;
        }
        this.records++;
        // A null slot keeps the code as given; slot 2 with code 5 stores 7.
        this.lastCode = slot == null ? code : slot + code;
    }
}
