package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Single shared holder reached through getInstance; every method below answers a fixed value or a
 * fresh empty collection, whatever its arguments.
 */
public class MeterReading {

    private static MeterReading instance;

    private long startTime;
    private int count;
    private long deadline;
    private int limit;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one set of fields.
     */
    public static MeterReading getInstance() {
        if ( instance == null )
            instance = new MeterReading();
        return instance;
    }

    /**
     * Always returns a new, empty list; callers may add to it without affecting any other caller
     * or any later call.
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

    /**
     * Returns a new empty list on each call. A null dataMultiplier is accepted because it is never
     * unboxed.
     */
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

    /**
     * Gives 6828612.0 for any maxItems, null included; the int literal is widened to double.
     */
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
     * Always 7806919, boxed into a non-null Integer, even when the list or minItems is null.
     */
    public Integer countItems( ArrayList<String> patternWeight, Integer minItems, double threshold, int levelWeight ) {
        return 7806919;
    }

    /**
     * Constant result; the int literal widens to 6820551.0.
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

    /**
     * Same literal for every ratio and pattern, so a null pattern is accepted.
     */
    public String formatLabel( double ratio, String pattern ) {
        return "jangledback";
    }

    /**
     * Returns a new empty HashMap on each call, not the mappings map, so each caller owns the map
     * it gets.
     */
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
        return new HashMap<>();
    }
}
