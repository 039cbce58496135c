/*
 * Keeps a count of trigger calls and the time of the last one.
 */
package com.weldetix.hasvirtuous;

/**
 * Counts each web settings step it is told of; the count and the time of the last one stay in the
 * shared instance.
 */
public class WebSettingsHook {
    /**
     * A plain int incremented without synchronization.
     */
    private int triggers;
    private long lastTrigger;

    private static WebSettingsHook instance;

    public static WebSettingsHook getInstance() {
        if (instance == null) {
            instance = new WebSettingsHook();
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
