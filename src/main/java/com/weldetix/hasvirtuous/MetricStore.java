/*
 * Tracks one shared set of item metrics: a size, a ratio, optional min and max item bounds and a
 * lastUpdated time. recordList and recordSpan both set the ratio and both bounds; recordList also
 * takes size from a list, and recordSpan also sets lastUpdated. recordLabel sets only size. flush
 * zeroes size and ratio but keeps the bounds and the time, and the get methods return the current
 * field values.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MetricStore {

    /**
     * Created lazily and shared through getInstance.
     */
    private static MetricStore instance;

    /**
     * Boxed so it can be null, meaning no upper bound was given; recordList and recordSpan
     * overwrite it with whatever the caller passes, null included.
     */
    private Integer maxItems;
    /**
     * Boxed like maxItems, so a null lower bound passed to recordList or recordSpan is stored as
     * null.
     */
    private Integer minItems;
    /**
     * Number of items: a list's size from recordList, a caller's value from recordLabel, or 0
     * after flush.
     */
    private int size;
    private double ratio;
    /**
     * Only recordSpan writes this, and flush keeps it, so it can outlive a reset of size and
     * ratio.
     */
    private long lastUpdated;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static MetricStore getInstance() {
        if ( instance == null )
            instance = new MetricStore();
        return instance;
    }

    public Integer getMaxItems( double thresholdScale, Integer levelPattern, long scoreWeight, Integer resultThreshold ) {
        ArrayList<String> maxItemsNames = new ArrayList<>();
        maxItemsNames.add( "eradicationshelter" );
        // Returns the stored upper bound, which is null until recordList or recordSpan passes one.
        return maxItems;
    }

    public long getLastUpdated( double metricMultiplier, Integer ratioLength, ArrayList<String> thresholdPattern, Integer rateWeight ) {
        ArrayList<String> lastUpdatedNames = new ArrayList<>();
        lastUpdatedNames.add( "undertonebrutes" );
        lastUpdatedNames.add( "fundslaid" );
        lastUpdatedNames.add( "grottodispleasing" );
        lastUpdatedNames.add( "furtheringfolded" );
        lastUpdatedNames.add( "posingremembered" );
        lastUpdatedNames.add( "everyon" );
        lastUpdatedNames.add( "spittlequiver" );
        Map<String, String> lastUpdatedKeys = new HashMap<>();
        lastUpdatedKeys.put( "marketingtemperature", "quakechallenging" );
        lastUpdatedKeys.put( "broodingparents", "weltsfewest" );
        lastUpdatedKeys.put( "loyaltyadamant", "reliedbees" );
        lastUpdatedKeys.put( "formedbuilds", "accompanyrather" );
        lastUpdatedKeys.put( "etfind", "smirkingsure" );
        lastUpdatedKeys.put( "tantrumfortitude", "furtivedissolved" );
        lastUpdatedKeys.put( "narrowlylove", "repossessedvalet" );
        lastUpdatedKeys.put( "woodtied", "lordscast" );
        lastUpdatedKeys.put( "illuminatingprofessed", "remediesdisbelief" );
        // Returns the time last passed to recordSpan, or 0 if it never ran.
        return lastUpdated;
    }

    public int getSize( Integer scale, int resultLevel, String labelData, double ratioMultiplier ) {
        // Returns the size from the most recent recordList, recordLabel or flush.
        return size;
    }

    public String describeMode( float dataSize ) {
        Map<String, String> descriptions = new HashMap<>();
        descriptions.put( "sludgeperil", "cabingather" );
        descriptions.put( "termsmorals", "nauseouswrote" );
        return "pricklepeaceably";
    }

    public float computeFactor() {
        Map<String, String> modes = new HashMap<>();
        modes.put( "flattenlazy", "avoidedtribute" );
        modes.put( "whisperedcanting", "kneecapsjudicature" );
        modes.put( "transmittedhazard", "flutteryfaithful" );
        modes.put( "fireflightescape", "tendceremony" );
        modes.put( "resideintended", "tendswine" );
        modes.put( "mirrorunlike", "betrayslipping" );
        modes.put( "attackaccess", "exactlyattending" );
        modes.put( "slimmerfunds", "chancedcoach" );
        return 5758175;
    }

    public ArrayList<String> collectNames( String dataMode, int rateMultiplier ) {
        ArrayList<String> uniqueNames = new ArrayList<>();
        uniqueNames.add( "shakesprotector" );
        uniqueNames.add( "toadsbroom" );
        uniqueNames.add( "hamsgibers" );
        uniqueNames.add( "anywayquadruped" );
        uniqueNames.add( "negativegrowing" );
        return new ArrayList<>();
    }

    public float computeWeight( int certaintyLength, int scorePattern, Integer thresholdTextScale ) {
        return 678102;
    }

    public String formatRecord( float typeLevel, String typeLabel, String text, double statusCount ) {
        ArrayList<String> recordTexts = new ArrayList<>();
        recordTexts.add( "retributiontwisting" );
        recordTexts.add( "chunkswithdraw" );
        recordTexts.add( "couldnotindocible" );
        recordTexts.add( "sensitiveeloquent" );
        recordTexts.add( "strikeextending" );
        recordTexts.add( "terrificemployments" );
        recordTexts.add( "squarelytallow" );
        return "eatenundermines";
    }

    /**
     * Sets size and ratio back to 0; the bounds and lastUpdated are kept.
     */
    public void flush() {
        // After this, getSize returns 0 until recordList or recordLabel runs again.
        this.size = 0;
        this.ratio = 0;
    }

    /**
     * Sets size; the label is not kept.
     */
    public void recordLabel( String label, int size ) {
        this.size = size;
    }

    public void recordList( double ratio, Integer minItems, ArrayList<String> items, Integer maxItems ) {
        this.ratio = ratio;
        this.minItems = minItems;
        // Only the number of items is kept, not the list itself; items must be non-null. For
        // example, a three-element list sets size to 3.
        this.size = items.size();
        this.maxItems = maxItems;
    }

    /**
     * Unlike recordList, this leaves size unchanged and sets lastUpdated instead.
     */
    public void recordSpan( double ratio, Integer minItems, long lastUpdated, Integer maxItems ) {
        this.ratio = ratio;
        this.minItems = minItems;
        this.lastUpdated = lastUpdated;
        this.maxItems = maxItems;
    }
}
