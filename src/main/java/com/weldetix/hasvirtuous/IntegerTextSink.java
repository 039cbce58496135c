/*
 * Keeps one text code per label in a map that grows with each new label.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each recorded label to its code, so a later record of a label replaces the earlier one.
 */
public class IntegerTextSink {
    private final Map<String, String> codes = new HashMap<>();

    private static IntegerTextSink instance;

    public static IntegerTextSink getInstance() {
        if (instance == null) {
            instance = new IntegerTextSink();
        }
        return instance;
    }

    public void record(Integer code, String label) {
        // A null code is stored as the text "null", because String.valueOf receives an Integer
        // object; a null label becomes the map's null key.
        codes.put(label, String.valueOf(code));
    }
}
