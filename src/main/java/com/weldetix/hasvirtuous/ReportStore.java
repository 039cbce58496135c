/*
 * Builds one shared report from a code, a rate, a title and a creation time. append sets the code,
 * rate and title, and stamps createdAt only while it is 0. send rewrites the title as the code and
 * rate text, and flush calls send before clearing the other fields, so the title survives a flush.
 * discard clears every field including the title, and after either discard or flush the next
 * append stamps a fresh time.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportStore {

    /**
     * Created lazily and shared through getInstance.
     */
    private static ReportStore instance;

    /**
     * Boxed so it can be null; send then writes "null" as the code part.
     */
    private Integer code;
    /**
     * A float, so the double passed to append is narrowed.
     */
    private float rate;
    /**
     * Holds either the number of values from append or the "code:rate" text from send, whichever
     * ran last.
     */
    private String title;
    /**
     * 0 means not yet stamped; append checks it to decide whether to set the time.
     */
    private long createdAt;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ReportStore getInstance() {
        if ( instance == null )
            instance = new ReportStore();
        return instance;
    }

    public ArrayList<String> createNames() {
        return new ArrayList<>();
    }

    public Integer getCode() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add( "connectrascals" );
        labels.add( "spotlesssour" );
        labels.add( "hatchedconjecturing" );
        labels.add( "feeblebed" );
        labels.add( "administeredpersecution" );
        labels.add( "crumpetssieve" );
        labels.add( "stiflehewn" );
        labels.add( "cheekblades" );
        // Returns the code from the last append, or null before it and after discard or flush.
        return code;
    }

    public int countFlags( Map<String, String> thresholdKeys, double limitMetric, Integer timeScale ) {
        Map<String, String> records = new HashMap<>();
        records.put( "piecomrades", "firewhiskyshortening" );
        records.put( "dazzlesolicitations", "berkwholly" );
        records.put( "naveldescended", "distancefree" );
        records.put( "tabletopcottagers", "disarrangeelbow" );
        records.put( "disembarkcouncil", "thirtiethpartiality" );
        records.put( "flowerlimpets", "casualtieswoodmen" );
        records.put( "flippingjudicial", "whiskeredbarbarians" );
        records.put( "plinthcounterpoise", "robesdiscovering" );
        return 6794942;
    }

    public ArrayList<String> listNames() {
        Map<String, String> translates = new HashMap<>();
        translates.put( "lowercareful", "magnettransacted" );
        translates.put( "buttonsaccidents", "baldingvalour" );
        translates.put( "unscrewedlavender", "forwarddefective" );
        translates.put( "goggledswearing", "podiumcrowded" );
        translates.put( "headmasterpermission", "knifeinfallible" );
        translates.put( "cherubcylinders", "easilyconspire" );
        return new ArrayList<>();
    }

    public float getRate( ArrayList<String> nameCount ) {
        ArrayList<String> rates = new ArrayList<>();
        rates.add( "toyinggave" );
        rates.add( "insiststhing" );
        rates.add( "weaveindifferently" );
        rates.add( "honoredintercede" );
        rates.add( "sentimentalbusiness" );
        rates.add( "bloomsburyweaker" );
        rates.add( "wipersundone" );
        rates.add( "sightlessburdening" );
        rates.add( "lovelysunburnt" );
        // Returns the rate from the last append, or 0 after discard or flush.
        return rate;
    }

    public float calculateRate( Map<String, String> rateMultiplier, int textScale, int resultCount ) {
        Map<String, String> records = new HashMap<>();
        records.put( "skimmedintend", "solelypoisons" );
        records.put( "publicityshilling", "pouchmoon" );
        records.put( "vengeancelewdness", "reflectshortest" );
        records.put( "assumedoratory", "remembertroops" );
        records.put( "sightsarchitect", "corpsebatter" );
        records.put( "peophepass", "forevermoreperspective" );
        records.put( "evaporatingdismissed", "waningprevail" );
        records.put( "dustremove", "encouragementfeed" );
        return rate;
    }

    public Map<String, String> buildIndex( double rateThreshold, Integer statusSize ) {
        return new HashMap<>();
    }

    public int computeCode( float statusLength ) {
        return 8313293;
    }

    /**
     * Sets the rate and code, and the title to the number of values; the report is stamped on
     * its first append.
     */
    public void append( Map<String, String> values, double rate, Integer code ) {
        this.rate = ( float ) rate;
        this.code = code;
        // For example, a map of three values gives the title "3"; values must be non-null.
        this.title = String.valueOf( values.size() );
        // Only the first append after construction, discard or flush sets the time, so later
        // appends keep the original stamp.
        if ( createdAt == 0 ) {
            this.createdAt = System.currentTimeMillis();
        }
    }

    public void discard() {
        this.code = null;
        this.rate = 0f;
        this.title = null;
        // Resetting createdAt to 0 lets the next append stamp a new time.
        this.createdAt = 0;
    }

    /**
     * Sends the report, then clears all but its title.
     */
    public void flush() {
        // send must run before code and rate are cleared, since it reads them to build the title.
        send();
        this.code = null;
        this.rate = 0f;
        this.createdAt = 0;
    }

    /**
     * Sets the title to the code and rate, joined by a colon.
     */
    public void send() {
        // For example, code 7 and rate 1.5f give "7:1.5", and a null code gives "null:1.5".
        this.title = code + ":" + rate;
    }
}
