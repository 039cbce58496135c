/*
 * Adds a settings map and a ratio to the MeterReading members, shared through one lazily created
 * instance.
 */
package com.weldetix.hasvirtuous;

import java.util.HashMap;
import java.util.Map;

/**
 * The MeterReading members under the name the dialogs use, plus a settings map that update fills
 * and refresh clears.
 */
public class ConfigStore extends MeterReading {
    private final Map<String, String> settings = new HashMap<>();
    private float ratio;
    private int refreshes;

    private static ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * Values are merged into the settings, replacing any with the same key, and the ratio is
     * overwritten.
     */
    public void update(Map<String, String> values, float ratio) {
        settings.putAll(values);
        this.ratio = ratio;
    }

    /**
     * Clears every setting but keeps the ratio, and counts how many clears have run.
     */
    public void refresh() {
        settings.clear();
        this.refreshes++;
    }
}
