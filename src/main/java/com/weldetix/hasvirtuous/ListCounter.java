/*
 * Counts how many list items lie at or after an offset, applies an optional cap, and stores that
 * count with the caller's stamp.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Counts list items against a limit and keeps the stamp of the last count.
 */
public class ListCounter {
    private int count;
    private long stamp;

    private static ListCounter instance;

    public static ListCounter getInstance() {
        if (instance == null) {
            instance = new ListCounter();
        }
        return instance;
    }

    /**
     * The list's size from offset on, capped at limit; a null limit leaves it uncapped.
     */
    public int count(Integer limit, int offset, ArrayList<String> items, long stamp) {
        // A negative offset acts as 0 and an offset past the end gives 0: five items with offset 2
        // leave 3, and limit 2 cuts that to 2; a null list throws before count or stamp change.
        int size = Math.max(items.size() - Math.max(offset, 0), 0);
        this.count = limit == null ? size : Math.min(size, limit);
        this.stamp = stamp;
        return count;
    }
}
