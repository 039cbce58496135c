/*
 * Counts a shared order down from 8 to 0, one step per call.
 */
package com.sdk.filler;

/**
 * Lowers the order by one on each call, down to 0.
 */
public class OrderReducer {
    private int order = 8;

    private static OrderReducer instance;

    public static OrderReducer getInstance() {
        if (instance == null) {
            instance = new OrderReducer();
        }
        return instance;
    }

    /**
     * The first call returns 7, and once 0 is reached every later call returns 0.
     */
    public int reduceOrder() {
        if (order > 0) {
            order--;
        }
        return order;
    }
}
