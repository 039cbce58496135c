/*
 * Counts the records and the total number of entries in the maps recorded.
 */
package com.weldetix.hasvirtuous;

import java.util.Map;

/**
 * Counts the entries of the maps recorded into it.
 */
public class MapSink {
    private int entries;
    private int records;

    private static MapSink instance;

    public static MapSink getInstance() {
        if (instance == null) {
            instance = new MapSink();
        }
        return instance;
    }

    public void record(Map<String, String> values) {
        // A null map throws here, before records is increased.
        this.entries += values.size();
        this.records++;
    }
}
