/*
 * Multiplies a list's size by a factor and keeps the latest product.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

/**
 * Scales a list by its size.
 */
public class ListScaler {
    private double scaled;

    private static ListScaler instance;

    public static ListScaler getInstance() {
        if (instance == null) {
            instance = new ListScaler();
        }
        return instance;
    }

    public double scale(ArrayList<String> items, double factor) {
        // Four items with factor 0.5 give 2.0, and a null list throws before scaled changes.
        this.scaled = items.size() * factor;
        return scaled;
    }
}
