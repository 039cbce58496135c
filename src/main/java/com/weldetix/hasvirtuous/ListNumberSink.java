/*
 * Two record overloads feed one running total. The first adds a code plus a weighted value; the
 * second adds its offset and counts list items up to an optional limit.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Sums the numbers recorded and counts the items of the recorded lists.
 */
public class ListNumberSink {
    private double total;
    private int items;
    private long stamp;

    private static ListNumberSink instance;

    public static ListNumberSink getInstance() {
        if (instance == null) {
            instance = new ListNumberSink();
        }
        return instance;
    }

    public void record(Integer code, long stamp, double value, double weight) {
        this.stamp = stamp;
        // A null code counts as 0; code 2, value 1.5 and weight 2 add 5.0.
        this.total += (code == null ? 0 : code) + value * weight;
    }

    /**
     * A null limit counts the whole list; otherwise at most limit items are counted.
     */
    public void record(ArrayList<String> list, int offset, Integer limit) {
        int size = limit == null ? list.size() : Math.min(list.size(), limit);
        this.items += size;
        // The offset goes into total, the same sum the other overload adds to, and not into items.
        this.total += offset;
    }
}
