/*
 * Normalizes a pair of bounds into lower and upper, remembers how many entries two lists held, and
 * returns the width of the range, all in one lazily created shared instance.
 */
package com.sdk.filler;

import java.util.ArrayList;

/**
 * Holds the lower and upper limit of the last fetch.
 */
public class LimitFetcher {
    private float lower;
    private float upper;
    private int entries;

    private static LimitFetcher instance;

    public static LimitFetcher getInstance() {
        if (instance == null) {
            instance = new LimitFetcher();
        }
        return instance;
    }

    /**
     * Sorts the two bounds, counts the entries of both lists, and returns the width of the range.
     */
    public float fetchLimits(ArrayList<String> first, float from, float to, ArrayList<String> second) {
        this.lower = Math.min(from, to);
        this.upper = Math.max(from, to);
        // Both lists must be non-null, because size() on null throws before any width is returned.
        this.entries = first.size() + second.size();
        return upper - lower;
    }
}
