/*
 * Buffers list entries and map values until sync adds their combined count to a running synced
 * total and empties both.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds entries until sync, which counts them as synced.
 */
public class EntryStore {
    private final ArrayList<String> entries = new ArrayList<>();
    private final Map<String, String> values = new HashMap<>();
    private float weight;
    private int synced;

    private static EntryStore instance;

    public static EntryStore getInstance() {
        if (instance == null) {
            instance = new EntryStore();
        }
        return instance;
    }

    /**
     * Adds the items and the values; the weight kept is the mean of low and high.
     */
    public void store(ArrayList<String> items, float low, Map<String, String> mapped, float high) {
        // Items are appended, so duplicates stay, while mapped keys replace values already held
        // under the same keys.
        entries.addAll(items);
        values.putAll(mapped);
        // Only the latest call's bounds count: low 2 and high 6 give a weight of 4.
        this.weight = (low + high) / 2;
    }

    /**
     * Marks every held entry as synced and empties the store.
     */
    public int sync() {
        // With 3 entries and 2 values held, synced grows by 5, and the total keeps growing across
        // syncs.
        this.synced += entries.size() + values.size();
        entries.clear();
        values.clear();
        return synced;
    }
}
