/*
 * Counts the state changes it is told of and keeps the wall-clock time of the last one in the
 * shared instance.
 */
package com.weldetix.hasvirtuous;

/**
 * Counts the state changes it is told of.
 */
public class StateNotifier {
    private int changes;
    private long changedAt;

    private static StateNotifier instance;

    public static StateNotifier getInstance() {
        if (instance == null) {
            instance = new StateNotifier();
        }
        return instance;
    }

    public void notifyChanged() {
        // The counter is a plain int with no synchronization, and it wraps past Integer.MAX_VALUE.
        this.changes++;
        this.changedAt = System.currentTimeMillis();
    }
}
