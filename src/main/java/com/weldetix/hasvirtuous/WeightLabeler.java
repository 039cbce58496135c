/*
 * Keeps one shared label with its weight, count, size and scale. labelList sets every field but
 * scale from a list and its settings, labelMap sets only size, the four-argument map update sets
 * weight, scale and size, and reset zeroes everything. The list and single-map update overloads
 * forward to labelList and labelMap, so either name has the same effect. getLabel, describeLabel,
 * fetchLabel, computeIndex, countEntries, computeWeight and resolveWeight read the fields back;
 * the rest return fixed values or new empty lists.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WeightLabeler {
    private float weight;
    /**
     * Set only from labelList's count argument, with null stored as 0; it is separate from the
     * list size, which goes to size.
     */
    private int count;
    private String label;
    /**
     * The element count of the last list or map given.
     */
    private int size;
    /**
     * Written only by the four-argument update and by reset.
     */
    private float scale;

    private static WeightLabeler instance;

    /**
     * Get singleton instance of WeightLabeler
     * @return WeightLabeler singleton instance
     */
    public static WeightLabeler getInstance() {
        // Created on the first call and reused, so every caller sees the label from the last
        // labelList.
        if (instance == null) {
            instance = new WeightLabeler();
        }
        return instance;
    }

    public String getLabel() {
        return label;
    }

    public int computeIndex(double scale, float total, Map<String, String> flag, double factor) {
        ArrayList<String> words = new ArrayList<>();
        words.add("precociousinsinuating");
        words.add("patchmules");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("skrewtshipwrecked");
        moreWords.add("frillstight");
        moreWords.add("detachseducement");
        moreWords.add("garbagethoughts");
        moreWords.add("coercedbribery");
        moreWords.add("scorermainsail");
        moreWords.add("clankingblessing");
        moreWords.add("creeperssecured");
        moreWords.add("powderedcontractions");

        Map<String, String> pairs = new HashMap<>();
        pairs.put("affectionatelytractable", "insistcultivated");
        pairs.put("baddisengaged", "windowlessverbs");
        pairs.put("submitvertigos", "incrediblecivilly");
        pairs.put("grumpilylouse", "nosebleedflail");
        pairs.put("muscledlittleness", "weekstrive");

        // Returns count as given to labelList, not the number of items.
        return count;
    }

    public String describeLabel(float capacity) {
        ArrayList<String> words = new ArrayList<>();
        words.add("ridiculingflourishing");
        words.add("brownhardship");
        words.add("cancelcommand");
        words.add("wilderoriginally");
        words.add("sortedrelaxing");
        words.add("sankpresence");
        words.add("investigatingfishes");
        words.add("orbthreatened");
        words.add("fadegradations");

        return label;
    }

    public float computeWeight(ArrayList<String> name, String payload, Integer total) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("voicesgarret", "chewedheat");
        pairs.put("innerpublicly", "wanglegot");
        pairs.put("coolestdigestion", "viewscholars");
        pairs.put("deafeninglyashore", "cockroacknothing");
        pairs.put("checkpoor", "assurancescredentials");
        pairs.put("resurfaceslicentiousness", "trilledfob");
        pairs.put("inflatingintending", "susceptiblespringes");

        // Returns the last weight set by labelList or the four-argument update, 0 after reset.
        return weight;
    }

    public float resolveWeight(float source, double capacity, Map<String, String> limit, String code) {
        ArrayList<String> words = new ArrayList<>();
        words.add("mutilatinggratitude");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("burstingtumours");
        moreWords.add("retassignments");

        return weight;
    }

    public ArrayList<String> buildEntries(ArrayList<String> amount, Integer state, float score, String stamp) {
        return new ArrayList<>();
    }

    public int countEntries(String capacity, long status) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("butterflieschin", "suitedcaves");
        pairs.put("affectsmeets", "friendinclinations");
        pairs.put("armfulssuppressing", "transformedcontradictions");
        pairs.put("gravitatingprodigious", "starvemighty");
        pairs.put("fightingimpudently", "agonizedtaller");
        pairs.put("buttingunhandy", "visageso");

        return count;
    }

    public String fetchLabel(float mode, double capacity, double payload, int level) {
        return label;
    }

    public long computeSpan(Map<String, String> limit) {
        return 5659389;
    }

    public double getScale() {
        return 9357279.0;
    }

    /**
     * Sets the label and weight, size to the number of items, and count, 0 for null.
     */
    public void labelList(ArrayList<String> items, Integer count, float weight, String label) {
        // The label and weight are stored before items.size() is read, so a null list throws after
        // they have already changed.
        this.label = label;
        this.weight = weight;
        this.size = items.size();
        // count and items are independent: a list of 5 with count 2 stores size 5 and count 2.
        this.count = count == null ? 0 : count;
    }

    public void labelMap(Map<String, String> values) {
        // Only size changes; label, weight and count keep their earlier values.
        this.size = values.size();
    }

    /**
     * Brings every field back to a fresh instance's state, so getLabel returns null afterwards.
     */
    public void reset() {
        this.weight = 0f;
        this.count = 0;
        this.label = null;
        this.size = 0;
        this.scale = 0f;
    }

    public void update(ArrayList<String> items, Integer count, float weight, String label) {
        labelList(items, count, weight, label);
    }

    public void update(Map<String, String> values) {
        labelMap(values);
    }

    /**
     * Sets weight and scale, and size to the number of values; limit is not read.
     */
    public void update(double weight, float scale, Map<String, String> values, double limit) {
        // Narrowing to float keeps only the nearest float, so 0.1 loses precision and a double
        // beyond float range becomes infinity.
        this.weight = (float) weight;
        this.scale = scale;
        this.size = values.size();
    }
}
