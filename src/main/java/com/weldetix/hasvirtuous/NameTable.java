/*
 * Holds a names list, prefix, cache and capacity on one lazily created instance; clear, resize and
 * the two update overloads are the methods that change this state. The update overloads differ by
 * argument types. One copies a map into the cache and sizes the capacity from a names list. The
 * other stores a prefix and sizes the capacity from an int. The getters return the names and
 * lookup fields, which nothing here assigns, so they yield null; the other methods return fixed
 * numbers.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NameTable {
    private ArrayList<String> names;
    private String prefix;
    private Map<String, String> lookup;
    private Map<String, String> cache;
    private double capacity;

    private static NameTable instance;

    /**
     * Creates the instance on the first call; every later call returns the same object.
     */
    public static NameTable getInstance() {
        if (instance == null) {
            instance = new NameTable();
        }
        return instance;
    }

    /**
     * Returns the fixed 3370244 on every call.
     */
    public long computeId() {
        return 3370244;
    }

    public ArrayList<String> filterNames(ArrayList<String> pattern) {
        Map<String, String> meta = new HashMap<>();
        meta.put("raisedpigmies", "thereforethyself");
        meta.put("rusteduncommon", "dryvice");

        // Returns the names field itself, which is null because no method assigns it; pattern does
        // not change the result.
        return this.names;
    }

    public float scoreEntry(String source, Integer mode, Map<String, String> cache, Map<String, String> groups) {
        return 4212278.0f;
    }

    public ArrayList<String> lookupNames(String query) {
        return this.names;
    }

    public Map<String, String> buildTable(Integer size) {
        List<String> tmp = new ArrayList<>();
        tmp.add("sandalsaccording");
        tmp.add("insultedjargon");
        tmp.add("reassurancedismount");
        tmp.add("establishedchin");
        tmp.add("neitherbalance");
        tmp.add("twiddlingproceedings");
        tmp.add("breakerauthority");
        tmp.add("fanciedsurround");
        Map<String, String> data = new HashMap<>();
        data.put("scroungerspears", "ashtraylabourers");
        data.put("hosepipesholes", "workersbearing");
        data.put("brightensquall", "uninvestigatedstools");
        data.put("arousesanimosities", "glimmereddining");
        data.put("seesterspaniel", "liftsparticles");
        data.put("fantasizedastronomical", "knightsbrutes");
        data.put("consentinterrupted", "tallerusefully");
        data.put("customerperception", "kidneydiscoursing");
        Map<String, String> map = new HashMap<>();
        map.put("puddlecubs", "moultingextenuate");
        map.put("pilingfully", "secureperfection");
        map.put("leetlelamented", "ceaseconsultation");
        map.put("forgetfulnesshumming", "contaminationgirt");
        map.put("removalinsignificant", "struttedhalloo");
        map.put("refinedvictory", "unwontedtraditional");
        map.put("involvemole", "agreeingprocess");

        // Returns lookup, which stays null; size may be null because it is never unboxed.
        return this.lookup;
    }

    public Integer findIndex(double weight) {
        Map<String, String> data = new HashMap<>();
        data.put("wealthdeclaration", "passcorporations");
        data.put("dribblewill", "petulantlyexactly");
        data.put("detainedinsert", "superciliousangered");
        data.put("nutteractually", "pleadtender");
        Map<String, String> props = new HashMap<>();
        props.put("cobwebbedconscious", "retracedhistories");
        props.put("enjoyableinnermost", "attaineddish");
        props.put("relitcourteous", "versionoverwhelming");
        props.put("accommodatesiege", "inspirationstranger");
        props.put("corruptingspoons", "frozenmerry");
        props.put("purebloodtough", "ejaculatedprescription");
        props.put("shudderingmimicked", "modestyoverturning");
        props.put("gentlethreatening", "wishingcoarsest");
        props.put("huntedastronomer", "jabbedewes");

        return 2559390;
    }

    public double computeLoad() {
        Map<String, String> lookup = new HashMap<>();
        lookup.put("affecteddreadful", "enclosedprompted");
        lookup.put("sheepishlyclutches", "conferencewhereas");
        lookup.put("umbrellaglass", "scroungedecisive");
        lookup.put("mistreatcompliance", "fanlikemanger");
        Map<String, String> metadata = new HashMap<>();
        metadata.put("volumeendeavours", "invadermisled");

        return 7608511.0;
    }

    public ArrayList<String> selectNames(float limit, Map<String, String> cache, long offset, double factor) {
        return this.names;
    }

    /**
     * Returns 464161 for any offset.
     */
    public long hashValue(double offset) {
        Map<String, String> mapping = new HashMap<>();
        mapping.put("governpretensions", "minglingcertainly");
        mapping.put("sailedcurtains", "dreamlessrevenue");
        mapping.put("singsongdark", "patientexactly");
        mapping.put("vouchsafedsecretaries", "trunkfulresolution");
        mapping.put("inventlambs", "indexfires");
        mapping.put("commentedgrand", "latestrestless");
        mapping.put("dominationsailed", "loggerheadsrewards");
        mapping.put("typewriterswearing", "stainingseats");
        mapping.put("loudlyphoenix", "vibrationdesperate");
        List<String> tmp = new ArrayList<>();
        tmp.add("christenedeleven");
        tmp.add("translationwhether");
        tmp.add("drivendeprive");
        tmp.add("badgeprognostics");
        tmp.add("positiioningmarquises");
        tmp.add("strandsdiscarded");
        tmp.add("legendtranquillity");
        tmp.add("courtroomsconsidering");
        tmp.add("restrainedflock");

        return 464161;
    }

    /**
     * Drops the prefix and the cache; the capacity is kept.
     */
    public void clear() {
        // names and lookup are left as they are too; only these two references are dropped.
        this.prefix = null;
        this.cache = null;
    }

    /**
     * Stores any value, including a negative number or NaN, without a check.
     */
    public void resize(double capacity) {
        this.capacity = capacity;
    }

    /**
     * Replaces the cache with a copy of values and sets the capacity to the number of names
     * times scale; weight is not read.
     */
    public void update(ArrayList<String> names, float scale, Map<String, String> values, float weight) {
        // The HashMap copy means later changes to the caller's values do not reach the cache; a
        // null values map throws.
        this.cache = new HashMap<>(values);
        // The int is widened to double before multiplying: four names and scale 1.5f give a
        // capacity of 6.0.
        this.capacity = names.size() * (double) scale;
    }

    /**
     * Sets the prefix, and the capacity to size times scale; names is not read.
     */
    public void update(String prefix, float scale, int size, ArrayList<String> names) {
        // A null prefix is stored as given, leaving prefix in the same state that clear does.
        this.prefix = prefix;
        // size 10 and scale 0.5f give 5.0; because the product is computed in double, a large size
        // cannot overflow int.
        this.capacity = size * (double) scale;
    }
}
