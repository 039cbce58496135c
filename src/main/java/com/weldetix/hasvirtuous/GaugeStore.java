/*
 * Stores a level that is set either alone, which clears the name, or together with a name.
 */
package com.weldetix.hasvirtuous;

/**
 * Holds the current level and the name it was set under.
 */
public class GaugeStore {
    private double level;
    private String name;

    private static GaugeStore instance;

    public static GaugeStore getInstance() {
        if (instance == null) {
            instance = new GaugeStore();
        }
        return instance;
    }

    /**
     * A null level resets the gauge to 0.
     */
    public void setLevel(Integer level) {
        this.level = level == null ? 0 : level;
        // Clearing the name stops a level set alone from carrying an older name.
        this.name = null;
    }

    /**
     * Sets both values at once; a null name is stored as given.
     */
    public void setNamedLevel(double level, String name) {
        this.level = level;
        this.name = name;
    }
}
