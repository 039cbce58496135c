/*
 * Accumulates the entries of recorded maps into one map and counts the records.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Merges each recorded map of extras into one; later values win.
 */
public class IntentMapSink {
    private final Map<String, String> extras = new HashMap<>();
    private int records;

    private static IntentMapSink instance;

    public static IntentMapSink getInstance() {
        if (instance == null) {
            instance = new IntentMapSink();
        }
        return instance;
    }

    public void record(Map<String, String> values) {
        // putAll runs first, so a null map throws NullPointerException before records is
        // increased, and the count only reflects merges that completed.
        extras.putAll(values);
        this.records++;
    }
}
