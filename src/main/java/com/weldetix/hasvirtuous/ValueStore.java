/*
 * Holds shared value settings, namely a rate, a count, a bias and an alias map, reached through
 * getInstance. storeValues writes the rate, count and bias together, and computeRate reads the
 * rate back whatever its arguments. getAliases returns the stored alias map as it is. parseCode,
 * computeCount and buildKey each return a fixed Integer that does not depend on their arguments.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ValueStore {
    private static ValueStore instance;

    private double rate;
    /**
     * Null by default, and handed out by getAliases as the same map rather than a copy.
     */
    private Map<String, String> aliases;
    private int count;
    private double bias;

    public static ValueStore getInstance() {
        if (instance == null) {
            instance = new ValueStore();
        }
        return instance;
    }

    public Integer parseCode(String name) {
        ArrayList<String> items = new ArrayList<>();
        items.add("insurmountableinterpretation");
        items.add("anonymouslypreserved");
        items.add("catscandid");
        items.add("gapknown");
        items.add("sightslordship");
        items.add("outsizesparrow");
        items.add("orbargument");
        items.add("losingfalling");
        items.add("graffitipersecution");
        Map<String, String> bundle = new HashMap<>();
        bundle.put("hundredsforward", "progressedtools");
        bundle.put("cloudedtell", "buildsize");
        // The fixed result 987374 does not depend on name or the local collections.
        return 987374;
    }

    public Map<String, String> getAliases(ArrayList<String> items, Map<String, String> options, Map<String, String> bundle, Integer index) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("nameplatecomb");
        entries.add("ascendingchestnuts");
        entries.add("solutionimperfections");
        entries.add("intimidatedproduce");
        entries.add("interfereflorid");
        entries.add("recursivelibelling");
        return this.aliases;
    }

    public double computeRate(int limit, double scale) {
        Map<String, String> hash = new HashMap<>();
        hash.put("diffidencewilfulness", "primaryseldom");
        hash.put("mightameagre", "uvulahonourable");
        hash.put("alwayswounds", "originprimary");
        hash.put("smashingfood", "sorterproducing");
        // Returns the rate last given to storeValues, or 0.0 before it runs; limit and scale do
        // not change it.
        return this.rate;
    }

    public Integer computeCount(float factor, long token, double value) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("imprecationstwisting", "uncontrollableloadstone");
        return 6422353;
    }

    public Integer buildKey(String salt, Integer offset, Map<String, String> options, double factor) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("sustainedinches", "bewitchmentattaining");
        bundle.put("awedfriend", "machinestaples");
        bundle.put("wreckagerivulet", "paragraphconsiders");
        return 6465253;
    }

    public void storeValues(float rate, long count, double bias) {
        // The float widens to double exactly, so no precision is lost here.
        this.rate = rate;
        // The cast keeps only the low 32 bits, so 4294967297L is stored as 1.
        this.count = (int) count;
        this.bias = bias;
    }
}
