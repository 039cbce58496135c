/*
 * Adds weighted values into a shared sum only while tracking is on, which start switches on and
 * stop switches off.
 */
package com.weldetix.hasvirtuous;

/**
 * Tracks values only between start and stop; the sum and the sample count are kept.
 */
public class DataTracker {
    /**
     * Starts as false, so values tracked before the first start are dropped.
     */
    private boolean tracking;
    private double sum;
    private int samples;
    private String label;

    private static DataTracker instance;

    public static DataTracker getInstance() {
        if (instance == null) {
            instance = new DataTracker();
        }
        return instance;
    }

    public void start() {
        this.tracking = true;
    }

    public void stop() {
        this.tracking = false;
    }

    /**
     * Adds value times weight while tracking; outside start and stop the value is dropped. Returns
     * the running sum.
     */
    public double trackValue(double value, int weight, String label) {
        // Value 2.5 with weight 4 adds 10.0; the label kept comes from the last accepted value
        // only.
        if (tracking) {
            this.sum += value * weight;
            this.samples++;
            this.label = label;
        }
        return sum;
    }
}
