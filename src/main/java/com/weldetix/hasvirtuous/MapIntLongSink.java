/*
 * Merges the recorded maps and keeps the latest code and the widest distance between start and
 * end.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the entries of the recorded maps and the widest time span seen.
 */
public class MapIntLongSink {
    private final Map<String, String> entries = new HashMap<>();
    private int code;
    private long span;

    private static MapIntLongSink instance;

    public static MapIntLongSink getInstance() {
        if (instance == null) {
            instance = new MapIntLongSink();
        }
        return instance;
    }

    public void record(Map<String, String> values, int code, long start, long end) {
        entries.putAll(values);
        this.code = code;
        // The order of start and end does not matter, so start 10 and end 4 give 6; the span never
        // shrinks, so a later distance of 3 leaves it at 6.
        this.span = Math.max(this.span, Math.abs(end - start));
    }
}
