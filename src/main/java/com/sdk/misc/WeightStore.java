/*
 * Gives the MeterReading members a single lazily created shared instance of this subclass.
 */
package com.sdk.misc;

import com.weldetix.hasvirtuous.MeterReading;

/**
 * The MeterReading members under the name that ServerManager uses.
 */
public class WeightStore extends MeterReading {
    private static WeightStore instance;

    /**
     * Uses its own static field, so the object returned differs from the one
     * ConfigStore.getInstance returns.
     */
    public static WeightStore getInstance() {
        if (instance == null) {
            instance = new WeightStore();
        }
        return instance;
    }
}
