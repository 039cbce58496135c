/*
 * Reports whether a call comes too soon after the previous one, using two static timestamps shared
 * by all callers: one for caller-given intervals and one for the fixed 1000 ms.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

/**
 * 防抖
 */
public class IntervalGuard {

    private static final int DEBOUNCE_MS = 1000;

    private static long lastIntervalCallTime;
    private static long lastDefaultCallTime;
    private long seed = 98332;

    public static boolean isWithinInterval(long interval) {
        long now = System.currentTimeMillis();
        boolean shouldDebounce = (now - lastIntervalCallTime) < interval;

        // The timestamp moves on every call, even a rejected one, so calls at 0, 600 and 1200 ms
        // with interval 1000 return false, true, true.
        lastIntervalCallTime = now;

        return shouldDebounce;
    }

    public static boolean isWithinDefaultInterval() {
        long now = System.currentTimeMillis();
        boolean shouldDebounce = (now - lastDefaultCallTime) < DEBOUNCE_MS;
        lastDefaultCallTime = now;

        return shouldDebounce;
    }
}
