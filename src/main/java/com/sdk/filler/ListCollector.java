/*
 * Cuts a window out of a list, with the start, count and end each clamped to the list, and keeps a
 * copy of the last window in the shared instance.
 */
package com.sdk.filler;

import java.util.ArrayList;

/**
 * Collects a window out of a list.
 */
public class ListCollector {
    private ArrayList<String> collected = new ArrayList<>();

    private static ListCollector instance;

    public static ListCollector getInstance() {
        if (instance == null) {
            instance = new ListCollector();
        }
        return instance;
    }

    /**
     * The items from start on, at most count of them and not past end. A null start is 0 and a
     * null end is the list's size.
     */
    public ArrayList<String> collectItems(ArrayList<String> items, Integer start, int count, Integer end) {
        // Clamps start into 0..size, so a start of -3 becomes 0 and a start of 12 on a 10-item
        // list becomes 10.
        int from = Math.min(start == null ? 0 : Math.max(start, 0), items.size());
        int to = Math.min(end == null ? items.size() : end, items.size());
        // Caps the window at count items and never lets to fall below from; with from 2, end 9,
        // count 4 and 10 items, to is 6, giving items 2 to 5, and a negative count gives an empty
        // list.
        to = Math.max(from, Math.min(to, from + Math.max(count, 0)));
        // The sublist is copied, so later changes to items do not alter the result.
        this.collected = new ArrayList<>(items.subList(from, to));
        return collected;
    }
}
