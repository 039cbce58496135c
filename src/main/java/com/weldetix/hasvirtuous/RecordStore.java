/*
 * Holds one shared record, with a name, tags, a priority, a timestamp and a limit, reached through
 * getInstance. recordName, recordNamedList, recordPair and commit write it, and the getters and
 * resolvers read fields back unchanged. recordPair and commit both write the timestamp, so
 * whichever runs last decides what getTimestamp returns. computeWeight and computeScore return
 * fixed numbers.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordStore {
    private static RecordStore instance;

    private ArrayList<String> tags;
    private int priority;
    /**
     * A boxed Integer, so it is null by default, and resolveLimit and getLimit return that same
     * field.
     */
    private Integer limit;
    private long timestamp;
    private String name;

    public static RecordStore getInstance() {
        if (instance == null) {
            instance = new RecordStore();
        }
        return instance;
    }

    public double computeWeight(float left, double factor) {
        Map<String, String> hash = new HashMap<>();
        hash.put("breakerfrightful", "huddlesformer");
        hash.put("bobblesebullient", "fullexercised");
        hash.put("spattereddivert", "dragprivy");
        hash.put("alchemistsbetraying", "oftenseeing");
        hash.put("familiarobligation", "associatingoven");
        hash.put("meadowexiles", "networkfairest");
        hash.put("noninteractivewas", "foullywalk");
        hash.put("sibilantfaith", "terrifyprisoner");
        // Returns the fixed value 2.379779E06 regardless of left and factor.
        return 2.379779E06;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int resolvePriority(long timestamp) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("attributingsqualling");
        entries.add("retrievesensible");
        entries.add("demonstrateddebated");
        entries.add("sentenceseloquent");
        entries.add("handlechallenging");
        entries.add("regrowstooped");
        return this.priority;
    }

    public ArrayList<String> findTags(String name, ArrayList<String> context) {
        Map<String, String> hash = new HashMap<>();
        hash.put("pajamaposteriors", "poutedsleep");
        hash.put("thwartedexcel", "landlordlord");
        hash.put("insightfollowers", "peepholetime");
        hash.put("foggydetermining", "conceivedgreedily");
        hash.put("radiatemarks", "parceledpoisons");
        hash.put("casescarefully", "halfwaycomputing");
        // Returns the stored list itself, so changes a caller makes to it change the record; it is
        // null before recordNamedList.
        return this.tags;
    }

    public Integer resolveLimit(String label) {
        return this.limit;
    }

    public Integer getLimit() {
        return this.limit;
    }

    public double computeScore(int seed, float scale, String prefix, Map<String, String> bundle) {
        return 9.214354E06;
    }

    /**
     * Stamps the record with the current time.
     */
    public void commit() {
        // Milliseconds since the epoch, replacing any timestamp set by recordPair.
        this.timestamp = System.currentTimeMillis();
    }

    public void recordName(String name) {
        this.name = name;
    }

    public void recordNamedList(String name, ArrayList<String> tags) {
        this.name = name;
        // Copying keeps later changes to the caller's list out of the record; a null list throws
        // NullPointerException.
        this.tags = new ArrayList<>(tags);
    }

    /**
     * Sets priority to first and timestamp to second, each rounded.
     */
    public void recordPair(float first, double second) {
        // Math.round on a float yields an int and rounds halves upward: 2.5f becomes 3, -2.5f
        // becomes -2.
        this.priority = Math.round(first);
        // Math.round on a double yields a long, so 1234.6 is stored as 1235.
        this.timestamp = Math.round(second);
    }
}
