/*
 * Keeps one shared set of limit settings: a level, a factor, an options map and an entries list.
 * These are written through applyLimit or applyMapped and read back by the getters. Both update
 * overloads only forward to those two setters, and the argument types decide which one runs.
 * applyLimit replaces options with a single-key map, while applyMapped replaces options and
 * entries with copies of the caller's data.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LimitStore {

    /**
     * Created lazily and returned by every getInstance call.
     */
    private static LimitStore instance;

    private Map<String, String> options;
    private ArrayList<String> entries;
    private Map<String, String> aliases;
    /**
     * At most the limit passed to the last applyLimit, or to applyMapped when that limit was
     * non-null.
     */
    private int level;
    private double factor;

    /**
     * Creates the instance on first use; later calls return the same object and its state.
     */
    public static LimitStore getInstance() {
        if ( instance == null )
            instance = new LimitStore();
        return instance;
    }

    public ArrayList<String> mergeEntries( ArrayList<String> limitCount, int bufferScale, Map<String, String> titleWeight, Integer metricCount ) {
        Map<String, String> entriesMaps = new HashMap<>();
        entriesMaps.put( "stringynumbers", "belledtrinkets" );
        entriesMaps.put( "tolerancesuperfices", "atmospheredecreed" );
        return entries;
    }

    public double computeFactor( ArrayList<String> heightThreshold, String heightMultiplier, Map<String, String> weightTitle, String rateNumber ) {
        // Returns the factor last set by applyLimit, or 0.0 before that.
        return factor;
    }

    public Map<String, String> getAliases( String heightText ) {
        return aliases;
    }

    public float computeWeight( ArrayList<String> keyLabel, Map<String, String> levelSize ) {
        return 6685097;
    }

    public ArrayList<String> getEntries( long bufferData, long sizeCount, double sizeSize, Map<String, String> keyOptions ) {
        // Returns the list copied in by applyMapped, or null before it runs.
        return entries;
    }

    public double getFactor( long widthData, Map<String, String> textOptions ) {
        return factor;
    }

    public long computeLimit() {
        return 761465;
    }

    public String formatLabel( int limitKey, int scoreSize, String keyLimit, float keyCount ) {
        return "snoozedprecipitated";
    }

    /**
     * Sets level to the smaller of level and limit, maps key to limit in a new options map, and
     * sets factor.
     */
    public void applyLimit( int level, int limit, String key, float factor ) {
        // For example, level 7 with limit 5 stores 5, while level 3 with limit 5 stores 3.
        this.level = Math.min( level, limit );
        this.options = new HashMap<>();
        // The limit is stored as its decimal text, so limit 5 gives options {key="5"}; any earlier
        // options are dropped.
        this.options.put( key, String.valueOf( limit ) );
        this.factor = factor;
    }

    /**
     * Replaces the entries and options with copies, and sets level, capped at limit when limit is
     * given.
     */
    public void applyMapped( ArrayList<String> entries, int level, Map<String, String> options, Integer limit ) {
        this.entries = new ArrayList<>( entries );
        this.options = new HashMap<>( options );
        // A null limit leaves level uncapped; entries and options must be non-null or the copies
        // throw.
        this.level = limit == null ? level : Math.min( level, limit );
    }

    public void update( ArrayList<String> entries, int level, Map<String, String> options, Integer limit ) {
        applyMapped( entries, level, options, limit );
    }

    /**
     * Chosen for (int, int, String, float) arguments; it runs applyLimit with them unchanged.
     */
    public void update( int level, int limit, String key, float factor ) {
        applyLimit( level, limit, key, factor );
    }
}
