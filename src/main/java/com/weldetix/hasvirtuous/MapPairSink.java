/*
 * Merges both maps of every record into one store.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Merges both maps of each record; the second map wins where both hold a key.
 */
public class MapPairSink {
    private final Map<String, String> entries = new HashMap<>();

    private static MapPairSink instance;

    public static MapPairSink getInstance() {
        if (instance == null) {
            instance = new MapPairSink();
        }
        return instance;
    }

    public void record(Map<String, String> first, Map<String, String> second) {
        entries.putAll(first);
        // Added after first, so first {k=1} and second {k=2} leave k=2; across records, the latest
        // record wins.
        entries.putAll(second);
    }
}
