/*
 * Computes base times weight plus bonus and keeps the last result in the shared instance.
 */
package com.weldetix.hasvirtuous;

/**
 * Mixes a base score with a weight and a bonus.
 */
public class ScoreMixer {
    private double score;

    private static ScoreMixer instance;

    public static ScoreMixer getInstance() {
        if (instance == null) {
            instance = new ScoreMixer();
        }
        return instance;
    }

    public double mix(int base, double weight, int bonus) {
        // For example base 3, weight 2.5 and bonus 1 give 8.5.
        this.score = base * weight + bonus;
        return score;
    }
}
