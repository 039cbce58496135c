/*
 * Builds one shared, ordered list of distinct names from map keys and list items, and collectBoth
 * trims it to a limit by dropping the earliest names first. Every method returns the live list
 * itself, so a change made by a caller shows up on the next call.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.Map;

/**
 * Collects field names out of maps and lists into one list, each name once.
 */
public class FieldCollector {
    private final ArrayList<String> fields = new ArrayList<>();

    private static FieldCollector instance;

    public static FieldCollector getInstance() {
        if (instance == null) {
            instance = new FieldCollector();
        }
        return instance;
    }

    public ArrayList<String> collectMap(Map<String, String> values) {
        for (String key : values.keySet()) {
            // contains scans the whole list, so each new name costs time in proportion to the
            // list's size; map keys arrive in the map's iteration order.
            if (!fields.contains(key)) {
                fields.add(key);
            }
        }
        return fields;
    }

    public ArrayList<String> collectList(ArrayList<String> names) {
        for (String name : names) {
            if (!fields.contains(name)) {
                fields.add(name);
            }
        }
        return fields;
    }

    /**
     * Collects both, then drops the oldest names until no more than limit are left.
     */
    public ArrayList<String> collectBoth(Map<String, String> values, ArrayList<String> names, int limit) {
        collectMap(values);
        collectList(names);
        // A negative limit counts as 0 and empties the list; with fields a, b, c and limit 2, only
        // a is removed.
        while (fields.size() > Math.max(limit, 0)) {
            fields.remove(0);
        }
        return fields;
    }
}
