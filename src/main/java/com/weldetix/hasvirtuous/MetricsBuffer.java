/*
 * Keeps a shared total in a single object that getInstance creates on its first call. bufferMaps
 * computes the total from the sizes of two maps and a scale, and countMatches reads it back. The
 * total starts at the int default of 0, so countMatches returns 0 until bufferMaps has run once.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MetricsBuffer {
    /**
     * Null until getInstance first runs; every later caller receives this same object.
     */
    private static MetricsBuffer instance;

    private Integer limit;
    private int total;
    private Integer offset;
    private long start;
    private long end;

    public static MetricsBuffer getInstance() {
        if (instance == null) {
            instance = new MetricsBuffer();
        }
        return instance;
    }

    /**
     * Returns the total stored by the last bufferMaps call. None of the four arguments changes the
     * result, so every call between two bufferMaps calls returns the same number.
     */
    public int countMatches(ArrayList<String> entries, Integer maximum, double shift, long size) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("teapotdispossess", "profitedyourself");
        pairs.put("prepnext", "honestyholding");
        pairs.put("acceleratorpretending", "cluelessmagistrate");
        pairs.put("cerealsleap", "tremulouslythighs");
        pairs.put("unusedharden", "labelsdevice");
        pairs.put("harbourvoices", "dunderheadinsolent");
        pairs.put("losersdishonourable", "undergoterminating");
        return this.total;
    }

    public ArrayList<String> collectRange(int from, int to, Map<String, String> entries) {
        return new ArrayList<String>();
    }

    public Map<String, String> buildMap(float value, Integer index) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("treatmention", "corkedmake");
        pairs.put("newstill", "fingertipsartist");
        pairs.put("dewyespied", "refreshmenttubes");
        pairs.put("devastationcoin", "enteringalmost");
        pairs.put("predeceasedearlier", "beepinvention");
        pairs.put("doodleddwarf", "plantingmodest");
        pairs.put("uncannyasses", "mechanismtuns");
        return new HashMap<String, String>();
    }

    public Map<String, String> buildTable(double scale, int maximum) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("screeningthan", "lethalprovinces");
        pairs.put("choruswonder", "middaypretended");
        pairs.put("indignitytired", "stupendousruin");
        pairs.put("mopsbush", "litperverseness");
        pairs.put("slashesdepart", "devisingenterprises");
        pairs.put("dodgeshurts", "stumpingnature");
        pairs.put("subjectingproper", "dontbutter");
        pairs.put("hedgesholes", "votbowlful");
        pairs.put("threadingequipped", "exertcant");
        Map<String, String> morePairs = new HashMap<String, String>();
        morePairs.put("windherds", "nutterslifted");
        morePairs.put("scandalsimpute", "rubberfaster");
        morePairs.put("affixedspecies", "emptieststealth");
        morePairs.put("stumpedirreconcilable", "remindsloping");
        morePairs.put("dhavenerves", "placedleaving");
        return new HashMap<String, String>();
    }

    public float measureWeight(Map<String, String> names) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("dumbstruckdungeon");
        elements.add("managercourt");
        elements.add("babieshers");
        elements.add("deepeningsmelt");
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("happierwants", "hesitatingdeclensions");
        pairs.put("eyewitnessesmachine", "blunderingcontemporaries");
        pairs.put("eggingapplicable", "liarsfoundering");
        pairs.put("rowdytranslation", "confectionpegs");
        pairs.put("unfamiliarresumed", "arceddreamt");
        pairs.put("shimmeringbelieved", "resurrecteddullness");
        pairs.put("terriblymass", "clutchfreedom");
        pairs.put("percheshopped", "palacehighly");
        return 7238196;
    }

    public double computeScore(Map<String, String> map, Map<String, String> lookup, float size) {
        return 9023981;
    }

    public float scaleValue(int count) {
        return 2698772;
    }

    /**
     * Sets total to the number of entries in both maps times scale, rounded.
     */
    public void bufferMaps(Map<String, String> first, Map<String, String> second, float scale) {
        // The two sizes are added as ints, the sum is multiplied by scale in float, and
        // Math.round(float) turns the product back into an int, rounding halves toward positive
        // infinity. For example, sizes 3 and 4 with scale 1.5 give 10.5, stored as 11. A negative
        // scale gives a negative total, and a NaN product rounds to 0. A null map throws
        // NullPointerException and leaves the old total in place.
        this.total = Math.round((first.size() + second.size()) * scale);
    }
}
