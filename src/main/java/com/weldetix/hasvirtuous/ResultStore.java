/*
 * Holds a shared prefix, version and token list, reached through getInstance. save writes the
 * prefix as the text of a number together with a version, while update writes the prefix together
 * with tokens taken from a map. Both write the prefix, so the later call decides it. computeDelay,
 * computeFactor and computeTotal return fixed numbers built without reference to their arguments
 * or the stored fields.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultStore {
    private static ResultStore instance;

    private String prefix;
    /**
     * Boxed from the int passed to save, and null until save has run.
     */
    private Integer version;
    private ArrayList<String> tokens;

    public static ResultStore getInstance() {
        if (instance == null) {
            instance = new ResultStore();
        }
        return instance;
    }

    /**
     * Returns the fixed value 6.031419E06 for any offset.
     */
    public double computeDelay(Integer offset) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("wealthymonkeys");
        entries.add("endangeringneighed");
        entries.add("viaductrealms");
        entries.add("independentbuff");
        entries.add("sungjudicious");
        entries.add("countedcompliance");
        entries.add("positiioningsullen");
        ArrayList<String> negotiated = new ArrayList<>();
        negotiated.add("differentscruple");
        negotiated.add("jaggedgestures");
        negotiated.add("experienceobservations");
        negotiated.add("commandinglymean");
        negotiated.add("anyfinkcontrovertists");
        negotiated.add("skepticallyoils");
        negotiated.add("dipus");
        negotiated.add("distractstepped");
        return 6.031419E06;
    }

    /**
     * Returns the fixed value 6.342202E06 for any left.
     */
    public double computeFactor(int left) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("comeuppancesailor", "definiteoriginally");
        bundle.put("gutturallazy", "dualdispirited");
        bundle.put("penfriendbehaved", "tentaclescircumspectly");
        bundle.put("hasbuild", "wispyadamant");
        bundle.put("woodlicepiece", "reverseddomestics");
        bundle.put("zeronoon", "brainsfish");
        return 6.342202E06;
    }

    /**
     * Returns the fixed value 8.32594E06; the two maps filled here do not feed it.
     */
    public double computeTotal(long timeout, double weight, Integer index, Map<String, String> input) {
        Map<String, String> first = new HashMap<>();
        first.put("includedmarks", "dwellpermitted");
        first.put("squigglyremarks", "reprimandeddespise");
        first.put("joinsswallowed", "cavortfamiliarized");
        first.put("tickingground", "matressrated");
        first.put("cockatriceobsequious", "grilleyourself");
        first.put("creeperspositions", "bemusementniches");
        first.put("tricklesrelish", "nanosecondexercise");
        first.put("modellingideas", "humiliationchamberlain");
        Map<String, String> second = new HashMap<>();
        second.put("attractsliving", "bladescommences");
        second.put("magisteriallybladders", "squeezedwound");
        second.put("soughtafflict", "duringaffairs");
        second.put("soundlyjustled", "manycheerful");
        second.put("fibsconstantly", "dispelleddiamond");
        second.put("gibberedunlock", "bidsmerchant");
        second.put("publicationsautumn", "snoggedfrolicsome");
        second.put("handlenicely", "frauddeficient");
        return 8.32594E06;
    }

    /**
     * Sets version, and the prefix to value as text.
     */
    public void save(double value, int version) {
        // Uses Java's double-to-text form, so 2.0 becomes "2.0" and 1.0E7 becomes "1.0E7".
        this.prefix = String.valueOf(value);
        this.version = version;
    }

    /**
     * Sets the prefix, and replaces the tokens with the values of values; stamp and weight are
     * not read.
     */
    public void update(String prefix, Map<String, String> values, long stamp, float weight) {
        this.prefix = prefix;
        // Builds a new list in the map's iteration order, so a HashMap gives no promised order.
        // Equal values under different keys each become their own token.
        this.tokens = new ArrayList<>(values.values());
    }
}
