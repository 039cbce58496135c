/*
 * Records cache resets as a count plus the wall-clock time in milliseconds of the latest one.
 */
package com.weldetix.hasvirtuous;

/**
 * Counts the resets and when the last one ran.
 */
public class CacheResetter {
    private int resets;
    private long resetAt;

    private static CacheResetter instance;

    public static CacheResetter getInstance() {
        if (instance == null) {
            instance = new CacheResetter();
        }
        return instance;
    }

    /**
     * Only the tally and the timestamp change here.
     */
    public void reset() {
        this.resets++;
        this.resetAt = System.currentTimeMillis();
    }
}
