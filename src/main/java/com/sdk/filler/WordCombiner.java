/*
 * Counts combining rounds in one shared instance; no words are read or produced.
 */
package com.sdk.filler;

/**
 * Counts the rounds of combining.
 */
public class WordCombiner {
    private int rounds;

    private static WordCombiner instance;

    public static WordCombiner getInstance() {
        if (instance == null) {
            instance = new WordCombiner();
        }
        return instance;
    }

    public void combineWords() {
        this.rounds++;
    }
}
