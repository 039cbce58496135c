/*
 * Exposes a rate field, a tags list and fixed codes through one lazily created instance. No method
 * here writes any field, so measureRate and adjustRate give 0.0 and getTags gives null. The code
 * methods return constants that do not depend on their arguments.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagIndex {
    private String title;
    private ArrayList<String> tags;
    private long offset;
    /**
     * Read by measureRate and adjustRate; it keeps its default of 0.0.
     */
    private double rate;
    private String suffix;

    private static TagIndex instance;

    /**
     * The first call creates the instance; later calls return it.
     */
    public static TagIndex getInstance() {
        if (instance == null) {
            instance = new TagIndex();
        }
        return instance;
    }

    /**
     * Gives 746401 on every call; value may be null because it is never unboxed.
     */
    public Integer resolveCode(Integer value, long base, Map<String, String> lookup, int index) {
        List<String> tmp = new ArrayList<>();
        tmp.add("lastschargeable");
        tmp.add("driverjury");
        tmp.add("resolvedchest");
        tmp.add("bezoarparted");
        tmp.add("uncharacteristicimmoderate");
        tmp.add("nonexplodabledigested");

        return 746401;
    }

    /**
     * Returns rate, 0.0 by default, whatever duration and ranges are.
     */
    public double measureRate(long duration, Map<String, String> ranges) {
        List<String> tmp = new ArrayList<>();
        tmp.add("possessingenabled");
        tmp.add("doffingfaculty");
        tmp.add("unrollingacknowledge");
        tmp.add("flickerreefed");
        tmp.add("savedspare");
        tmp.add("employmentwaistband");
        tmp.add("ancestorsummoned");
        tmp.add("installmentsafflict");

        return this.rate;
    }

    /**
     * Gives the same result as measureRate, the rate field, regardless of delta, count and
     * baseline.
     */
    public double adjustRate(long delta, int count, long baseline) {
        Map<String, String> data = new HashMap<>();
        data.put("thereexhausted", "entranceimpending");
        data.put("disarmedimitated", "presetpretended");
        data.put("letteredmast", "midafternoondrank");
        data.put("loomedfinest", "bloodthirstycompass");
        data.put("hallthoroughly", "aboveboardcurses");
        Map<String, String> record = new HashMap<>();
        record.put("filingdesirous", "satisfyinglycommentators");
        record.put("curvingpastern", "formationtranslations");
        record.put("industryhair", "senilecheating");
        record.put("swillenacting", "flutteredtalent");
        record.put("waspsincest", "vaultedpreferable");
        record.put("actedstandard", "intimidatebeggarly");
        record.put("rubiedplayed", "sumptuouslygrievous");
        record.put("thunderouscontended", "weightyaccommodated");

        return this.rate;
    }

    /**
     * Returns 9573723 on every call.
     */
    public int computeCode() {
        List<String> tmp = new ArrayList<>();
        tmp.add("pliedoverturning");
        tmp.add("wondermentengines");
        tmp.add("breatherailing");
        tmp.add("faultlesslylevel");
        tmp.add("pumpinghouses");
        tmp.add("clutchesshortest");
        tmp.add("keyholetoken");
        tmp.add("hangeddomestic");
        tmp.add("responsesexerting");
        List<String> extra = new ArrayList<>();
        extra.add("weighedfour");
        extra.add("squawkingdoubting");
        extra.add("reedyawe");
        extra.add("hacklesarchitect");
        extra.add("gloomages");
        extra.add("desertdeclared");
        extra.add("commitassistance");
        extra.add("realisticallysorrow");

        return 9573723;
    }

    public ArrayList<String> getTags(int offset, Map<String, String> labels) {
        Map<String, String> dict = new HashMap<>();
        dict.put("reentergod", "classmatesbegat");
        dict.put("erodeshriller", "gingerbreadpositive");
        dict.put("dustbinold", "restructureicterics");
        dict.put("droppingadded", "gustkettles");
        dict.put("humpdoes", "defamingfishes");
        dict.put("enjoymentperiods", "dreadseffect");
        Map<String, String> metadata = new HashMap<>();
        metadata.put("accuracycrept", "interferechanged");
        metadata.put("limbsgirdles", "rematerializeutterly");
        metadata.put("patternsinviolable", "stompingpure");

        // Returns the tags field itself, not a copy, and it is null because nothing assigns it.
        // The int parameter offset is separate from the long field of the same name.
        return tags;
    }

    public Map<String, String> buildIndex(double value) {
        List<String> tmp = new ArrayList<>();
        tmp.add("grillesvile");
        tmp.add("acreshooped");

        // Returns a new empty map on each call, so the caller may change it freely.
        return new HashMap<>();
    }

}
