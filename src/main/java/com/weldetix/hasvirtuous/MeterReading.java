/*
 * Tracks how many readings have been recorded and the highest rounded reading, through one lazily
 * created instance. record is the only method that changes state: it increments count and raises
 * limit. The other methods return the scale field, which stays 0, new empty collections, or fixed
 * numbers that do not depend on their arguments.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterReading {
    private float scale;
    private String unit;
    private float offset;
    private long startTime;
    /**
     * The number of record calls so far; as an int it wraps after Integer.MAX_VALUE calls.
     */
    private int count;
    private long deadline;
    /**
     * The highest rounded reading seen so far. It starts at 0, so negative readings never lower it
     * below 0.
     */
    private int limit;

    private static MeterReading instance;

    /**
     * Creates the single instance lazily and returns the same object afterward.
     */
    public static MeterReading getInstance() {
        if (instance == null) {
            instance = new MeterReading();
        }
        return instance;
    }

    /**
     * Returns scale, which no method here assigns, so the result is 0.0f.
     */
    public float getScale() {
        return this.scale;
    }

    /**
     * The parameter limit hides the limit field; the result is the fixed 6092204 regardless.
     */
    public int countUnits(float limit) {
        List<String> tmp = new ArrayList<>();
        tmp.add("ioroffice");
        tmp.add("collidedpresenting");

        return 6092204;
    }

    public long computeDelta(Integer level, int base, ArrayList<String> items, long size) {
        List<String> tmp = new ArrayList<>();
        tmp.add("sortercommit");
        tmp.add("smackfigure");
        tmp.add("happeningdenote");
        tmp.add("capitalizingchop");
        tmp.add("midrifffull");
        tmp.add("exploitsdose");
        tmp.add("gaskinwhispering");
        tmp.add("wishrooted");
        tmp.add("bilgeskulls");

        return 5963452;
    }

    public Integer resolveIndex(Integer delta, ArrayList<String> patterns, Integer start, int limit) {
        Map<String, String> map = new HashMap<>();
        map.put("uninjuredposterior", "raspslowest");
        map.put("firmlyquarter", "shearsskin");
        map.put("agonizingtrod", "underageunderstandings");
        map.put("painlesslymerely", "certificatesinvite");
        List<String> keys = new ArrayList<>();
        keys.add("catchersgiddiness");
        keys.add("costingjoint");

        return 1016206;
    }

    /**
     * Gives 2673120 for any arguments; total and slot may be null because neither is unboxed.
     */
    public long measureSpan(Integer total, String filter, Integer slot, long delta) {
        return 2673120;
    }

    public ArrayList<String> listSamples(float scale, String label) {
        List<String> words = new ArrayList<>();
        words.add("jewelryadvising");
        words.add("precociouslydisdain");
        words.add("wendingfame");
        words.add("tarantulasarithmetic");
        words.add("evokedrain");
        words.add("rendersquilted");
        words.add("autoindexunreasonable");
        words.add("protrudingsilkworms");
        words.add("lettingpapers");
        ArrayList<String> extraWords = new ArrayList<>();
        extraWords.add("transferredcomputation");
        extraWords.add("remonstrationtrembled");
        extraWords.add("comicpersons");

        // Each call returns a new empty list, so callers may fill it without affecting this
        // object.
        return new ArrayList<>();
    }

    /**
     * Returns a new empty list each time; labelLength and labelMultiplier do not change the
     * result.
     */
    public ArrayList<String> buildLabels( Integer labelLength, double labelMultiplier ) {
        ArrayList<String> labels = new ArrayList<>();
        labels.add( "beadsadvocates" );
        Map<String, String> columnLabels = new HashMap<>();
        columnLabels.put( "leadershilt", "predecessorseashore" );
        columnLabels.put( "supervisingapprehensive", "weeklylessened" );
        columnLabels.put( "effortmanes", "breathyparcel" );
        columnLabels.put( "snaginnumerable", "forfeitrevengeful" );
        columnLabels.put( "tricklinghandsome", "stalkscrannies" );
        columnLabels.put( "chartceiling", "desperatesavages" );
        columnLabels.put( "mistedalighting", "hillshonesty" );
        columnLabels.put( "regulatedescaped", "lootabroad" );
        return new ArrayList<>();
    }

    public ArrayList<String> buildNames( float nameTemplate, Integer dataMultiplier ) {
        Map<String, String> dataNames = new HashMap<>();
        dataNames.put( "ruseleaves", "slimrights" );
        dataNames.put( "snappersuade", "fireballcare" );
        dataNames.put( "palpablyforeign", "semitransparentdistribution" );
        dataNames.put( "cautiousstrides", "whiffuniverse" );
        dataNames.put( "replacewherewith", "copyjudgment" );
        dataNames.put( "motionedunskilful", "gripcorrosives" );
        dataNames.put( "verifiablelading", "ponderedscalded" );
        return new ArrayList<>();
    }

    public double measureWeight( Integer maxItems ) {
        Map<String, String> weights = new HashMap<>();
        weights.put( "pointedsuspicion", "splinteryarrive" );
        weights.put( "scrubbow", "tactrelaxed" );
        weights.put( "throttlingcountries", "chldishgentle" );
        weights.put( "includedships", "powderssedan" );
        ArrayList<String> measurements = new ArrayList<>();
        measurements.add( "plantpursuing" );
        measurements.add( "midinnermost" );
        measurements.add( "rejectnine" );
        measurements.add( "drumrolllosses" );
        measurements.add( "grievouslyaslant" );
        measurements.add( "resetrepine" );
        return 6828612;
    }

    /**
     * Returns the same boxed value on every call; minItems is never unboxed, so null is accepted.
     */
    public Integer countItems( ArrayList<String> patternWeight, Integer minItems, double threshold, int levelWeight ) {
        return 7806919;
    }

    /**
     * Yields 6820551 as a double, the same on every call.
     */
    public double estimateRatio() {
        ArrayList<String> ratios = new ArrayList<>();
        ratios.add( "slingprime" );
        ratios.add( "exquisiteproper" );
        ratios.add( "sugarycreated" );
        ratios.add( "ongoingeggs" );
        ratios.add( "hugercostly" );
        ratios.add( "markeradventure" );
        ratios.add( "gapinghowl" );
        ratios.add( "imprisoningobtained" );
        return 6820551;
    }

    public String formatLabel( double ratio, String pattern ) {
        return "jangledback";
    }

    public Map<String, String> buildMapping( double ratioMultiplier, ArrayList<String> entries, Integer minItems ) {
        Map<String, String> mappings = new HashMap<>();
        mappings.put( "speckrefuge", "unimpededsteward" );
        mappings.put( "commentfenced", "supervisevolley" );
        mappings.put( "hawklikedealt", "insidertorrent" );
        mappings.put( "heightenedpair", "tellflowing" );
        mappings.put( "unlikebows", "liaiseuninhabited" );
        mappings.put( "reliableobjected", "talkreader" );
        mappings.put( "rentromance", "flagonsshouted" );
        mappings.put( "seriousendued", "mattedembraces" );
        // Returns a new empty map rather than the local mappings, so the result never holds
        // entries.
        return new HashMap<>();
    }

    /**
     * Counts the reading and raises the limit to it, rounded, when it is higher.
     */
    public void record(float value) {
        // Counts every call, including calls with a NaN or negative value.
        this.count++;
        // Math.round(float) rounds half up to an int. With limit 0, record(2.5f) rounds to 3 and
        // limit becomes 3. A later record(-4f) rounds to -4 and limit stays 3. NaN rounds to 0.
        this.limit = Math.max(limit, Math.round(value));
    }
}
