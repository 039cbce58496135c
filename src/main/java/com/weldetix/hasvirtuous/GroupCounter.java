/*
 * Works out how many fixed-size groups a list splits into, adds an offset, and keeps the result.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Counts entries in groups of a given size.
 */
public class GroupCounter {
    private int groups;

    private static GroupCounter instance;

    public static GroupCounter getInstance() {
        if (instance == null) {
            instance = new GroupCounter();
        }
        return instance;
    }

    /**
     * The number of groups of size that the entries fill, the last one maybe partly, plus extra.
     * A null or non-positive size puts every entry in one group. The weight is not used.
     */
    public int countEntries(ArrayList<String> entries, Integer size, double weight, int extra) {
        // An empty list with no size uses a group size of 1, which keeps the division below from
        // dividing by zero.
        int per = size == null || size <= 0 ? Math.max(entries.size(), 1) : size;
        // Rounds up: 7 entries with size 3 and extra 1 give (7 + 2) / 3 + 1 = 4.
        this.groups = (entries.size() + per - 1) / per + extra;
        return groups;
    }
}
