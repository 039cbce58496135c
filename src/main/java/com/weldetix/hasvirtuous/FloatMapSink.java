/*
 * Adds map entries into one shared table up to a size limit and remembers the last factor.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies each recorded map into its own entries, at most limit of them, and keeps the last factor.
 */
public class FloatMapSink {
    private final Map<String, String> entries = new HashMap<>();
    private float factor;

    private static FloatMapSink instance;

    public static FloatMapSink getInstance() {
        if (instance == null) {
            instance = new FloatMapSink();
        }
        return instance;
    }

    public void record(float factor, Map<String, String> values, int limit) {
        this.factor = factor;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Checked before each copy, so a full table takes no entries at all, not even
            // replacements for keys it already has; the factor is saved even when nothing is
            // copied.
            if (entries.size() >= limit) {
                break;
            }
            entries.put(entry.getKey(), entry.getValue());
        }
    }
}
