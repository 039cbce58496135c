/*
 * Concatenates key and name for the latest record and adds up list sizes across records.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Keeps the last name recorded, prefixed with its key, and counts the items recorded with it.
 */
public class ListIntTextSink {
    private String name;
    private int items;
    private int position;

    private static ListIntTextSink instance;

    public static ListIntTextSink getInstance() {
        if (instance == null) {
            instance = new ListIntTextSink();
        }
        return instance;
    }

    public void record(ArrayList<String> list, int position, String key, String name) {
        // String concatenation turns null parts into "null", so key "a" with a null name stores
        // "anull".
        this.name = key + name;
        // A null list throws here, after name is already replaced but before position is updated.
        this.items += list.size();
        this.position = position;
    }
}
