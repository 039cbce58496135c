/*
 * Three record overloads share total and last: one adds a single stamp, another adds three values
 * at once, and the label overload touches neither.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sums a series of long values and keeps the last one, the label and the sizes recorded beside
 * them.
 */
public class LongSeriesSink {
    private long total;
    private long last;
    private int sizes;
    private String label;
    private double weight;

    private static LongSeriesSink instance;

    public static LongSeriesSink getInstance() {
        if (instance == null) {
            instance = new LongSeriesSink();
        }
        return instance;
    }

    public void record(String label) {
        this.label = label;
    }

    public void record(ArrayList<String> items, Map<String, String> values, long stamp) {
        // Both collections must be non-null, and their sizes are added before the stamp is added
        // to total.
        this.sizes += items.size() + values.size();
        this.total += stamp;
        this.last = stamp;
    }

    public void record(long first, long second, long third, double weight) {
        // First 1, second 2 and third 3 add 6 to total and set last to 3; weight is replaced, not
        // summed.
        this.total += first + second + third;
        this.last = third;
        this.weight = weight;
    }
}
