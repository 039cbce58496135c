/*
 * Records fired events as a count plus the wall-clock time in milliseconds of the latest one.
 */
package com.weldetix.hasvirtuous;

/**
 * Counts the events fired.
 */
public class EventTrigger {
    private int fired;
    private long firedAt;

    private static EventTrigger instance;

    public static EventTrigger getInstance() {
        if (instance == null) {
            instance = new EventTrigger();
        }
        return instance;
    }

    /**
     * The time is overwritten on each call, so only the count reflects earlier events.
     */
    public void fire() {
        this.fired++;
        this.firedAt = System.currentTimeMillis();
    }
}
