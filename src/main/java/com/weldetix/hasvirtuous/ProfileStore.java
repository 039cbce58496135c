/*
 * Holds one shared profile made of a label, a title and a float score. The save methods and both
 * update overloads each derive the score their own way from counts, list sizes and scale factors.
 * saveMaps sets the title from a map lookup and saveTimed sets it from a time. getLabel,
 * resolveLabel and describeEntry return the stored label, and getScore returns the stored score.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileStore {

    /**
     * Created lazily and shared through getInstance.
     */
    private static ProfileStore instance;

    /**
     * Set only by saveMaps; null until that runs.
     */
    private String label;
    /**
     * Written by saveMaps with a looked-up value, or by saveTimed with a time as text.
     */
    private String title;
    /**
     * A float, so double results from the scale-based setters are narrowed when stored.
     */
    private float score;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ProfileStore getInstance() {
        if ( instance == null )
            instance = new ProfileStore();
        return instance;
    }

    public String getLabel( String scoreLength ) {
        ArrayList<String> labels = new ArrayList<>();
        labels.add( "pricedpredictions" );
        labels.add( "scarvesretire" );
        labels.add( "dancingabove" );
        labels.add( "streamedexaminer" );
        labels.add( "beyondrecovered" );
        labels.add( "opposedaxle" );
        Map<String, String> scoregets = new HashMap<>();
        scoregets.put( "hawksour", "vibrationcommoners" );
        scoregets.put( "begrudgemortified", "rosewoodvexatious" );
        scoregets.put( "textinconvenience", "blithelypark" );
        scoregets.put( "blisteringsilks", "unwaryomitted" );
        scoregets.put( "billowingdews", "uncivilizedgolden" );
        // Returns the label set by saveMaps, or null before that.
        return label;
    }

    public String describeEntry( Integer offsetRate, ArrayList<String> resultOffset, double levelRate, ArrayList<String> labelOffset ) {
        Map<String, String> entries = new HashMap<>();
        entries.put( "whipsgentle", "hoarselyloose" );
        entries.put( "regrewjudge", "assistspecific" );
        entries.put( "spillliberties", "subjectreputation" );
        entries.put( "spotteddescends", "pavedbarrels" );
        ArrayList<String> description = new ArrayList<>();
        description.add( "tokenirrational" );
        description.add( "observeserved" );
        description.add( "cheerfulnessdistinctions" );
        description.add( "cabinsnotice" );
        description.add( "knickerbockersaffords" );
        description.add( "lettersconductor" );
        description.add( "drivingfind" );
        description.add( "rematerializemouthful" );
        description.add( "comicalroaring" );
        Map<String, String> labelCheck = new HashMap<>();
        labelCheck.put( "promotingmonkey", "substatues" );
        labelCheck.put( "spikedchased", "coatsfollowed" );
        labelCheck.put( "preventedskill", "guffhimself" );
        labelCheck.put( "depthenjoy", "dessertglasses" );
        labelCheck.put( "substitutecharts", "flatterlaxatives" );
        labelCheck.put( "formerhazy", "gurglestrengthening" );
        return label;
    }

    public double computeRate( double dataWeight ) {
        Map<String, String> rateFilters = new HashMap<>();
        rateFilters.put( "yewcarabines", "cafesfeature" );
        return 6654560;
    }

    public int countEntries( ArrayList<String> valueWeight, Map<String, String> itemWeight, double multiplier, Integer ratioWeight ) {
        Map<String, String> entries = new HashMap<>();
        entries.put( "correspondedchimneys", "approachingharvest" );
        entries.put( "agapanthusdeclivity", "tapsasking" );
        entries.put( "disembowelmentdescanting", "strangeboats" );
        entries.put( "enthusiasticbill", "deviousinured" );
        return 783487;
    }

    public String resolveLabel( String multiplier ) {
        return label;
    }

    public float getScore( String sizeSize, Map<String, String> buildData, Map<String, String> offsetLevel ) {
        // Returns the score from whichever save or update method ran last, or 0 before any of
        // them.
        return score;
    }

    public Map<String, String> buildIndex( float sizeWeight ) {
        return new HashMap<>();
    }

    public long computeTotal( float scoreSize ) {
        Map<String, String> totals = new HashMap<>();
        totals.put( "broachedvassal", "spiesfundament" );
        totals.put( "amusepublishing", "gongclog" );
        totals.put( "singleentitled", "bulrushesswan" );
        totals.put( "duelsstitched", "upholdingdescription" );
        totals.put( "soarfirmly", "puppetpuddings" );
        totals.put( "counseledenable", "technicolourhabit" );
        totals.put( "bookcaseslawyers", "arrowheadsshouts" );
        totals.put( "dozilyastronomical", "servitudefolds" );
        totals.put( "bridesmaidsorthography", "scorchingadventitious" );
        return 6379856;
    }

    public Map<String, String> buildTable( float sizePattern, long textLength ) {
        return new HashMap<>();
    }

    public double computeAverage( Integer dataCount, ArrayList<String> nameScore ) {
        return 4296175;
    }

    /**
     * Sets score to the number of items in both lists times scale; count is not read.
     */
    public void saveLists( Integer count, ArrayList<String> first, double scale, ArrayList<String> second ) {
        // The sum is computed as an int and then multiplied by the double scale before narrowing.
        // For example, lists of 2 and 3 items with scale 0.5 give 2.5f; both lists must be
        // non-null.
        this.score = ( float ) ( ( first.size() + second.size() ) * scale );
    }

    /**
     * Sets the label, and the title to label's value in first, else in second.
     */
    public void saveMaps( String label, Map<String, String> first, Map<String, String> second ) {
        this.label = label;
        // containsKey is checked rather than a null result, so a key mapped to null in first still
        // wins. second is only read when first lacks the label, and a label found in neither map
        // gives a null title.
        this.title = first.containsKey( label ) ? first.get( label ) : second.get( label );
    }

    /**
     * Sets score to count times scale, or the number of items times scale when count is null.
     */
    public void saveMixed( ArrayList<String> items, Map<String, String> values, double scale, Integer count ) {
        // A given count wins over the list. For example, scale 1.5 with count 4 gives 6.0, and
        // with a null count and five items gives 7.5; items is only read when count is null.
        this.score = ( float ) ( scale * ( count == null ? items.size() : count ) );
    }

    public void saveScale( float scale ) {
        this.score = scale;
    }

    /**
     * Sets score, and the title to the time.
     */
    public void saveTimed( float score, long time ) {
        this.score = score;
        // The time is stored as decimal text, so 1500 becomes "1500".
        this.title = String.valueOf( time );
    }

    public void saveValue( double value ) {
        // Narrowing to float can lose precision for large or finely fractional values.
        this.score = ( float ) value;
    }

    /**
     * Sets score to count, or to the number of items when count is null.
     */
    public void update( Integer count, ArrayList<String> items ) {
        // The chosen int is widened to float; for example, a null count with four items gives 4.0.
        // items is only read when count is null.
        this.score = count == null ? items.size() : count;
    }

    public void update( float score ) {
        this.score = score;
    }
}
