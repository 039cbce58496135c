/*
 * Flattens each recorded map into one store, prefixing every key with the record's label and a
 * dot.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores each recorded map under its label and remembers the stamp of the last record.
 */
public class LongTextMapSink {
    private final Map<String, String> entries = new HashMap<>();
    private long stamp;

    private static LongTextMapSink instance;

    public static LongTextMapSink getInstance() {
        if (instance == null) {
            instance = new LongTextMapSink();
        }
        return instance;
    }

    public void record(long stamp, String label, Map<String, String> values) {
        this.stamp = stamp;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Label "a" with key "b" gives "a.b", and a repeated key is overwritten; label "a.b"
            // with key "c" and label "a" with key "b.c" both become "a.b.c", so the later record
            // wins.
            entries.put(label + "." + entry.getKey(), entry.getValue());
        }
    }
}
