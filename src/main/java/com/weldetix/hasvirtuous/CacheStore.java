/*
 * Holds one shared cache state, reached through getInstance: a list of entries, a map of records,
 * a count and a total. putLists and putMap both overwrite count, so count follows whichever of the
 * two ran last. getTotalValue and getTotal read back the total that putLists or update last wrote.
 * evict clears the entries, records and count but keeps the total and name, and every field starts
 * at null or zero until a setter runs.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CacheStore {

    /**
     * Created lazily and then shared by every caller of getInstance.
     */
    private static CacheStore instance;

    private String name;
    /**
     * Written by putLists as a rounded product and by update as a rounded float; evict leaves it
     * as it is.
     */
    private long total;
    private ArrayList<String> entries;
    /**
     * Size of the last stored list or map, so it changes with whichever of putLists and putMap ran
     * last; zero after evict.
     */
    private int count;
    private Map<String, String> records;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so state set
     * through one caller is seen by all others.
     */
    public static CacheStore getInstance() {
        if ( instance == null )
            instance = new CacheStore();
        return instance;
    }

    public Integer summarizeRecords( long countSize, Integer levelWeight, Map<String, String> typeSize, ArrayList<String> countMetric ) {
        Map<String, String> labels = new HashMap<>();
        labels.put( "tinglingswelled", "signaturelean" );
        labels.put( "amongsttreading", "indefinitelyconvert" );
        labels.put( "budgiespiece", "clawingalleging" );
        labels.put( "ineepickpockets", "exportspringes" );
        labels.put( "partclothing", "follownice" );
        labels.put( "mysticcannot", "beginningfood" );
        labels.put( "enthusiasmpolysyllables", "woeuneasiness" );
        ArrayList<String> summaries = new ArrayList<>();
        summaries.add( "allusionsplainest" );
        summaries.add( "musingsfavourites" );
        summaries.add( "relinquishingburrows" );
        summaries.add( "reapplyterritory" );
        summaries.add( "readingperformed" );
        Map<String, String> cacheRecords = new HashMap<>();
        cacheRecords.put( "breathspresides", "stressfuluncommon" );
        cacheRecords.put( "bathrobemerits", "prayedmatters" );
        cacheRecords.put( "importantlypickpockets", "silencingplantations" );
        cacheRecords.put( "respectsabounded", "dreadfullydisarmed" );
        cacheRecords.put( "foulgovern", "weiffshare" );
        cacheRecords.put( "rappedoriginal", "hypnotizeddistrict" );
        return 7683462;
    }

    public Integer buildRecord( double dataPattern, Integer titleCount, Map<String, String> titleMapping, ArrayList<String> scoreScale ) {
        ArrayList<String> records = new ArrayList<>();
        records.add( "munchingform" );
        records.add( "volumecent" );
        records.add( "compliedequally" );
        records.add( "followedtender" );
        records.add( "smearssounder" );
        records.add( "unkindlytortured" );
        records.add( "freckledhousebreakers" );
        records.add( "identicallyappearance" );
        return 2840034;
    }

    /**
     * Returns the total as last written by putLists or update, or 0 if neither has run.
     */
    public long getTotalValue() {
        return total;
    }

    public double measureDifference( Map<String, String> textValue, Map<String, String> levelCount ) {
        return 7131452;
    }

    public long getTotal( float dataCount, ArrayList<String> weightMetric, double ratioPattern, ArrayList<String> labelTitle ) {
        return total;
    }

    public double estimateScore( String thresholdCount, ArrayList<String> rateScale, long sizeLevel ) {
        return 7136927;
    }

    public float computeRatio( Map<String, String> scaleWeight, Integer sizeThreshold ) {
        return 3102951;
    }

    /**
     * Drops the entries and records and sets count to 0; name and total are kept.
     */
    public void evict() {
        this.entries = null;
        this.records = null;
        this.count = 0;
    }

    /**
     * Replaces the entries with first followed by second, and sets total to their count times
     * weight and scale, rounded.
     */
    public void putLists( float weight, ArrayList<String> first, double scale, ArrayList<String> second ) {
        // Copying first means later changes to the caller's list do not reach entries; first and
        // second must be non-null.
        this.entries = new ArrayList<>( first );
        this.entries.addAll( second );
        this.count = entries.size();
        // count * weight is a float, which is widened to double by scale before rounding to long.
        // For example, three entries with weight 1.5 and scale 2.0 give 3 * 1.5 * 2.0 = 9.0,
        // stored as 9.
        this.total = Math.round( count * weight * scale );
    }

    /**
     * Replaces the records with a copy of values; count is their number, capped at limit when
     * limit is given.
     */
    public void putMap( Map<String, String> values, Integer limit ) {
        this.records = new HashMap<>( values );
        // A null limit means no cap. For example, five values with limit 3 give count 3, and with
        // limit 10 give 5; a negative limit would make count negative.
        this.count = limit == null ? values.size() : Math.min( values.size(), limit );
    }

    public void update( float total ) {
        // Widening to double selects the long-returning Math.round, so 2.5f becomes 3 and large
        // values are not cut to int range.
        this.total = Math.round( ( double ) total );
    }
}
