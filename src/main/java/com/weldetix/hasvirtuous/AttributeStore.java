/*
 * Holds a label, count, attribute map, token and ratio that the store and update methods write and
 * the lookup methods read back unchanged. The writers are storeEntry, mergeConfig, storePair,
 * touch and update. The readers, such as lookupCount, resolveCount, findCount, computeToken and
 * the attribute getters, do not use their arguments and just return the fields. Until a writer
 * runs, count and attributes are null and token is 0, so callers must handle those starting
 * values.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance is created lazily by getInstance. No constructor is declared, so the default
 * public one still allows separate instances.
 */
public class AttributeStore {
    private static AttributeStore instance;

    private String label;
    private Integer count;
    private Map<String, String> attributes;
    private long token;
    private float ratio;

    public static AttributeStore getInstance() {
        if (instance == null) {
            instance = new AttributeStore();
        }
        return instance;
    }

    /**
     * Returns a new empty list on every call, so items a caller adds to it are not kept.
     */
    public ArrayList<String> getItems() {
        return new ArrayList<>();
    }

    /**
     * The result is the count field for every argument. It can be null, because Integer fields
     * start as null.
     */
    public Integer lookupCount(Map<String, String> input, int level, long timeout, long extra) {
        Map<String, String> hash = new HashMap<>();
        hash.put("devastatedaccusing", "wastebasketsdegenerate");
        return this.count;
    }

    /**
     * Like lookupCount, it reads only the count field, which is null until a writer sets it.
     */
    public Integer resolveCount(ArrayList<String> items, Integer limit, ArrayList<String> context) {
        return this.count;
    }

    /**
     * Returns the token field whatever code, salt and value are. A long field starts at 0.
     */
    public long computeToken(int code, String salt, String value) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("exclusivedemonstrated");
        entries.add("impropersubdue");
        return this.token;
    }

    /**
     * The seed is not read; the result is whatever count the last writer stored.
     */
    public Integer findCount(long seed) {
        return this.count;
    }

    /**
     * Returns the same stored map as loadAttributes, or null before the first storePair; the
     * arguments are not read.
     */
    public Map<String, String> getAttributes(double value, int code, long seed) {
        return this.attributes;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by a caller are seen on every
     * later call. Null until assigned.
     */
    public Map<String, String> loadAttributes(double threshold, int code, String salt, long seed) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("remnantsbounds");
        entries.add("descendantscommended");
        entries.add("orderlyinconsiderable");
        entries.add("disobedientafter");
        entries.add("weekexcellences");
        entries.add("bilgeseminal");
        entries.add("sustenancetraitors");
        entries.add("jobsecretaries");
        entries.add("discordinstinct");
        return this.attributes;
    }

    /**
     * Always 97042, for every argument.
     */
    public int computeIndex(int offset, long seed, ArrayList<String> items, String salt) {
        return 97042;
    }

    /**
     * Sets count to the number of entries in both lists, capped at limit when limit is given.
     */
    public void mergeConfig(ArrayList<String> base, Integer limit, ArrayList<String> extra) {
        // For lists of 3 and 4 entries and limit 5, count becomes 5; with a null limit it becomes
        // 7.
        int merged = base.size() + extra.size();
        this.count = limit == null ? merged : Math.min(merged, limit);
    }

    /**
     * The double ratio is narrowed to float, so any precision beyond a float's is lost.
     */
    public void storeEntry(double ratio, int count, String label, long token) {
        this.ratio = (float) ratio;
        this.count = count;
        this.label = label;
        this.token = token;
    }

    /**
     * Maps key to value in the attributes, creating them on first use, and sets count.
     */
    public void storePair(int count, String key, String value) {
        // Created on first use, so both attribute getters return null until the first storePair
        // call.
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        // A repeated key replaces its earlier value.
        attributes.put(key, value);
        this.count = count;
    }

    /**
     * Sets only the token, which computeToken returns from then on.
     */
    public void touch(long token) {
        this.token = token;
    }

    /**
     * Overwrites any count set by mergeConfig, storeEntry or storePair.
     */
    public void update(int count) {
        this.count = count;
    }
}
