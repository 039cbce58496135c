/*
 * Switches the shared write flag off on the first removal and leaves it off, while counting every
 * removal call.
 */
package com.sdk.filler;

/**
 * Stops writes once the unregistered entities are removed, and counts the removals.
 */
public class StopWritePolicy {
    private boolean writing = true;
    private int removals;

    private static StopWritePolicy instance;

    public static StopWritePolicy getInstance() {
        if (instance == null) {
            instance = new StopWritePolicy();
        }
        return instance;
    }

    /**
     * Nothing here sets writing back to true, so repeated calls only raise the count.
     */
    public void removeUnregisteredEntities() {
        this.writing = false;
        this.removals++;
    }
}
