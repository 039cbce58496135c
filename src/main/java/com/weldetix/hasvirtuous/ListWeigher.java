/*
 * Sums the character lengths of a list's items, multiplies by a factor, and keeps the result.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Weighs lists by the total length of their items.
 */
public class ListWeigher {
    private double weight;

    private static ListWeigher instance;

    public static ListWeigher getInstance() {
        if (instance == null) {
            instance = new ListWeigher();
        }
        return instance;
    }

    public double weigh(double factor, ArrayList<String> items) {
        int length = 0;
        for (String item : items) {
            // A null item adds 0: ["ab", null, "cde"] with factor 2 gives length 5 and weight
            // 10.0.
            length += item == null ? 0 : item.length();
        }
        this.weight = length * factor;
        return weight;
    }
}
