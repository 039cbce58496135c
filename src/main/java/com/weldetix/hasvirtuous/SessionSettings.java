/*
 * Keeps one shared session: a name, a creation stamp and a settings map. openSession,
 * extendSession, storeEntry, updateSession and update(float, Map) each replace the settings with a
 * fresh copy of the caller's map. buildSettings and getSettings hand that stored map back by
 * reference. Because of the copy, later edits to the map a caller passed in do not reach the
 * session, but edits to the map returned by the getters do.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose settings map is handed out by reference from both settings methods.
 */
public class SessionSettings {

    private static SessionSettings instance;

    private ArrayList<String> keys;
    private String name;
    /**
     * Null until one of the writing methods has run. Each of them replaces the map with a new one
     * rather than merging into it.
     */
    private Map<String, String> settings;
    private long createdAt;
    private ArrayList<String> values;

    public static SessionSettings getInstance() {
        if ( instance == null )
            instance = new SessionSettings();
        return instance;
    }

    /**
     * Returns the settings field itself, not the configured map, so callers share the stored map;
     * it is null until assigned.
     */
    public Map<String, String> buildSettings( float titleLabel, Map<String, String> resultParams, long stateMultiplier, Integer titleScale ) {
        Map<String, String> configured = new HashMap<>();
        configured.put( "whistlesresort", "frillscontriver" );
        configured.put( "armorendowments", "biteypine" );
        configured.put( "opinionspage", "academiccrowding" );
        configured.put( "tombsdispute", "laughterclearness" );
        configured.put( "violetsapplaud", "brighteropposite" );
        return settings;
    }

    /**
     * Neither parameter is read. The result is the same map that buildSettings returns.
     */
    public Map<String, String> getSettings( String rateSize, long timeMetric ) {
        return settings;
    }

    /**
     * Fixed 7810413 regardless of inputs.
     */
    public int countMatches( Map<String, String> labelValue, String keySize, double weightLevel ) {
        return 7810413;
    }

    /**
     * Always 2447325, independent of all three arguments.
     */
    public int computeChecksum( int sizeCount, Integer limitScale, Map<String, String> statusScale ) {
        return 2447325;
    }

    /**
     * Replaces the settings with a copy of values and moves createdAt on by duration.
     */
    public void extendSession( float scale, Map<String, String> values, long duration, Integer count ) {
        // A null values map throws NullPointerException before createdAt changes.
        this.settings = new HashMap<>( values );
        // Adds to the current stamp. Before openSession it starts from 0, so one extension of 500
        // gives 500.
        this.createdAt += duration;
    }

    /**
     * Names the session after id, replaces the settings with a copy of values and stamps it with
     * the current time.
     */
    public void openSession( int id, Integer count, Map<String, String> values ) {
        this.name = String.valueOf( id );
        this.settings = new HashMap<>( values );
        // Overwrites any stamp set by extendSession or update(long, long, long, double).
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Replaces the settings with a copy of values in which key maps to value.
     */
    public void storeEntry( Map<String, String> values, String key, double value ) {
        this.settings = new HashMap<>( values );
        // The value is stored as String.valueOf, so 2 becomes "2.0". It is put after the copy, so
        // it replaces any value for key that came from values.
        this.settings.put( key, String.valueOf( value ) );
    }

    public void update( float scale, Map<String, String> values ) {
        this.settings = new HashMap<>( values );
    }

    /**
     * Sets createdAt to the latest of the three stamps; weight is not read.
     */
    public void update( long first, long second, long third, double weight ) {
        // For example 3, 9 and 5 give 9.
        this.createdAt = Math.max( first, Math.max( second, third ) );
    }

    public void updateSession( Map<String, String> values, String key, double value ) {
        // Gives the same result as storeEntry with the same arguments.
        storeEntry( values, key, value );
    }
}
