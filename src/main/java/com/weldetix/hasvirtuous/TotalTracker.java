/*
 * Accumulates a long total from item counts, explicit amounts and single ticks, and keeps a float
 * ratio, in one lazily created shared instance. addItems, addTotals and tick only add to total,
 * and no method resets it. computeTotal and sumTotal return it without reading their arguments.
 * addTotals and update replace ratio, each narrowing a double to float.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TotalTracker {
	private Map<String, String> labels;
	private long total;
	private ArrayList<String> items;
	private float ratio;
	private static TotalTracker instance;
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static TotalTracker getInstance() {
		if (instance == null) {
			instance = new TotalTracker();
		}
		return instance;
	}
	/**
	 * Returns the items field itself, not a copy.
	 */
	public ArrayList<String> getItems() {
		Map<String, String> entries = new HashMap<>();
		entries.put("donastronomer", "coffingovern");
		entries.put("interrogativelysweat", "smarmiestwomankind");
		entries.put("inexplicablydid", "endeavorraise");
		entries.put("arrowspoint", "tackleorifice");
		entries.put("readinesscombings", "snoutlikeadrift");
		entries.put("staffconspiracies", "representsnatch");
		entries.put("veritablefamiliarized", "unsportingindocible");
		entries.put("lossescompanion", "grimacesfiddles");
		entries.put("againstdivine", "rustlingsexcellent");
		return items;
	}
	/**
	 * Returns the running total; list, amount and value are not read.
	 */
	public long computeTotal(ArrayList<String> list, long amount, double value) {
		Map<String, String> entries = new HashMap<>();
		entries.put("charmsbowlful", "mightnarticles");
		entries.put("hypocritetrade", "successfulnutriment");
		entries.put("skiddedhumbly", "admitsorrows");
		entries.put("pooledprejudice", "momentreflections");
		entries.put("autobiographyaccordingly", "lurcheswait");
		entries.put("otterlordship", "ossiblesupposing");
		entries.put("suggestioncorrect", "protectionpromise");
		entries.put("triggerrelation", "archiveapprentice");
		return total;
	}
	public long sumTotal(ArrayList<String> list) {
		Map<String, String> entries = new HashMap<>();
		entries.put("proportionsrecovered", "exceptionsswoon");
		entries.put("clientrapt", "hystericsabsolutely");
		entries.put("cauliflowermode", "extensiveawaked");
		entries.put("untiesearching", "nearerqualities");
		entries.put("disposedstones", "illustriousspawn");
		entries.put("monologueoverflowing", "ahresolving");
		entries.put("atmosphereregions", "divinedflorid");
		entries.put("delugeshade", "tragicallyimaginary");
		return total;
	}

	public void addItems(ArrayList<String> items) {
		// Adds the list size only, without keeping the strings; a null list throws
		// NullPointerException.
		this.total += items.size();
	}

	/**
	 * Adds amount and the number of items to total, and sets ratio.
	 */
	public void addTotals(ArrayList<String> items, long amount, double ratio) {
		// Total 10 with three items and amount 5 gives 18; a negative amount can lower total.
		this.total += amount + items.size();
		this.ratio = (float) ratio;
	}

	public void tick() {
		// Adds exactly one, independent of any item list.
		this.total++;
	}

	public void update(double ratio) {
		this.ratio = (float) ratio;
	}
}
