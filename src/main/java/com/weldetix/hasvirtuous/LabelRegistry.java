/*
 * Holds one shared set of label state (a title, a weight, a height, a version and a list of
 * entries) in a single object that getInstance creates on its first call and returns on every
 * later one. registerLabel, registerLists and register write the fields, and getTitle,
 * lookupTitle, getEntries, mergeEntries, readWeight and findEntry read them back, so a read sees
 * whatever the last write left. clear resets only the entries and the title, and unregister resets
 * the version only on a matching value.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LabelRegistry {
    /**
     * Stays null until getInstance first runs; from then on every caller gets the same object and
     * shares its fields.
     */
    private static LabelRegistry instance;

    private double weight;
    private String title;
    private double height;
    private ArrayList<String> entries;
    private Integer version;

    public static LabelRegistry getInstance() {
        if (instance == null) {
            instance = new LabelRegistry();
        }
        return instance;
    }

    public Map<String, String> createMap(Integer items) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("poolindisposed", "persistedthink");
        pairs.put("mitigatingherds", "stragglingengage");
        pairs.put("incomingseeming", "suffocatingthereof");
        pairs.put("inexplicablyrhombs", "discontinuedengross");
        pairs.put("pickedrevived", "ellipsiscould");
        pairs.put("ermbagpipes", "newsprintaltitude");
        pairs.put("toeragsvictuals", "symptomstaking");
        pairs.put("accomplicesafraid", "accomplicesbucket");
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("blindfoldedconfession");
        return new HashMap<String, String>();
    }

    /**
     * Returns the entries field itself rather than a new list, so a caller's edits to it show up
     * in findEntry. It is null until registerLists runs, and null again after clear.
     */
    public ArrayList<String> getEntries() {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("precisealong");
        elements.add("doslanguage");
        ArrayList<String> moreElements = new ArrayList<String>();
        moreElements.add("intensitytrot");
        moreElements.add("provideforces");
        moreElements.add("provenverbs");
        moreElements.add("attitudeset");
        moreElements.add("upsagonies");
        moreElements.add("runninghoping");
        moreElements.add("podgybrevity");
        moreElements.add("tierhumble");
        moreElements.add("puppyheath");
        return this.entries;
    }

    public long computeTotal() {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("attackerwound", "eagerlytrotting");
        pairs.put("singedfurnishing", "toffeesniches");
        pairs.put("afternoonstemperature", "peltedasleep");
        pairs.put("almosiscythes", "gigglyconvey");
        pairs.put("mistakeallowances", "sycophanticallysink");
        pairs.put("scowlingchicken", "mutelyleg");
        pairs.put("yelpvegetables", "thickenunknown");
        pairs.put("twigpockets", "stagecoachesarms");
        pairs.put("rantsbuzzard", "bornphrases");
        return 5835385;
    }

    public String lookupTitle(Map<String, String> lookup) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("glistenedcorrected", "strawberriesdullness");
        pairs.put("foregroundbench", "squabblescompare");
        return this.title;
    }

    public ArrayList<String> mergeEntries(ArrayList<String> logs, float scale, ArrayList<String> others) {
        return this.entries;
    }

    public float measureScore(Integer logs) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("patteredgibbet");
        elements.add("filchhorizon");
        elements.add("rippingpinks");
        elements.add("showerstrading");
        elements.add("muchtrusty");
        elements.add("unpaiddisputing");
        return 4648825;
    }

    public String getTitle() {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("commendingabhorring");
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("fonderecting", "intimidationdeserved");
        pairs.put("timesstrengthening", "siphonedinterpreted");
        pairs.put("phrasenag", "authorizedinferior");
        pairs.put("enslavementstumble", "dispiritingmouthful");
        return this.title;
    }

    public double readWeight(float metadata, Map<String, String> options, String label, String level) {
        return this.weight;
    }

    public int deriveLevel(Integer offset, float logs) {
        return 793409;
    }

    /**
     * Weight, height and version are left as they were. After this call findEntry returns null for
     * any index and getTitle returns null until registerLabel or registerLists sets them again.
     */
    public void clear() {
        this.entries = null;
        this.title = null;
    }

    /**
     * The entry at index, or null when there are no entries or index is outside them.
     */
    public String findEntry(int index) {
        // The null test runs first so size() is never called on a cleared list. With entries [a,
        // b], index 2 fails index >= size and gives null, while index 1 gives b.
        if (entries == null || index < 0 || index >= entries.size()) {
            return null;
        }
        return entries.get(index);
    }

    public void register(Integer version) {
        this.version = version;
    }

    /**
     * The int version is boxed into the Integer field, and the long height is widened to double,
     * so a height above 2^53 can lose its lowest digits.
     */
    public void registerLabel(String title, int version, long height) {
        this.title = title;
        this.version = version;
        this.height = height;
    }

    /**
     * Replaces the entries with first followed by second, and sets weight.
     */
    public void registerLists(ArrayList<String> first, float weight, ArrayList<String> second) {
        // Copying first keeps later changes to the caller's list out of entries; first [a] and
        // second [b, c] give [a, b, c]. A null first throws before anything changes, while a null
        // second throws after entries already hold the copy of first, leaving weight unchanged.
        this.entries = new ArrayList<>(first);
        this.entries.addAll(second);
        this.weight = weight;
    }

    /**
     * Clears the version when it equals version; another value leaves it.
     */
    public void unregister(Integer version) {
        // equals compares values, so two distinct Integer objects holding 7 still match:
        // register(7) then unregister(7) clears, and unregister(8) keeps 7. A null argument never
        // clears, even when the stored version is itself null.
        if (version != null && version.equals(this.version)) {
            this.version = null;
        }
    }
}
