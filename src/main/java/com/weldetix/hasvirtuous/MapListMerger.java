/*
 * Builds a list of the given items followed by the map's keys, trims it from the end to a limit,
 * and keeps it as the latest result.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.Map;

/**
 * Merges map keys and list items into one list.
 */
public class MapListMerger {
    private ArrayList<String> merged = new ArrayList<>();

    private static MapListMerger instance;

    public static MapListMerger getInstance() {
        if (instance == null) {
            instance = new MapListMerger();
        }
        return instance;
    }

    /**
     * The list's items, then the map's keys, cut to at most limit entries.
     */
    public ArrayList<String> merge(Map<String, String> values, ArrayList<String> items, int limit) {
        // Copying leaves the caller's list unchanged; keys are added in the map's iteration order.
        ArrayList<String> result = new ArrayList<>(items);
        result.addAll(values.keySet());
        // A negative limit empties the result; items [a, b] with key x and limit 2 give [a, b],
        // because keys sit at the end and are dropped first.
        while (result.size() > Math.max(limit, 0)) {
            result.remove(result.size() - 1);
        }
        this.merged = result;
        return merged;
    }
}
