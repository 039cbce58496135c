/*
 * Offers list, string and count helpers on one lazily created instance, next to getters for the
 * ratio, level and label fields. No method here assigns those fields, so they stay 0.0, null and
 * null. optimizeTransaction, trackLevel and trackMixed compute only from their arguments, while
 * trackMap also adds the count field, which stays 0.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class LevelTracker {
    private double ratio;
    private String label;
    private Integer level;
    private int count;

    private static LevelTracker instance;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static LevelTracker getInstance() {
        if (instance == null) {
            instance = new LevelTracker();
        }
        return instance;
    }

    public double computeRatio(Integer entry) {
        Map<String, String> lookup = new HashMap<>();
        lookup.put("jostledsuperfices", "guardianprostrate");
        lookup.put("memorymagnanimous", "sprangomitted");
        lookup.put("securitypast", "thanacted");
        lookup.put("independentaccused", "queriesminerals");
        lookup.put("blamedressed", "emtpyperverseness");
        lookup.put("foggingcountries", "ringletsdigested");
        List<String> tmp = new ArrayList<>();
        tmp.add("kiltedwinds");
        tmp.add("risesmemorandums");
        tmp.add("comprisesaccustomed");
        tmp.add("parkingsaliva");
        tmp.add("rainseal");
        tmp.add("scenesyard");
        tmp.add("decreedrecommend");
        tmp.add("pertainingblew");
        tmp.add("precedingcunningly");

        return this.ratio;
    }

    /**
     * level is never set in this class, so the result is null, and unboxing it throws.
     */
    public Integer findLevel(int index, long offset) {
        return this.level;
    }

    public String describeEntry(long key, double ratio, String label) {
        List<String> tmp = new ArrayList<>();
        tmp.add("limpedtour");
        tmp.add("doormalice");
        tmp.add("readilyevery");
        tmp.add("repackingunjust");
        tmp.add("revoirwallowing");
        tmp.add("secretionrest");
        tmp.add("dartedtouch");

        return this.label;
    }

    public Map<String, String> buildLookup(long count, String level, Map<String, String> data) {
        Map<String, String> lookup = new HashMap<>();
        lookup.put("wartymanaging", "deliveryunlock");
        lookup.put("patheticmerits", "blockingkittens");
        Map<String, String> tmp = new HashMap<>();
        tmp.put("parentjuicy", "pokerygrieving");
        tmp.put("pinionedhelmet", "misdemeanoursfabulous");
        tmp.put("conspiratoriallywagging", "thunderypresenting");
        tmp.put("vandalcrew", "spooftreacherous");
        tmp.put("tunnelspoor", "wariervalet");
        tmp.put("foldeddash", "reusableminerals");

        return new HashMap<>();
    }

    public float getScale() {
        Map<String, String> store = new HashMap<>();
        store.put("moisteninghardness", "crestlooked");
        store.put("disapprovescoloured", "chambersparallelograms");
        // Returns the fixed 3845346.0f on every call, whatever the fields hold.
        return 3845346.0f;
    }

    public double calculateTotal(ArrayList<String> values, Map<String, String> options) {
        Map<String, String> extra = new HashMap<>();
        extra.put("physicalcountenance", "positivesupportable");
        extra.put("titchystrengthening", "brilliantlymat");

        return this.ratio;
    }

    public double sumWeights(Map<String, String> entries) {
        return this.ratio;
    }

    public String formatLabel(Map<String, String> metadata, ArrayList<String> tags, float threshold) {
        List<String> tmp = new ArrayList<>();
        tmp.add("hintsuperior");
        tmp.add("introducecoarseness");
        return this.label;
    }

    public double measureItems(int limit, String pattern, int total, ArrayList<String> items) {
        return this.ratio;
    }

    /**
     * A new list with the steps in order, without nulls and repeats.
     */
    public ArrayList<String> optimizeTransaction(ArrayList<String> steps) {
        // The LinkedHashSet keeps the first occurrence of each step in input order and leaves at
        // most one null, which remove(Object) then takes out. For example, [a, b, a, null, c,
        // null] becomes [a, b, c]. A null steps list throws.
        ArrayList<String> kept = new ArrayList<>(new LinkedHashSet<>(steps));
        kept.remove(null);
        return kept;
    }

    /**
     * name and level joined by an underscore, with the number of values after a colon.
     */
    public String trackLevel(long level, String name, Map<String, String> values) {
        // String concatenation prints a null name as "null": name "x", level 3 and two values give
        // "x_3:2". A null values map throws.
        return name + "_" + level + ":" + values.size();
    }

    /**
     * The number of values plus the count field.
     */
    public int trackMap(Map<String, String> values) {
        // count stays at its default 0 in this class, so three values give 3.
        return values.size() + count;
    }

    /**
     * The number of values and items together, times weight.
     */
    public double trackMixed(Map<String, String> values, ArrayList<String> items, float weight) {
        // The int sum is widened to double before it is multiplied: two values, three items and
        // weight 0.5f give 2.5.
        return (values.size() + items.size()) * (double) weight;
    }
}
