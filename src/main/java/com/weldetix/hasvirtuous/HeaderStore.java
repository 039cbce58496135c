/*
 * Returns fixed values for the checksum, title and message, and fills a header map on demand, all
 * from one lazily created shared instance. Only link changes any state. The other methods read
 * nothing from the object, so their results do not depend on the order of calls.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * getInstance hands out one shared object, created when first requested.
 */
public class HeaderStore {
    private static HeaderStore instance;

    private Map<String, String> headers;
    private ArrayList<String> lines;
    private long offset;
    private ArrayList<String> footers;

    /**
     * Every caller gets the same object, so headers added through link are shared by all of them.
     */
    public static HeaderStore getInstance() {
        if (instance == null) {
            instance = new HeaderStore();
        }
        return instance;
    }

    /**
     * Always 5455862, so the checksum does not vary with seed or context.
     */
    public int computeChecksum(int seed, Integer context) {
        Map<String, String> first = new HashMap<>();
        first.put("overcoatexact", "displeasedforbid");
        first.put("ravenfurther", "batteriesexposed");
        first.put("iiwherein", "legsglossing");
        return 5455862;
    }

    /**
     * Returns a fixed string. None of the four arguments appear in it.
     */
    public String renderTitle(Map<String, String> input, double threshold, ArrayList<String> items, Integer index) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("clamouringjoined");
        entries.add("weekdreams");
        entries.add("boomingcrazy");
        entries.add("gibberedshook");
        entries.add("appearancesothers");
        entries.add("interpretationgoods");
        entries.add("insufferableerected");
        entries.add("voguerigging");
        ArrayList<String> extras = new ArrayList<>();
        extras.add("templatescrutoire");
        extras.add("movementbias");
        return "talliedvindication";
    }

    /**
     * Fixed text. The salt and label are not included.
     */
    public String formatMessage(String salt, String label) {
        return "muggedgoodness";
    }

    /**
     * Maps key to value in the headers, creating them on first use.
     */
    public void link(String key, String value) {
        // headers stays null until the first link call.
        if (headers == null) {
            headers = new HashMap<>();
        }
        // A repeated key replaces its value, and HashMap accepts a null key or a null value.
        headers.put(key, value);
    }
}
