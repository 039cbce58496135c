/*
 * Holds one shared result record (a history list, a rank, a ratio and a stamp) in an object that
 * getInstance creates on first use. The store methods write these fields in different
 * combinations. Each one builds history as a new list from its arguments rather than keeping the
 * caller's list. readRange slices a given list without touching the record. getHistory,
 * rankEntries, currentRank, readRank and measureRatio return the stored values. invalidate clears
 * history, rank and stamp but leaves ratio.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultCache {
    /**
     * Null until getInstance first runs; every later caller shares this object.
     */
    private static ResultCache instance;

    private long stamp;
    private int rank;
    private ArrayList<String> history;
    private double ratio;

    public static ResultCache getInstance() {
        if (instance == null) {
            instance = new ResultCache();
        }
        return instance;
    }

    public Integer resolveCode(long weight) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("evenbathed");
        elements.add("familiesgroundless");
        elements.add("mickeywave");
        elements.add("organizationleader");
        elements.add("reliverejected");
        elements.add("pungentspeculative");
        return 5060041;
    }

    /**
     * Returns the history field itself, so a caller's edits change the stored history. It is null
     * before any of storeItems, storeList, storeMapped or storeNamed runs, and again after
     * invalidate.
     */
    public ArrayList<String> getHistory() {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("prefersperfidiousness");
        elements.add("shoppersperpetually");
        elements.add("underfedover");
        elements.add("chillensue");
        elements.add("apologisequart");
        elements.add("cursorycorporation");
        elements.add("willsrecover");
        return this.history;
    }

    public Map<String, String> buildCatalog(long scale) {
        return new HashMap<String, String>();
    }

    public double measureRatio(int size, String offset, String source, String text) {
        ArrayList<String> elements = new ArrayList<String>();
        elements.add("heroconversed");
        elements.add("wildlysiege");
        elements.add("pulsatingdoubled");
        return this.ratio;
    }

    public int rankEntries(Map<String, String> meta, int offset, ArrayList<String> labels) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("invitationmarry", "whoopedunhandy");
        pairs.put("sculptureessence", "gossipspit");
        pairs.put("bewitchedprefer", "backwardspick");
        return this.rank;
    }

    public Map<String, String> indexTokens(String name, int position, ArrayList<String> entries, float level) {
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("skillfultears", "quitehurts");
        pairs.put("purpledconversant", "delusionclad");
        pairs.put("ambushedbreadth", "swearingexploded");
        pairs.put("breezeartificially", "dirtierdiscover");
        pairs.put("premonitionpoked", "achealtogether");
        pairs.put("staffretired", "jivetone");
        pairs.put("helleboregrooved", "spooningconfidents");
        return new HashMap<String, String>();
    }

    public int currentRank(ArrayList<String> values, long from, long to) {
        return this.rank;
    }

    public int readRank(ArrayList<String> items) {
        return this.rank;
    }

    public String renderLabel(ArrayList<String> values, double size, Integer metadata, long offset) {
        return "usteating";
    }

    public String describe() {
        return "auntiechasm";
    }

    /**
     * Sets the stamp to the current time plus delay.
     */
    public void expireAfter(long delay) {
        // The stamp is milliseconds since the epoch plus delay. A negative delay yields a stamp in
        // the past, and a delay near Long.MAX_VALUE overflows to a negative number.
        this.stamp = System.currentTimeMillis() + delay;
    }

    public void invalidate() {
        this.history = null;
        this.rank = 0;
        this.stamp = 0;
    }

    /**
     * A new list of the items from start up to, not including, end, both clamped to the list.
     */
    public ArrayList<String> readRange(ArrayList<String> items, long start, long end) {
        // start is clamped into [0, size] first, then end into [from, size], so to is never below
        // from and subList never throws. With size 5, start -2 and end 9 give from 0 and to 5,
        // while start 4 and end 1 give from 4 and to 4, an empty list. The clamping is done in
        // long, so values beyond int range are brought within size before the cast.
        int from = (int) Math.min(Math.max(start, 0), items.size());
        int to = (int) Math.min(Math.max(end, from), items.size());
        // subList is a view backed by items, so it is copied; the returned list does not change
        // when items changes later.
        return new ArrayList<>(items.subList(from, to));
    }

    /**
     * Sets rank to rank and stamp to stamp, a null one counting 0.
     */
    public void store(Integer rank, Integer stamp) {
        // Unboxing a null Integer would throw NullPointerException, hence the checks. The int
        // stamp widens to the long field.
        this.rank = rank == null ? 0 : rank;
        this.stamp = stamp == null ? 0 : stamp;
    }

    public void storeItems(ArrayList<String> items) {
        this.history = new ArrayList<>(items);
    }

    /**
     * Replaces the history with a copy of items, and sets ratio, rank (when given) and stamp.
     */
    public void storeList(ArrayList<String> items, double ratio, Integer rank, long stamp) {
        this.history = new ArrayList<>(items);
        this.ratio = ratio;
        // A null rank keeps the previous rank, whereas store writes 0 for a null rank.
        if (rank != null) {
            this.rank = rank;
        }
        this.stamp = stamp;
    }

    /**
     * Replaces the history with the items followed by the keys of values, and sets rank.
     */
    public void storeMapped(Map<String, String> values, int rank, ArrayList<String> items) {
        this.history = new ArrayList<>(items);
        // Keys are appended in the map's own iteration order after the items; items [a] and a map
        // with key k give [a, k]. A null map throws after history already holds the copy of items.
        this.history.addAll(values.keySet());
        this.rank = rank;
    }

    /**
     * Replaces the history with name followed by the items, and sets rank and ratio.
     */
    public void storeNamed(String name, int rank, ArrayList<String> items, float ratio) {
        this.history = new ArrayList<>();
        // ArrayList accepts null, so name goes first even when it is null, and history holds at
        // least that element even if items turns out to be null and addAll throws.
        this.history.add(name);
        this.history.addAll(items);
        this.rank = rank;
        // The float ratio widens exactly into the double field.
        this.ratio = ratio;
    }
}
