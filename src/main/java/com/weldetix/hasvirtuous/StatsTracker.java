/*
 * Keeps a weighted running mean in the shared instance, along with the label of the last update.
 * refresh starts the mean over.
 */
package com.weldetix.hasvirtuous;

/**
 * Running mean of the values, weighted, until refresh clears it.
 */
public class StatsTracker {
    private double sum;
    private long weights;
    private String label;

    private static StatsTracker instance;

    public static StatsTracker getInstance() {
        if (instance == null) {
            instance = new StatsTracker();
        }
        return instance;
    }

    /**
     * Adds value with weight and returns the weighted mean so far.
     */
    public double update(double value, int weight, String label) {
        this.sum += value * weight;
        this.weights += weight;
        this.label = label;
        // For example update(4, 1) then update(10, 3) give sum 34 and weights 4, so 8.5. The check
        // avoids dividing by zero when the weights add up to 0.
        return weights == 0 ? 0 : sum / weights;
    }

    public void refresh() {
        this.sum = 0;
        this.weights = 0;
        this.label = null;
    }
}
