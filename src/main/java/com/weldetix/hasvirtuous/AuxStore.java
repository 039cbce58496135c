/*
 * Keeps a numeric range and a string table in one shared instance. putRange replaces the range on
 * every call, while putMapped only adds to the table.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a range and a table of mapped values in one shared instance.
 */
public class AuxStore {
    private long low;
    private long high;
    private final Map<String, String> mapped = new HashMap<>();

    private static AuxStore instance;

    public static AuxStore getInstance() {
        if (instance == null) {
            instance = new AuxStore();
        }
        return instance;
    }

    /**
     * Stores the range between start and end, widened by step, and returns its width.
     */
    public long putRange(long start, int step, long end) {
        // The order of start and end does not matter; start 10, end 4 and step 3 give low 4 and
        // high 13, and return 9.
        this.low = Math.min(start, end);
        this.high = Math.max(start, end) + step;
        return high - low;
    }

    /**
     * Copies values into the table until it holds limit entries, then maps key to stamp. Returns
     * the table's size.
     */
    public int putMapped(Integer key, long stamp, Map<String, String> values, int limit) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // The limit is checked before each copy, so a table already at limit copies nothing,
            // yet the key entry below is still added and can take the size above limit.
            if (mapped.size() >= limit) {
                break;
            }
            mapped.put(entry.getKey(), entry.getValue());
        }
        // The key is stored as its text, so a null key becomes the text null, and a key already
        // present has its stamp replaced.
        mapped.put(String.valueOf(key), String.valueOf(stamp));
        return mapped.size();
    }
}
