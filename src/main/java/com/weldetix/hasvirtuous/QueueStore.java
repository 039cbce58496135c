/*
 * Holds a shared queue level, the label of the last queued item and a scale, reached through
 * getInstance. enqueueList and enqueueMap both add to the level, so it counts list items and map
 * entries together. applyScale and getLevel return the stored scale and level, and computeTotal
 * returns a fixed number.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.Map;

public class QueueStore {
    private static QueueStore instance;

    private int threshold;
    private double scale;
    private String label;
    private int level;

    public static QueueStore getInstance() {
        if (instance == null) {
            instance = new QueueStore();
        }
        return instance;
    }

    public double applyScale(ArrayList<String> context, double offset) {
        return this.scale;
    }

    public int getLevel(Map<String, String> options) {
        return this.level;
    }

    public long computeTotal(Map<String, String> options, Map<String, String> bundle) {
        ArrayList<String> items = new ArrayList<>();
        items.add("bluishinfallible");
        items.add("collideextent");
        items.add("quartersphrases");
        items.add("bogsparched");
        items.add("drowsinginstinct");
        ArrayList<String> context = new ArrayList<>();
        context.add("savepunishments");
        context.add("bathminion");
        // The fixed result 7727391 does not depend on either map.
        return 7727391;
    }

    /**
     * Raises the level by the number of items, keeps the last one as the label and sets scale.
     */
    public void enqueueList(ArrayList<String> items, double scale) {
        this.level += items.size();
        // An empty list would make get(-1) throw, so in that case the previous label is kept.
        if (!items.isEmpty()) {
            this.label = items.get(items.size() - 1);
        }
        // Scale is replaced even when the list is empty and the label unchanged.
        this.scale = scale;
    }

    /**
     * Raises the level by the number of values.
     */
    public void enqueueMap(Map<String, String> values) {
        this.level += values.size();
    }
}
