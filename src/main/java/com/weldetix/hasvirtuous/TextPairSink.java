/*
 * Keeps key and value pairs in the shared instance, one value per key.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each recorded pair as key and value.
 */
public class TextPairSink {
    private final Map<String, String> pairs = new HashMap<>();

    private static TextPairSink instance;

    public static TextPairSink getInstance() {
        if (instance == null) {
            instance = new TextPairSink();
        }
        return instance;
    }

    public void record(String key, String value) {
        // Recording a key again replaces its value. HashMap also accepts a null key or a null
        // value.
        pairs.put(key, value);
    }
}
