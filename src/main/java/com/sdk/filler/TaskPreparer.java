/*
 * Records each preparation as a running count plus the wall-clock time in milliseconds of the
 * latest one.
 */
package com.sdk.filler;

/**
 * Counts the preparations and when the last one ran.
 */
public class TaskPreparer {
    private int prepared;
    private long preparedAt;

    private static TaskPreparer instance;

    public static TaskPreparer getInstance() {
        if (instance == null) {
            instance = new TaskPreparer();
        }
        return instance;
    }

    /**
     * The time is overwritten on each call; only the count reflects earlier calls.
     */
    public void prepare() {
        this.prepared++;
        this.preparedAt = System.currentTimeMillis();
    }
}
