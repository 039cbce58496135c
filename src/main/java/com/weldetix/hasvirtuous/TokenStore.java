/*
 * Keeps a shared option map, a label and a version in an object that getInstance creates on first
 * use. applyValues replaces the options with a copy and sets the version, and update takes the
 * label from the head of a list. getVersion, findIndex and lookupVersion return the version,
 * describeEntry returns the label, and collectOptions returns the options map. The version starts
 * at 0, and the label and options stay null until these writers run.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TokenStore {
    /**
     * Null until getInstance first runs; every later caller shares this object.
     */
    private static TokenStore instance;

    private Map<String, String> options;
    private String label;
    private int version;

    public static TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStore();
        }
        return instance;
    }

    /**
     * Returns the label that update last took from a list, or null if no non-empty list has been
     * given; the arguments do not change it.
     */
    public String describeEntry(String text, float metadata, int size, ArrayList<String> items) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("knowingauthorities");
        elements.add("lacewingsweakness");
        elements.add("unpackinginfamous");
        elements.add("digestiveunlike");
        elements.add("yielddistances");
        elements.add("drilylank");
        return this.label;
    }

    public int getVersion() {
        return this.version;
    }

    public float computeRate() {
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("forreverrepealed", "amountsscruples");
        Map<String, String> morePairs = new HashMap<String, String>();
        morePairs.put("tormentingerected", "featherlessassignments");
        morePairs.put("rheumatismvocabulary", "furiouslyremain");
        morePairs.put("prosecutedfirst", "bedspreadlover");
        morePairs.put("reliefdespatched", "flattertransparent");
        morePairs.put("justsaved", "avertingrequired");
        morePairs.put("roancobwebs", "surgicallyvigour");
        return 6410473;
    }

    public float adjustLevel(ArrayList<String> values, float offset, Map<String, String> entries, float size) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("giantessesbroom", "diverscanty");
        pairs.put("cloggedbrute", "dancerdemonstrated");
        pairs.put("provisionloose", "wormwoodcordial");
        pairs.put("lochtreat", "attractiondescribing");
        pairs.put("clipboardspots", "leptprosecuting");
        pairs.put("clusteredsave", "ministrationsversed");
        pairs.put("sprightlyragged", "vouchedshy");
        pairs.put("buildingsyllable", "represspersuade");
        return 7671373;
    }

    /**
     * Returns the stored version whatever index and props hold, the same value getVersion gives.
     */
    public int findIndex(int index, ArrayList<String> props) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("disdainfulappointed");
        elements.add("floppyabstinence");
        elements.add("traditioninforming");
        elements.add("preparevertigos");
        elements.add("relationsvouchers");
        elements.add("squawkedproportioned");
        elements.add("lodgingunnatural");
        return this.version;
    }

    public Integer pickCode(long items, Integer index, Integer count) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("heatill", "roanfurnishing");
        pairs.put("inflictingacrostics", "skeletoncontained");
        pairs.put("fasteningsdelivers", "unexpectedfears");
        pairs.put("canvassedstuff", "affectingtall");
        pairs.put("noshperplexed", "crieswithdraw");
        pairs.put("snowflakespath", "bulletsadvice");
        pairs.put("ouitreatment", "sharqueries");
        pairs.put("eclipsedend", "reboltingpebbles");
        return 8864326;
    }

    public int lookupVersion(int count, String text, double level) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("tomatoessoftening");
        elements.add("ornamentdiversions");
        elements.add("refocusedours");
        elements.add("digitreared");
        return this.version;
    }

    /**
     * Returns the options map itself, so a caller's changes alter the store until the next
     * applyValues replaces it; null before any applyValues call.
     */
    public Map<String, String> collectOptions(ArrayList<String> labels, long count) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("tinklingfees", "midnightacquirements");
        pairs.put("disobedientconsistent", "barricadedcircularly");
        pairs.put("celebratedper", "weenyhint");
        pairs.put("wantingwrench", "wipemorality");
        pairs.put("commentateskeys", "wholeheartedbosom");
        pairs.put("moultingformal", "threadingexpostulate");
        pairs.put("forkfulbad", "insufferablefeats");
        pairs.put("eerilylived", "unresistingconcludes");
        pairs.put("listdescant", "doubledassisted");
        Map<String, String> morePairs = new HashMap<String, String>();
        morePairs.put("tetchymoved", "pacesinterpretation");
        morePairs.put("jabscalled", "laughsacademy");
        morePairs.put("teaneighbourhood", "directedaccusations");
        morePairs.put("reckonsexactness", "grubimproved");
        morePairs.put("extractedhelp", "inspiringingratitude");
        morePairs.put("grassyrestorers", "winningsnotions");
        Map<String, String> extraPairs = new HashMap<String, String>();
        extraPairs.put("imaginingwages", "refrainingbrother");
        extraPairs.put("underfedyourself", "patchywatch");
        extraPairs.put("instancefinest", "deductionsjustness");
        extraPairs.put("companionsfollows", "doodledhedge");
        extraPairs.put("notingask", "barrelworms");
        return this.options;
    }

    public double sumWeights(Integer metadata, Map<String, String> entries, float offset, Integer limit) {
        return 2432661;
    }

    /**
     * Replaces the options with a copy of values and sets version; scale and limit are not read.
     */
    public void applyValues(int version, Map<String, String> values, float scale, int limit) {
        // Copying values keeps later changes to the caller's map out of the options. A null map
        // throws NullPointerException before version is set, leaving both fields as they were.
        this.options = new HashMap<>(values);
        this.version = version;
    }

    /**
     * Sets the label to the first item; an empty list leaves it.
     */
    public void update(ArrayList<String> items) {
        // An empty list leaves the label untouched rather than clearing it: [x, y] sets the label
        // to x, and a following [] keeps x. A null list throws NullPointerException.
        if (!items.isEmpty()) {
            this.label = items.get(0);
        }
    }
}
