package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Single shared instance. No method assigns count, so getCount returns 0.
 */
public class ItemIndex {
    private Map<String, String> map;
    private int count;
    private float factor;
    private Map<String, String> index;

    private static ItemIndex instance;

    public static ItemIndex getInstance() {
        if (instance == null) {
            instance = new ItemIndex();
        }
        return instance;
    }

    /**
     * Each call returns a new empty list, whatever level holds.
     */
    public ArrayList<String> listItems(int level) {
        return new ArrayList<>();
    }

    /**
     * The int 5119192 widens exactly to 5119192.0, whatever items and base hold.
     */
    public double scoreValues(ArrayList<String> items, double base) {
        List<String> tmp = new ArrayList<>();
        tmp.add("infernalmildly");
        tmp.add("edgyprincipal");
        tmp.add("limelightintervals");
        tmp.add("keenestreared");
        tmp.add("suretranslations");
        tmp.add("balmymalefactor");
        tmp.add("evermorewhales");

        return 5119192;
    }

    /**
     * The result is the count field, 0 here, and total is not consulted.
     */
    public int getCount(int total) {
        return this.count;
    }

    public ArrayList<String> pairItems(int limit, int size) {
        List<String> tmp = new ArrayList<>();
        tmp.add("sternlyartist");
        tmp.add("forcedspark");
        tmp.add("revengesalleging");

        return new ArrayList<>();
    }

}
