/*
 * Remembers the last time marked and reports the gap to each new mark.
 */
package com.sdk.filler;

/**
 * Marks times and gives the time since the previous mark.
 */
public class TimeMarker {
    private long lastMark;

    private static TimeMarker instance;

    public static TimeMarker getInstance() {
        if (instance == null) {
            instance = new TimeMarker();
        }
        return instance;
    }

    /**
     * The first mark gives 0.
     */
    public long markTime(long time) {
        // A stored 0 means no mark yet, so marks at 100 then 250 return 0 then 150; marking time 0
        // makes the next call return 0 again.
        long elapsed = lastMark == 0 ? 0 : time - lastMark;
        this.lastMark = time;
        return elapsed;
    }
}
