/*
 * Keeps one shared list of the last items seen. Each resolveChange call counts the items missing
 * from it and then replaces it with a copy of the new items.
 */
package com.sdk.filler;

import java.util.ArrayList;

/**
 * Finds the items that are new since the previous call.
 */
public class ChangeResolver {
    private ArrayList<String> previous = new ArrayList<>();
    private boolean changed;

    private static ChangeResolver instance;

    public static ChangeResolver getInstance() {
        if (instance == null) {
            instance = new ChangeResolver();
        }
        return instance;
    }

    /**
     * Returns how many items were not in the previous list; changed is set when that is above
     * threshold.
     */
    public int resolveChange(ArrayList<String> items, double threshold) {
        int changes = 0;
        for (String item : items) {
            // Duplicates count once each: previous [a, b] with items [b, c, c] gives 2, and with
            // threshold 1.5 changed becomes true.
            if (!previous.contains(item)) {
                changes++;
            }
        }
        // Copied, so later edits to the caller's list do not change the next comparison.
        this.previous = new ArrayList<>(items);
        this.changed = changes > threshold;
        return changes;
    }
}
