/*
 * Copies a window out of a list on each batch call, keeps the last window and counts the calls.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Cuts batches out of the lists handed to it and counts them.
 */
public class BatchStore {
    private ArrayList<String> last = new ArrayList<>();
    private int batches;

    private static BatchStore instance;

    public static BatchStore getInstance() {
        if (instance == null) {
            instance = new BatchStore();
        }
        return instance;
    }

    /**
     * Returns the items from offset on, at most size of them and never more than limit. A null
     * offset starts at 0 and a null size takes limit.
     */
    public ArrayList<String> batch(Integer size, ArrayList<String> items, Integer offset, int limit) {
        int from = Math.min(offset == null ? 0 : Math.max(offset, 0), items.size());
        // Size is capped at limit, and a negative result gives an empty batch; size 5 with limit 3
        // takes 3 items.
        int count = Math.min(size == null ? limit : size, limit);
        // An offset of 8 on a 10-item list with count 3 stops at the end and returns items 8 and
        // 9.
        int to = Math.min(items.size(), from + Math.max(count, 0));
        // The window is copied, so later changes to items do not alter it.
        this.last = new ArrayList<>(items.subList(from, to));
        this.batches++;
        return last;
    }
}
