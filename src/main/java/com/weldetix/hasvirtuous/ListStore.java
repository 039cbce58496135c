/*
 * Wraps one shared list with a capacity that starts at 64. addAll and insert grow the list with no
 * bound. The capacity is enforced only when trim runs, so the list stays within it only if trim is
 * called after adding.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * A shared list that can be filled, inserted into and trimmed.
 */
public class ListStore {
    private final ArrayList<String> items = new ArrayList<>();
    private int capacity = 64;

    private static ListStore instance;

    public static ListStore getInstance() {
        if (instance == null) {
            instance = new ListStore();
        }
        return instance;
    }

    public void addAll(ArrayList<String> values) {
        items.addAll(values);
    }

    /**
     * Inserts the values at index, clamped to the list, and sets the capacity to the larger of
     * size and limit. Null index or size leave their part unchanged.
     */
    public void insert(ArrayList<String> values, Integer index, int limit, Integer size) {
        // With three items, index 10 becomes 3 (append), index -2 becomes 0, and a null index
        // appends.
        int at = index == null ? items.size() : Math.min(Math.max(index, 0), items.size());
        items.addAll(at, values);
        if (size != null) {
            // limit counts only when size is given: size 10 and limit 20 set the capacity to 20,
            // and two negatives make it negative, so trim empties the list.
            this.capacity = Math.max(size, limit);
        }
    }

    /**
     * Drops the newest items beyond the capacity.
     */
    public void trim() {
        // Items are removed from the last position, so values that insert placed near the front
        // survive even if they arrived later.
        while (items.size() > capacity) {
            items.remove(items.size() - 1);
        }
    }
}
