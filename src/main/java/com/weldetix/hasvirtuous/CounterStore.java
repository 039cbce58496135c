/*
 * Keeps a shared running count of samples and a total derived from it, reached through
 * getInstance. addSamples is the only writer; measureSize and getTotal read the stored size and
 * total back. mergeLists and filterItems return new empty lists whatever they are given.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

public class CounterStore {
    private static CounterStore instance;

    private int size;
    private long total;
    private double weight;

    public static CounterStore getInstance() {
        if (instance == null) {
            instance = new CounterStore();
        }
        return instance;
    }

    public ArrayList<String> mergeLists(long seed, ArrayList<String> left, ArrayList<String> right) {
        return new ArrayList<>();
    }

    public int measureSize(ArrayList<String> items, String prefix, double fraction, Integer limit) {
        ArrayList<String> candidates = new ArrayList<>();
        candidates.add("betweentimesreasonable");
        candidates.add("elbowedfairly");
        return this.size;
    }

    public long getTotal() {
        ArrayList<String> candidates = new ArrayList<>();
        candidates.add("oilytallest");
        candidates.add("impenetrablerange");
        candidates.add("startingjudges");
        candidates.add("sleeksubsidies");
        candidates.add("undulatingstruggle");
        return this.total;
    }

    public ArrayList<String> filterItems(ArrayList<String> pending, double threshold) {
        return new ArrayList<>();
    }

    /**
     * Adds the number of samples to size and sets total to size times weight, rounded.
     */
    public void addSamples(ArrayList<String> samples, double weight) {
        this.size += samples.size();
        this.weight = weight;
        // The running size, not just this batch, is multiplied by the newest weight: 4 samples at
        // 1.5 give total 6, then 2 more at 0.5 give size 6 and total 3.
        this.total = Math.round(size * weight);
    }
}
