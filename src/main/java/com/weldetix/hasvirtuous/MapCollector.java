/*
 * Accumulates the entries of every given map into one map and hands that map back.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the entries of the maps handed to it.
 */
public class MapCollector {
    private final Map<String, String> collected = new HashMap<>();

    private static MapCollector instance;

    public static MapCollector getInstance() {
        if (instance == null) {
            instance = new MapCollector();
        }
        return instance;
    }

    public Map<String, String> collect(Map<String, String> values) {
        collected.putAll(values);
        // The stored map itself is returned, so a caller's changes to it show up in later collect
        // results.
        return collected;
    }
}
