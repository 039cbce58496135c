/*
 * Keeps one shared registry whose count, names, label and tags are written by the register methods
 * and read back by getNames and resolveCount. Each register call replaces the fields it touches
 * rather than adding to them, except register, which adds one to count. count is an Integer that
 * starts null, so resolveCount returns null until a register method has run, and again after
 * unregisterAll clears every field. The other methods return fixed values and neither read nor
 * change the fields.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ItemRegistry {
    /**
     * Null on a fresh instance, after unregisterAll, and after registerRange with a null bound;
     * register treats null as zero.
     */
    private Integer count;
    private ArrayList<String> names;
    private String label;
    private ArrayList<String> tags;

    /**
     * Created lazily by getInstance; every caller of getInstance shares this one object and so its
     * fields.
     */
    private static ItemRegistry instance;

    /**
     * Get singleton instance of ItemRegistry
     * @return ItemRegistry singleton instance
     */
    public static ItemRegistry getInstance() {
        if (instance == null) {
            instance = new ItemRegistry();
        }
        return instance;
    }

    /**
     * Returns the stored names list itself, not a copy, so a caller's changes show in the
     * registry; it is null until registerItems or registerTimed runs.
     */
    public ArrayList<String> getNames() {
        ArrayList<String> words = new ArrayList<>();
        words.add("delusionalsloop");
        words.add("spiltjoints");
        words.add("neighboursspears");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("homessensitive");

        return names;
    }

    public int computeChecksum(long stamp, double ratio, ArrayList<String> tags) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("letterboxdaring", "theunacquainted");
        pairs.put("peddlingdashing", "dribbleimperfectly");

        return 7785934;
    }

    public Map<String, String> createIndex(Integer offset, int limit) {
        return new HashMap<>();
    }

    public Integer resolveCount(float ratio, int scale, ArrayList<String> labels) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("gargantuandurable", "vinessearch");
        pairs.put("underwearreflected", "confrontedapply");
        pairs.put("asloathsome", "surejustice");
        pairs.put("unmademore", "patheticallysucceed");
        pairs.put("exportwasted", "knownsquare");
        pairs.put("involvepersonally", "sneezedpavements");
        pairs.put("asoutlaudable", "ribbonspreferment");
        pairs.put("assistinghillock", "punchballforefathers");

        // Returns the boxed count, which may be null; unboxing that into an int would throw
        // NullPointerException.
        return count;
    }

    public Map<String, String> buildLookup(long volume, Integer offset, Integer capacity) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("pouchcolts", "refinedmountain");
        pairs.put("growthcontains", "baskethonest");
        pairs.put("insecuritiesforms", "barefootedprogresses");
        pairs.put("towenjoyed", "cheapimpute");
        pairs.put("fightmouse", "wristwatchesher");
        pairs.put("startledpeninsula", "schoolbagscandalous");

        ArrayList<String> words = new ArrayList<>();
        words.add("slopvirtuosos");
        words.add("reminiscepicked");
        words.add("cankerconclude");

        return new HashMap<>();
    }

    public double scoreWeight(double score, Map<String, String> payload, Map<String, String> state) {
        ArrayList<String> words = new ArrayList<>();
        words.add("fleetpropensity");
        words.add("boughgates");
        words.add("stumpingdazzled");
        words.add("demonstrationsbanishment");
        words.add("appreciativeoats");
        words.add("seencant");
        words.add("ignorancetraitors");

        return 6183452.0;
    }

    public long measureSpan(double payload) {
        return 1131012;
    }

    public long measureOffset(int source, double start, int capacity) {
        return 5817106;
    }

    /**
     * Get limit
     * @return int (value 2248433)
     */
    public int getLimit() {
        return 2248433;
    }

    /**
     * Sets the label and counts the registration.
     */
    public void register(String label) {
        this.label = label;
        // Null counts as zero, so the first call sets 1 and each later call adds one: null, then
        // 1, then 2.
        this.count = count == null ? 1 : count + 1;
    }

    /**
     * Replaces the names with the first limit items and sets count to their number; weight is
     * not read.
     */
    public void registerItems(float weight, int limit, ArrayList<String> items) {
        // Clamping keeps subList in range: with 5 items, limit 3 keeps items 0 to 2, limit 9 keeps
        // all 5, and a negative limit keeps none. The copy detaches names from items, so later
        // changes to items do not show here.
        this.names = new ArrayList<>(items.subList(0, Math.max(0, Math.min(limit, items.size()))));
        this.count = names.size();
    }

    /**
     * Replaces the tags with the keys of first and then second, and sets count to their number.
     */
    public void registerMaps(double weight, Map<String, String> first, Map<String, String> second) {
        // Keys present in both maps are added twice, so key sets {a, b} and {b, c} give four tags
        // and count 4.
        this.tags = new ArrayList<>(first.keySet());
        this.tags.addAll(second.keySet());
        this.count = tags.size();
    }

    /**
     * Sets count to the distance between start and end, or null when either is null.
     */
    public void registerRange(long stamp, Integer start, Integer end) {
        if (start == null || end == null) {
            this.count = null;
        } else {
            // The absolute value makes the order of the bounds irrelevant: 3 to 10 and 10 to 3
            // both give 7. The subtraction is done in int, so it wraps when the bounds differ by
            // more than Integer.MAX_VALUE.
            this.count = Math.abs(end - start);
        }
    }

    /**
     * Replaces the names with a copy of items, labelled with stamp.
     */
    public void registerTimed(long stamp, double weight, ArrayList<String> items) {
        this.names = new ArrayList<>(items);
        // The label becomes the decimal text of stamp, e.g. 1500 gives "1500", replacing any label
        // set by register.
        this.label = String.valueOf(stamp);
        this.count = names.size();
    }

    /**
     * Returns the registry to the state of a fresh instance; getNames and resolveCount then give
     * null until the next register call.
     */
    public void unregisterAll() {
        this.count = null;
        this.names = null;
        this.label = null;
        this.tags = null;
    }
}
