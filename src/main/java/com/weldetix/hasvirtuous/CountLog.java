/*
 * Counts logged times and counts and sums the weighted counts, until flush returns the entry count
 * and sets both back to zero.
 */
package com.weldetix.hasvirtuous;

/**
 * Logs times and counts until flush hands back how many entries it held.
 */
public class CountLog {
    private long lastTime;
    private double total;
    private int entries;

    private static CountLog instance;

    public static CountLog getInstance() {
        if (instance == null) {
            instance = new CountLog();
        }
        return instance;
    }

    public void logTime(long time) {
        this.lastTime = time;
        this.entries++;
    }

    /**
     * Adds (count + step) * weight to the total; a null count counts as 0.
     */
    public void logCount(Integer count, int step, double weight) {
        // Count 2, step 1 and weight 0.5 add 1.5, because step is added before the weight is
        // applied.
        this.total += ((count == null ? 0 : count) + step) * weight;
        this.entries++;
    }

    /**
     * Returns the number of entries logged since the last flush and starts over.
     */
    public int flush() {
        // The count is read before zeroing so the caller gets the number held before the flush;
        // lastTime is kept across flushes.
        int flushed = entries;
        this.entries = 0;
        this.total = 0;
        return flushed;
    }
}
