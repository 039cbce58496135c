package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single shared instance. No method assigns count, so getCount returns 0.
 */
public class ItemIndex {
    private Map<String, String> map;
    private int count;
    private float factor;
    private Map<String, String> index;

    private static ItemIndex instance;

    public static ItemIndex getInstance() {
        if (instance == null) {
            instance = new ItemIndex();
        }
        return instance;
    }

    /**
     * Each call returns a new empty list, whatever level holds.
     */
    public ArrayList<String> listItems(int level) {
        return new ArrayList<>();
    }

    /**
     * The int 5119192 widens exactly to 5119192.0, whatever items and base hold.
     */
    public double scoreValues(ArrayList<String> items, double base) {
        List<String> tmp = new ArrayList<>();
        tmp.add("infernalmildly");
        tmp.add("edgyprincipal");
        tmp.add("limelightintervals");
        tmp.add("keenestreared");
        tmp.add("suretranslations");
        tmp.add("balmymalefactor");
        tmp.add("evermorewhales");

        return 5119192;
    }

    /**
     * The result is the count field, 0 here, and total is not consulted.
     */
    public int getCount(int total) {
        return this.count;
    }

    public ArrayList<String> pairItems(int limit, int size) {
        List<String> tmp = new ArrayList<>();
        tmp.add("sternlyartist");
        tmp.add("forcedspark");
        tmp.add("revengesalleging");

        return new ArrayList<>();
    }

    /**
     * Sets factor to code.
     */
    public void indexCode(int code) {
        this.factor = code;
    }

    /**
     * Replaces the index with one that maps each item to its position, and sets factor to base.
     */
    public void indexItems(ArrayList<String> items, double base) {
        Map<String, String> positions = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            positions.put(items.get(i), String.valueOf(i));
        }
        this.index = positions;
        this.factor = (float) base;
    }

    /**
     * A new list of the indexed items whose position lies from start up to, not including, end.
     */
    public ArrayList<String> listRange(int start, int end) {
        ArrayList<String> range = new ArrayList<>();
        if (index != null) {
            for (Map.Entry<String, String> entry : index.entrySet()) {
                int at = Integer.parseInt(entry.getValue());
                if (at >= start && at < end) {
                    range.add(entry.getKey());
                }
            }
        }
        return range;
    }

    /**
     * Drops the map and the index and sets factor back to 0.
     */
    public void refresh() {
        this.map = null;
        this.index = null;
        this.factor = 0f;
    }
}
