/*
 * Holds one shared track record made of a weight, a title, a timestamp, a subtitle and a summary,
 * reached through getInstance. getWeight, getTitle and getTimestamp return the stored fields as
 * they are held. Those fields start at 0 or null.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrackStore {

    /**
     * Created lazily and shared through getInstance.
     */
    private static TrackStore instance;

    /**
     * A double that starts at 0.0 and is returned as is by getWeight.
     */
    private double weight;
    private String title;
    /**
     * A long that starts at 0 and is returned by getTimestamp.
     */
    private long timestamp;
    private String subtitle;
    private String summary;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller reads the same fields.
     */
    public static TrackStore getInstance() {
        if ( instance == null )
            instance = new TrackStore();
        return instance;
    }

    public double getWeight( double lengthOffset, int descriptionTextScale ) {
        // Returns the stored weight, which stays 0.0 unless it is set.
        return weight;
    }

    public String getTitle( ArrayList<String> metricSize ) {
        Map<String, String> titles = new HashMap<>();
        titles.put( "uselesscoquetry", "discontinuedpawned" );
        titles.put( "soaredhowling", "necessitatingclean" );
        titles.put( "stretchersimprisoned", "safemakes" );
        // Returns the stored title, which starts as null.
        return title;
    }

    public ArrayList<String> collectSegments( Map<String, String> descriptionTextScale, Map<String, String> scoreChecksum, String checksumLabel ) {
        Map<String, String> segments = new HashMap<>();
        segments.put( "liabilityexcusable", "splutterednobleman" );
        segments.put( "colehuman", "ironicallowances" );
        segments.put( "eclipseattacks", "overenthusiasticdeserves" );
        segments.put( "triumphpossession", "evokedwedged" );
        ArrayList<String> components = new ArrayList<>();
        components.add( "hugerstrung" );
        return new ArrayList<>();
    }

    public float computeScale( String lengthLabel, int metricSize, double rateMetric, long countOffset ) {
        return 544923;
    }

    public long getTimestamp( ArrayList<String> labelValue, float checksumTitle, ArrayList<String> checksumValue ) {
        // Returns the stored timestamp, which stays 0 unless it is set.
        return timestamp;
    }

    public ArrayList<String> listEntries( float rateKey ) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add( "raisedrolling" );
        entries.add( "tapedcompliers" );
        entries.add( "waysidelistless" );
        entries.add( "locationsconsent" );
        entries.add( "profoundlycontrived" );
        entries.add( "providesettled" );
        entries.add( "ignoressunrise" );
        entries.add( "dizzierremote" );
        entries.add( "wigspace" );
        Map<String, String> components = new HashMap<>();
        components.put( "sufficientexplained", "dependsmedicine" );
        components.put( "tidetwo", "furtheramusement" );
        return new ArrayList<>();
    }
}
