/*
 * Records each release as a running count plus the wall-clock time in milliseconds of the latest
 * one.
 */
package com.sdk.filler;

/**
 * Counts the releases and when the last one ran.
 */
public class ResourceReleaser {
    private int releases;
    private long releasedAt;

    private static ResourceReleaser instance;

    public static ResourceReleaser getInstance() {
        if (instance == null) {
            instance = new ResourceReleaser();
        }
        return instance;
    }

    /**
     * Every call adds one and overwrites releasedAt, so earlier times are not kept.
     */
    public void releaseResources() {
        this.releases++;
        this.releasedAt = System.currentTimeMillis();
    }
}
