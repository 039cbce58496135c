/*
 * Keeps a running tally of trigger calls and the latest call time in a lazily created shared
 * object.
 */
package com.weldetix.hasvirtuous;

/**
 * Counts each close click it is told of; the count and the time of the last one stay in the shared
 * instance.
 */
public class CloseClickHook {
    private int triggers;
    private long lastTrigger;

    private static CloseClickHook instance;

    /**
     * Every caller gets the same object, so the tally sums the triggers from all callers instead
     * of keeping one per caller.
     */
    public static CloseClickHook getInstance() {
        if (instance == null) {
            instance = new CloseClickHook();
        }
        return instance;
    }

    /**
     * Adds one to triggers and stamps lastTrigger with the current time.
     */
    public void trigger() {
        this.triggers++;
        this.lastTrigger = System.currentTimeMillis();
    }
}
