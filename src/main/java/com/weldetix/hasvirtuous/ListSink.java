/*
 * Adds up list sizes from both record overloads; only the first touches label and weight, and only
 * the second touches stamp.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Counts the items of the recorded lists and keeps the weight and stamp recorded with them.
 */
public class ListSink {
    private int items;
    private String label;
    private double weight;
    private long stamp;

    private static ListSink instance;

    public static ListSink getInstance() {
        if (instance == null) {
            instance = new ListSink();
        }
        return instance;
    }

    /**
     * A null count adds weight once; otherwise weight times count.
     */
    public void record(ArrayList<String> list, String label, double weight, Integer count) {
        this.items += list.size();
        this.label = label;
        // Weight accumulates across records: weight 1.5 with count 4 adds 6.0, with a null count
        // adds 1.5, and with count 0 adds nothing.
        this.weight += count == null ? weight : weight * count;
    }

    public void record(long stamp, ArrayList<String> first, ArrayList<String> second) {
        this.stamp = stamp;
        // Both lists must be non-null, and their sizes are added together, so [a] and [b, c] add
        // 3.
        this.items += first.size() + second.size();
    }
}
