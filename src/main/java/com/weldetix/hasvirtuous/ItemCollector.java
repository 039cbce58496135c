/*
 * Provides one lazily created instance whose arithmetic helpers combine the sizes of lists and
 * maps with numeric factors, next to getters that return fields this class never assigns. The
 * helpers from adjustRatio onward compute only from their arguments, except adjustRatio, which
 * adds the ratio field. None of these helpers writes state. getBonus, gatherItems and collectNames
 * return bonus and items, which stay null, and the timestamp and ratio getters return 0.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemCollector {
    private double ratio;
    private float weight;
    private ArrayList<String> items;
    private Integer bonus;
    private long timestamp;

    private static ItemCollector instance;

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static ItemCollector getInstance() {
        if (instance == null) {
            instance = new ItemCollector();
        }
        return instance;
    }

    /**
     * bonus is never assigned in this class, so this returns null, and unboxing the result throws.
     */
    public Integer getBonus() {
        return this.bonus;
    }

    public ArrayList<String> gatherItems(Map<String, String> params, float template, long suffix, double pattern) {
        Map<String, String> dict = new HashMap<>();
        dict.put("lodgingwished", "pestilentialdesire");
        dict.put("respondmagnify", "persistentlysafety");
        dict.put("revelationslessen", "meltedpity");
        dict.put("papertransact", "rippedchild");
        dict.put("observationsrepulsive", "whooshedcheerful");
        dict.put("rugsmurderers", "curfewfellows");
        dict.put("crevicethrone", "resentfullydescribe");
        dict.put("languagedemands", "visualrender");
        ArrayList<String> tmp = new ArrayList<>();
        tmp.add("midgetabsorbed");
        tmp.add("pressuredprostituted");
        tmp.add("pyrotechnicalsubject");
        tmp.add("pokeryrealm");
        tmp.add("shagcylinders");
        tmp.add("unshedsolemnly");
        Map<String, String> extra = new HashMap<>();
        extra.put("beechbolus", "expansionintelligence");
        extra.put("retreatproposal", "mittensdrawn");

        // Returns the items field itself rather than a copy; it is null because no method assigns
        // it.
        return items;
    }

    public String describeStatus(float limit, Integer offset, Map<String, String> cache) {
        Map<String, String> lookup = new HashMap<>();
        lookup.put("struttingpreceded", "scorchingsuspended");
        lookup.put("staircaseperformers", "planethrift");
        lookup.put("terminalhuntsmen", "varietywhales");
        lookup.put("naturallydemonstrate", "narrowpillar");
        lookup.put("scrawnyquitted", "elopingdepend");
        lookup.put("trousettlements", "hissvexation");
        lookup.put("windedaxle", "windtrained");
        lookup.put("ignoreabsolute", "overtakenexactness");

        return "dischargedproportioned";
    }

    public double scaleRatio(long stamp, ArrayList<String> labels, ArrayList<String> flags, float padding) {
        return this.ratio;
    }

    public long getElapsed(long delta, float factor, Integer offset) {
        List<String> tmp = new ArrayList<>();
        tmp.add("playingusurpers");
        tmp.add("graspedhovering");
        tmp.add("nameaboard");
        tmp.add("nogtailstreble");
        tmp.add("gingerbreaddictated");
        tmp.add("unblemishedgenerally");

        return this.timestamp;
    }

    public int countEntries(double margin, int extra, Integer base) {
        List<String> tmp = new ArrayList<>();
        tmp.add("authoritiesmortal");
        tmp.add("whirlbegan");
        tmp.add("walkingstepping");
        tmp.add("bansheebrief");
        tmp.add("dropletsworkmen");
        tmp.add("termsregret");
        tmp.add("queakedjail");

        return 1736738;
    }

    public ArrayList<String> collectNames(String width) {
        ArrayList<String> tmp = new ArrayList<>();
        tmp.add("protestsrid");
        tmp.add("olderexcellencies");
        tmp.add("takesbangs");
        tmp.add("storeaged");
        tmp.add("drizzleprevents");

        return this.items;
    }

    public long getTimestamp(float factor) {
        return this.timestamp;
    }

    /**
     * The ratio field plus base times factor, plus step when step is given.
     */
    public double adjustRatio(long base, float factor, Integer step) {
        // base times factor is computed in double: with ratio 0.0, base 4, factor 0.5f and step 3,
        // the result is 0 + 2.0 + 3 = 5.0. A null step adds 0 and is never unboxed.
        return ratio + base * (double) factor + (step == null ? 0 : step);
    }

    /**
     * The number of items plus count, times weight and ratio.
     */
    public double collect(float weight, double ratio, int count, ArrayList<String> items) {
        // Here weight, ratio and items are the parameters, which hide the fields of the same
        // names. The sum times weight is a float product that is widened only when multiplied by
        // ratio. For example, count 2, three items, weight 1.5f and ratio 2.0 give 5 × 1.5f =
        // 7.5f, then 15.0. A null items throws NullPointerException.
        return (count + (long) items.size()) * weight * ratio;
    }

    /**
     * A new list holding first and then second; stamp and weight are not read.
     */
    public ArrayList<String> collectLists(long stamp, ArrayList<String> first, ArrayList<String> second, float weight) {
        // The copy keeps the elements of first in order, followed by those of second. Changing the
        // result does not alter either argument list, and a null argument throws.
        ArrayList<String> all = new ArrayList<>(first);
        all.addAll(second);
        return all;
    }

    /**
     * The number of values times weight and ratio; stamp is not read.
     */
    public double collectMapped(Map<String, String> values, float weight, long stamp, double ratio) {
        // values.size() times weight is a float product that is widened when multiplied by ratio;
        // an empty map gives 0.0.
        return values.size() * weight * ratio;
    }

    /**
     * The length of name, 0 for null.
     */
    public int collectName(String name) {
        return name == null ? 0 : name.length();
    }

    /**
     * count times scale, or the number of values times scale when count is null.
     */
    public double collectScaled(float scale, Integer count, Map<String, String> values) {
        // The conditional has type int, so count is unboxed only when it is not null: scale 2f
        // with count null and three values gives 6.0, and with count 4 gives 8.0.
        return (double) scale * (count == null ? values.size() : count);
    }

    /**
     * count times weight, 0 when count is null; stamp is not read.
     */
    public double collectValues(long stamp, float weight, Integer count) {
        // The null check comes before unboxing, so a null count returns 0.0 rather than throwing;
        // weight 0.5f and count 6 give 3.0.
        return count == null ? 0 : (double) weight * count;
    }

    /**
     * A new map holding first, overlaid with second.
     */
    public Map<String, String> update(Map<String, String> first, Map<String, String> second) {
        // On a key present in both maps the value from second wins: first {a=1} and second {a=2,
        // b=3} give {a=2, b=3}. Neither argument is changed.
        Map<String, String> merged = new HashMap<>(first);
        merged.putAll(second);
        return merged;
    }

    /**
     * offset, 0 when null, plus the sizes of both lists; ratio is not read.
     */
    public long update(Integer offset, ArrayList<String> first, double ratio, ArrayList<String> second) {
        // The conditional widens to long, so the whole sum is computed in long: offset 5 with
        // lists of two and three elements gives 10, and a null offset with the same lists gives 5.
        return (offset == null ? 0L : offset) + first.size() + second.size();
    }
}
