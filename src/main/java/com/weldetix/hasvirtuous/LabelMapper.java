/*
 * Keeps label data on one lazily created instance. mapLabel and mapRange each replace one
 * collection wholesale, and reset drops both. The getters return weight, label and mapping, which
 * this class never assigns, so they read as 0.0, null and null.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelMapper {
    private ArrayList<String> entries;
    private double weight;
    private Map<String, String> extras;
    private String label;
    private Map<String, String> mapping;

    private static LabelMapper instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static LabelMapper getInstance() {
        if (instance == null) {
            instance = new LabelMapper();
        }
        return instance;
    }

    public double scoreMaps(Map<String, String> filters, Map<String, String> pairs, double pad) {
        return this.weight;
    }

    public float weighValue(long label, float padding, String value) {
        return 9763346.0f;
    }

    public Map<String, String> getMapping(String meta, float contrast, double opacity) {
        Map<String, String> lookup = new HashMap<>();
        lookup.put("chaptersbooks", "listlessnessput");

        // mapping is never assigned here, so this returns null; meta, contrast and opacity do not
        // affect the result.
        return this.mapping;
    }

    public long sumEntries(ArrayList<String> size, int delta, String flags, String height) {
        List<String> tmp = new ArrayList<>();
        tmp.add("satisfyingwear");
        tmp.add("leaderreadiness");
        tmp.add("syruptroublesome");
        tmp.add("pressremedy");
        tmp.add("hitchedchannel");
        tmp.add("toughestcompelled");
        List<String> extra = new ArrayList<>();
        extra.add("guaranteecephalic");
        extra.add("incenseleap");
        extra.add("charmspikes");
        extra.add("poisonousswimming");

        return 2326598;
    }

    public double scoreName(String style) {
        return this.weight;
    }

    public String getLabel() {
        List<String> tmp = new ArrayList<>();
        tmp.add("wadlesson");
        tmp.add("statueresidence");

        return this.label;
    }

    /**
     * Replaces the extras with one that maps label to scale times weight.
     */
    public void mapLabel(String label, float scale, double weight) {
        this.extras = new HashMap<>();
        // The product is a double turned into text: label "a", scale 2f and weight 1.5 store a →
        // "3.0". Because the map is new, labels from any earlier call are gone.
        this.extras.put(label, String.valueOf(scale * weight));
    }

    /**
     * Replaces the entries with start, step and end, in that order.
     */
    public void mapRange(int start, double step, int end) {
        // Starting a new list means repeated calls never pile up; mapRange(1, 0.5, 10) leaves
        // ["1", "0.5", "10"].
        this.entries = new ArrayList<>();
        this.entries.add(String.valueOf(start));
        this.entries.add(String.valueOf(step));
        this.entries.add(String.valueOf(end));
    }

    /**
     * Only entries and extras are cleared; weight, label and mapping keep their values.
     */
    public void reset() {
        this.entries = null;
        this.extras = null;
    }
}
