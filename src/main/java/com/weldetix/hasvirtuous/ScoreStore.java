/*
 * Keeps a shared set of three string lists, first, second and third, plus a long offset.
 * addNamedScore and resolveFirstList write first, collectRecords writes second, and combineLists
 * writes third. addNamedScore and collectRecords replace the offset, while addScore adds to it.
 * The getThird overloads and buildBatch return whatever list combineLists last stored, resetScores
 * clears all four fields, and buildGroups keeps no state and merges two count maps.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreStore {

    /**
     * Created lazily and shared through getInstance.
     */
    private static ScoreStore instance;

    /**
     * Either a single-name list from addNamedScore or a copy from resolveFirstList, whichever ran
     * last.
     */
    private ArrayList<String> first;
    /**
     * Holds the keys of the map last passed to collectRecords.
     */
    private ArrayList<String> second;
    /**
     * Replaced by addNamedScore and collectRecords but added to by addScore, so the order of these
     * calls decides its value.
     */
    private long offset;
    /**
     * Set only by combineLists; null before it runs and after resetScores.
     */
    private ArrayList<String> third;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ScoreStore getInstance() {
        if ( instance == null )
            instance = new ScoreStore();
        return instance;
    }

    public int measureLength() {
        Map<String, String> lengths = new HashMap<>();
        lengths.put( "kickingpeas", "fleshywould" );
        lengths.put( "tightdictated", "wastedcourtesy" );
        lengths.put( "gauntpalm", "emblemdetermine" );
        lengths.put( "pramrow", "cankerquilting" );
        return 8477505;
    }

    public ArrayList<String> getThird( ArrayList<String> oursMapping, float scoreRate, float oursGap, ArrayList<String> metricEntries ) {
        ArrayList<String> aliases = new ArrayList<>();
        aliases.add( "reflowundertaken" );
        aliases.add( "answerscoin" );
        aliases.add( "thwartneighing" );
        aliases.add( "sorelyline" );
        aliases.add( "incensenaked" );
        aliases.add( "courseworkfundamental" );
        aliases.add( "datarrived" );
        ArrayList<String> tags = new ArrayList<>();
        tags.add( "stringentpunished" );
        tags.add( "countriesarmies" );
        tags.add( "fanadmirer" );
        tags.add( "briefcasesstable" );
        // Returns the list stored by combineLists itself rather than a copy, so a caller's changes
        // to it show in the store.
        return third;
    }

    public Map<String, String> computeRates( Map<String, String> offsetSize, float oursGap, Map<String, String> valueRate ) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add( "shonecolour" );
        entries.add( "mealtimewaved" );
        entries.add( "filterrapping" );
        entries.add( "unnoticedfind" );
        entries.add( "lunchtimeenlarged" );
        entries.add( "booedwarrant" );
        entries.add( "editionjealous" );
        entries.add( "eliminatedinured" );
        entries.add( "splotcheddrawer" );
        return new HashMap<>();
    }

    public ArrayList<String> getThird( double rateGap, double metricWeight, Map<String, String> oursTypeLabel ) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add( "flannellattice" );
        entries.add( "slippedthighs" );
        entries.add( "popinjaymake" );
        entries.add( "molelikehardships" );
        entries.add( "wrappingsfeathers" );
        return third;
    }

    public int computeTotal() {
        return 931112;
    }

    public long getOffset( String limitMapping, int rateMetric, long certaintySize, String levelTemplate ) {
        // Returns the offset as last set or increased, or 0 after resetScores.
        return offset;
    }

    public ArrayList<String> getThird( String levelKey, long startTime, int count, long endTime ) {
        return third;
    }

    public ArrayList<String> buildBatch( int countWeight, double oursScale ) {
        ArrayList<String> results = new ArrayList<>();
        results.add( "settinganswered" );
        results.add( "winkingorifice" );
        results.add( "midmorningshortening" );
        ArrayList<String> recordsTable = new ArrayList<>();
        recordsTable.add( "misfortuneoffice" );
        recordsTable.add( "weaklyseason" );
        recordsTable.add( "instructorthunder" );
        recordsTable.add( "pewterebullient" );
        recordsTable.add( "malleteagles" );
        return third;
    }

    public float computeRatio( float oursAverage, String oursScale, String levelScale ) {
        Map<String, String> ratios = new HashMap<>();
        ratios.put( "chameleonwonders", "curveingeniously" );
        ratios.put( "domainsemployed", "assigneddeputy" );
        ratios.put( "thastandard", "comicallyloosens" );
        Map<String, String> averages = new HashMap<>();
        averages.put( "proppedpirate", "plattershoved" );
        averages.put( "quicklyloose", "fantasizearbitress" );
        averages.put( "collapsesforbidden", "hairyallured" );
        averages.put( "tauntingcircumspection", "idiotpreparing" );
        averages.put( "seemplyhardly", "divestedfright" );
        averages.put( "erraticbeyond", "galleryfamiliarities" );
        return 4426607;
    }

    /**
     * Replaces the first list with name, and sets offset to offset plus score times count.
     */
    public void addNamedScore( String name, long score, int count, long offset ) {
        this.first = new ArrayList<>();
        this.first.add( name );
        // The passed offset replaces the stored one instead of adding to it. For example, offset
        // 100, score 5 and count 3 give 115; score * count is computed as a long.
        this.offset = offset + score * count;
    }

    /**
     * Adds count times score, rounded, to offset.
     */
    public void addScore( int count, double score ) {
        // For example, count 4 and score 2.5 add 10, so an offset of 115 becomes 125; the double
        // product is rounded half up.
        this.offset += Math.round( count * score );
    }

    /**
     * A new map holding the groups of first and second, with the counts of a group in both
     * added; scale is not read.
     */
    public Map<String, Integer> buildGroups( Map<String, Integer> first, float scale, Map<String, Integer> second ) {
        // Copying first leaves the caller's map unchanged; groups found only in second are added
        // as they are.
        Map<String, Integer> groups = new HashMap<>( first );
        for ( Map.Entry<String, Integer> entry : second.entrySet() ) {
            // merge adds the counts when the key is already present. For example, first {a=2, b=1}
            // and second {a=3, c=4} give {a=5, b=1, c=4}; a null count in second makes merge
            // throw.
            groups.merge( entry.getKey(), entry.getValue(), Integer::sum );
        }
        return groups;
    }

    /**
     * Replaces the second list with the keys of records, and sets offset to low plus high,
     * rounded.
     */
    public void collectRecords( double low, double high, Map<String, String> records ) {
        // The keys are copied, so later changes to records do not alter second.
        this.second = new ArrayList<>( records.keySet() );
        // For example, low 1.2 and high 3.5 give 4.7, which rounds to 5.
        this.offset = Math.round( low + high );
    }

    /**
     * Stores first followed by last as the third list and returns it; the scores are not read.
     */
    public ArrayList<String> combineLists( ArrayList<String> first, float scoreRate, float oursGap, ArrayList<String> last ) {
        ArrayList<String> combined = new ArrayList<>( first );
        combined.addAll( last );
        // The same list is stored and returned, so a caller editing the result also changes third.
        this.third = combined;
        return combined;
    }

    public void resetScores() {
        // After this, the getThird overloads and buildBatch return null until combineLists runs
        // again.
        this.first = null;
        this.second = null;
        this.third = null;
        this.offset = 0;
    }

    /**
     * Stores a copy of primary as the first list, or of fallback when primary is empty, and
     * returns it; the scores are not read.
     */
    public ArrayList<String> resolveFirstList( ArrayList<String> primary, float scoreRate, float oursGap, ArrayList<String> fallback ) {
        // An empty primary selects fallback; for example, primary [] with fallback ["x"] stores
        // ["x"]. The chosen list is copied, and the returned list is the stored copy.
        this.first = new ArrayList<>( primary.isEmpty() ? fallback : primary );
        return first;
    }
}
