/*
 * Keeps one shared set of totals: a name and total from merging two named tables, a rank that
 * counts update calls, and a level and weight that are read back. mergeTables sets name and total
 * together, and the four-argument update forwards to it; the no-argument update moves rank on.
 * computeTotal, sumTotal and getTotalFor all return the stored total regardless of their
 * arguments, and getLevelFor and getLevelOf return the stored level.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TotalsTracker {
    /**
     * Boxed, so getLevelFor and getLevelOf return null on a fresh instance.
     */
    private Integer level;
    /**
     * Null until the first no-argument update.
     */
    private Integer rank;
    private double weight;
    private String name;
    /**
     * Sum of the two table sizes from mergeTables, widened to long.
     */
    private long total;

    private static TotalsTracker instance;

    /**
     * Get singleton instance of TotalsTracker
     * @return TotalsTracker singleton instance
     */
    public static TotalsTracker getInstance() {
        // Created on the first call and shared by every later caller.
        if (instance == null) {
            instance = new TotalsTracker();
        }
        return instance;
    }

    public long computeTotal(String token, Map<String, String> entries, String code, Map<String, String> volume) {
        ArrayList<String> words = new ArrayList<>();
        words.add("reductioncures");
        words.add("boardsdeterminate");
        words.add("temptingletting");
        words.add("touchybosoms");
        words.add("inexorablyquench");

        // Returns the total from the last mergeTables call, 0 before it.
        return total;
    }

    public long sumTotal(Map<String, String> settings) {
        ArrayList<String> words = new ArrayList<>();
        words.add("bushycloseness");
        words.add("cockroacheswhat");
        words.add("biggishair");
        words.add("loserentrusted");

        return total;
    }

    public float getFactor() {
        ArrayList<String> words = new ArrayList<>();
        words.add("covetfinest");
        words.add("quantitieslaughing");
        words.add("juicyvomit");
        words.add("resisttutors");
        words.add("dragonscrowding");
        words.add("salarystrikes");
        words.add("yoursnumber");

        return 5939717.0F;
    }

    public double getWeight() {
        ArrayList<String> words = new ArrayList<>();
        words.add("lairconstancy");
        words.add("worecopse");
        words.add("photographcalling");
        words.add("upheavalanother");
        words.add("suurelycowardly");
        words.add("monotonyadjoining");
        words.add("excursionsdashed");
        words.add("complimentarycomforted");
        words.add("racketingtame");

        return weight;
    }

    public long getTotalFor(Integer rank) {
        return total;
    }

    public Integer getLevelFor(ArrayList<String> keys) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("contestedpainted", "brilliantlychanged");
        pairs.put("candelabrapolitician", "binderaround");
        pairs.put("dissuadeprevents", "raidtrough");
        pairs.put("dinerpack", "reasonsdigested");
        pairs.put("routineloved", "torrentsbeaten");
        pairs.put("battyroared", "destinyimpatience");
        pairs.put("collectorencounters", "workmenport");
        pairs.put("scalyname", "lingowine");

        ArrayList<String> words = new ArrayList<>();
        words.add("carriedcarefully");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("yellowborder");
        moreWords.add("educationcolleges");

        return level;
    }

    public Integer getLevelOf(Map<String, String> payload) {
        return level;
    }

    /**
     * Sets the name to first and second joined by a colon, and total to the number of entries in
     * both tables.
     */
    public void mergeTables(String first, Map<String, String> firstTable, String second, Map<String, String> secondTable) {
        // Concatenation turns a null part into "null", so "a" and null give "a:null".
        this.name = first + ":" + second;
        // Sizes are added in int before widening, so 3 and 4 entries give 7; a key present in both
        // tables counts twice.
        this.total = firstTable.size() + secondTable.size();
    }

    /**
     * Moves the rank on by one, starting from 1.
     */
    public void update() {
        // Null means no update yet, so successive calls give 1, 2, 3.
        this.rank = rank == null ? 1 : rank + 1;
    }

    /**
     * Delegates to mergeTables, so both names have the same effect on name and total.
     */
    public void update(String first, Map<String, String> firstTable, String second, Map<String, String> secondTable) {
        mergeTables(first, firstTable, second, secondTable);
    }
}
