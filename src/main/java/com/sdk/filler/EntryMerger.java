/*
 * Holds one shared instance. mergeMaps builds a new map and counts the merges, and appendEntry
 * inserts a key=value text into the caller's list in place.
 */
package com.sdk.filler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Merges maps and appends entries to lists.
 */
public class EntryMerger {
    private double weight;
    private int merges;

    private static EntryMerger instance;

    public static EntryMerger getInstance() {
        if (instance == null) {
            instance = new EntryMerger();
        }
        return instance;
    }

    /**
     * A new map with the first map's entries, then the second's, which win on equal keys.
     */
    public Map<String, String> mergeMaps(Map<String, String> first, Map<String, String> second, double weight) {
        // The inputs are left unchanged; only the new map receives both sets of entries.
        Map<String, String> merged = new HashMap<>(first);
        merged.putAll(second);
        this.weight = weight;
        this.merges++;
        return merged;
    }

    /**
     * Inserts key=value into entries at index, clamped to the list, and returns the list.
     */
    public ArrayList<String> appendEntry(ArrayList<String> entries, int index, String key, String value) {
        // The index is clamped to 0..size. With two entries, index 5 appends at the end and -3
        // inserts at the front.
        entries.add(Math.min(Math.max(index, 0), entries.size()), key + "=" + value);
        return entries;
    }
}
