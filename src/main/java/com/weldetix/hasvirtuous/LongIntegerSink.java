/*
 * Tracks the largest stamp seen and a running sum of counts across two record overloads; the first
 * also sums map sizes.
 */
package com.weldetix.hasvirtuous;

import java.util.Map;

/**
 * Keeps the latest stamp and the sum of the counts recorded.
 */
public class LongIntegerSink {
    private long stamp;
    private long counts;
    private int mapped;

    private static LongIntegerSink instance;

    public static LongIntegerSink getInstance() {
        if (instance == null) {
            instance = new LongIntegerSink();
        }
        return instance;
    }

    public void record(long stamp, Integer count, Map<String, String> values) {
        // The stamp only grows from its start at 0, so negative stamps never lower it.
        this.stamp = Math.max(this.stamp, stamp);
        this.counts += count == null ? 0 : count;
        // A null map throws here, after stamp and counts were already updated.
        this.mapped += values.size();
    }

    public void record(long stamp, Integer count, int extra, long end) {
        this.stamp = Math.max(this.stamp, Math.max(stamp, end));
        // A null count adds only extra, so count null with extra 3 adds 3; end can raise the stamp
        // above the stamp argument.
        this.counts += (count == null ? 0 : count) + extra;
    }
}
