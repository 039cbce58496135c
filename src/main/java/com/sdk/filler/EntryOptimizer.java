/*
 * One shared instance records the budget from its most recent call and counts the calls.
 */
package com.sdk.filler;

/**
 * Keeps the entry budget set by the last pass.
 */
public class EntryOptimizer {
    private int budget;
    private int passes;

    private static EntryOptimizer instance;

    public static EntryOptimizer getInstance() {
        if (instance == null) {
            instance = new EntryOptimizer();
        }
        return instance;
    }

    /**
     * A null or negative limit leaves no budget.
     */
    public int optimizeEntries(Integer limit) {
        // A limit of -4 or null gives 0, and a limit of 7 gives 7.
        this.budget = limit == null ? 0 : Math.max(limit, 0);
        this.passes++;
        return budget;
    }
}
