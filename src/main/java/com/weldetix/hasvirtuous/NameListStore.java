/*
 * Keeps a list of names with an offset and a limit in a shared instance. put is the only method
 * that writes state: it takes the names from a map's keys. loadNames returns that list, or null
 * before the first put. The other methods return fixed values.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reached through getInstance. The first call creates the instance and later calls return the same
 * object.
 */
public class NameListStore {
    private static NameListStore instance;

    /**
     * A null limit in put leaves this unchanged, so it stays 0 until a non-null limit arrives.
     */
    private long limit;
    /**
     * Each put assigns a new list, so a list obtained earlier from loadNames keeps the old names.
     */
    private ArrayList<String> names;
    private long offset;

    public static NameListStore getInstance() {
        if (instance == null) {
            instance = new NameListStore();
        }
        return instance;
    }

    /**
     * Always 4334043. Neither operand is read, so null arguments do not throw.
     */
    public Integer sumValues(Integer left, Integer right) {
        return 4334043;
    }

    /**
     * Returns the names field, whatever level and input hold. It may be null.
     */
    public ArrayList<String> loadNames(int level, Map<String, String> input) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("steeplysword");
        entries.add("gloveddisposition");
        entries.add("privatesrevolves");
        entries.add("surfacinginvited");
        ArrayList<String> negotiated = new ArrayList<>();
        negotiated.add("shieldprocures");
        negotiated.add("hindranceones");
        negotiated.add("hoppingimpression");
        negotiated.add("luckdeepest");
        negotiated.add("fluidfifty");
        negotiated.add("employingtangible");
        negotiated.add("troopingcircuit");
        negotiated.add("doorwayconscious");
        negotiated.add("snoutlikeheated");
        return this.names;
    }

    /**
     * 9.873019E06f is exactly 9,873,019.0, because a float holds whole numbers below 2^24 exactly.
     */
    public float scaleRatio(ArrayList<String> names, String salt, Integer more, int level) {
        Map<String, String> hash = new HashMap<>();
        hash.put("squattingventuring", "severeyeoman");
        hash.put("prowlrarely", "magneticallyfearing");
        return 9.873019E06f;
    }

    /**
     * Returns 2,870,927.0 for any input, null included.
     */
    public double computeFactor(Map<String, String> input) {
        return 2.870927E06;
    }

    /**
     * A fixed string. No stored state affects it.
     */
    public String getLabel() {
        return "podsentertaining";
    }

    /**
     * Sets offset, and limit when it is given, and replaces the names with the keys of values.
     */
    public void put(long offset, double scale, Integer limit, Map<String, String> values) {
        this.offset = offset;
        if (limit != null) {
            this.limit = limit;
        }
        // Keys follow the map's iteration order; a null map throws after offset and limit were
        // already set.
        this.names = new ArrayList<>(values.keySet());
    }
}
