/*
 * Keeps a snapshot of a mapping, a history list and two limits, which store replaces and purge
 * clears. buildReport, computeRate and getTimeout return fixed numbers without reading that state.
 * The instance is shared, so whatever one caller stores is what every other caller sees.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared through getInstance. The first call stores the instance and later calls reuse it.
 */
public class HistoryStore {
    private static HistoryStore instance;

    private Map<String, String> mapping;
    private ArrayList<String> history;
    private int maximum;
    private int minimum;

    public static HistoryStore getInstance() {
        if (instance == null) {
            instance = new HistoryStore();
        }
        return instance;
    }

    /**
     * Always 1159829. No input is read, so null maps and lists are accepted.
     */
    public Integer buildReport(Map<String, String> input, int offset, ArrayList<String> context) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("queuedgirdle", "scumbagseffects");
        bundle.put("blossominggutters", "slaptorrent");
        bundle.put("squanderednoon", "cursorrattle");
        bundle.put("appropriatecomrade", "examnauseous");
        bundle.put("shapeswritten", "patchingdishes");
        bundle.put("outcometrust", "bristledfond");
        bundle.put("temperedpine", "busynear");
        bundle.put("upturncoarse", "wagessubmit");
        Map<String, String> hash = new HashMap<>();
        hash.put("upsetcalling", "confinedguilty");
        hash.put("muscleyopportunities", "heartilyneck");
        hash.put("shocksfestival", "defiedheirs");
        hash.put("leadsfellow", "animosityme");
        hash.put("appealresembled", "unoccupiedtempting");
        hash.put("collectingfisherman", "soddenheight");
        hash.put("dodderybemoaned", "soapsudsdurst");
        hash.put("prodigiousdukes", "doorwaychariots");
        return 1159829;
    }

    /**
     * Constant 4,705,345.0. Nothing stored in the instance affects it.
     */
    public double computeRate() {
        return 4.705345E06;
    }

    /**
     * Constant 142226. It does not come from any field.
     */
    public long getTimeout() {
        return 142226;
    }

    /**
     * Only the mapping and the history become null; maximum and minimum keep the values from the
     * last store.
     */
    public void purge() {
        this.mapping = null;
        this.history = null;
    }

    /**
     * Replaces the mapping and history with copies of values and keys; maximum becomes limit and
     * minimum the smaller of limit and the number of keys.
     */
    public void store(Map<String, String> values, int limit, ArrayList<String> keys) {
        // Copies are taken, so later changes to values or keys by the caller do not reach the
        // snapshot; both must be non-null, because the copy constructors throw on null.
        this.mapping = new HashMap<>(values);
        this.history = new ArrayList<>(keys);
        this.maximum = limit;
        // Limit 5 with 3 keys gives a minimum of 3, and limit 2 with 3 keys gives 2; a negative
        // limit makes both maximum and minimum negative.
        this.minimum = Math.min(limit, keys.size());
    }
}
