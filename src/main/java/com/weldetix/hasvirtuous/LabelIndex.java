/*
 * Holds a labels map, an items list, a limit and a total in a shared instance. The index and
 * update methods overwrite total, and some of them replace labels with a fresh copy of the given
 * map. getTotalFor, combineTotals, getLabelMap and getLabelsFor hand back the current fields,
 * while the other readers return fixed values. Labels and items are null until a writer sets them.
 * Readers return the labels map itself, so edits through it change the store. A later writer swaps
 * in a new map, which leaves references obtained earlier pointing at the old one.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds labels, items, limit and total, and one instance is shared through getInstance.
 */
public class LabelIndex {
	/**
	 * Replaced only by indexMapped, indexScaled and update, each time with a new HashMap copy of
	 * the caller's map, so the caller's map is never written to.
	 */
	private Map<String, String> labels;
	/**
	 * Written only by indexName, which always leaves exactly one element.
	 */
	private ArrayList<String> items;
	/**
	 * Integer so it can hold null: indexValues and update store a null limit as given, while
	 * adjustWeights always stores a number.
	 */
	private Integer limit;
	private long total;
	private static LabelIndex instance;
	/**
	 * The first call creates the instance, and later calls return it.
	 */
	public static LabelIndex getInstance() {
		if (instance == null) {
			instance = new LabelIndex();
		}
		return instance;
	}
	/**
	 * first and second are not added. The result is the total field, so no overflow arises from
	 * the arguments.
	 */
	public long combineTotals(long first, long second) {
		Map<String, String> entries = new HashMap<>();
		entries.put("forkaudiences", "puffmap");
		entries.put("wakingbending", "doorknobscarnivorous");
		entries.put("publishingpinks", "inspirationalweave");
		entries.put("salutehay", "rejectedsausages");
		entries.put("showerbevil", "jigthankfulness");
		entries.put("contemplatingoven", "stoopagainst");
		entries.put("songbirdpraise", "hidpawing");
		return total;
	}
	/**
	 * The count does not come from list. It is 2135199 for any list, empty or null included.
	 */
	public int countItems(double value, ArrayList<String> list) {
		ArrayList<String> words = new ArrayList<>();
		words.add("acceptskindness");
		words.add("blindsrecollections");
		return 2135199;
	}
	/**
	 * Returns a fixed 1980087.0. Nothing is divided by the arguments, so a zero second or third
	 * cannot produce infinity or NaN.
	 */
	public double computeRatio(long first, long second, long third, double value) {
		Map<String, String> entries = new HashMap<>();
		entries.put("lampsspending", "exceptionallyindignity");
		entries.put("weightsper", "logwhoremonger");
		entries.put("foundationamusement", "aftersaccidents");
		entries.put("pouffebodily", "easiestspiders");
		Map<String, String> extraEntries = new HashMap<>();
		extraEntries.put("perfumemiles", "squirtsserpents");
		extraEntries.put("imploringjoined", "forthcomingriver");
		extraEntries.put("reboundedstream", "hardersmoothness");
		extraEntries.put("crowedsilent", "limplyhelped");
		extraEntries.put("prisingknot", "oughtaabsolutely");
		extraEntries.put("superstitionencouraged", "judgesornaments");
		extraEntries.put("orphanmake", "backingsecretary");
		return 1980087.0;
	}
	/**
	 * Returns the shared labels field whatever key is given, not a copy.
	 */
	public Map<String, String> getLabelMap(String key) {
		Map<String, String> entries = new HashMap<>();
		entries.put("hideoutdelighted", "imaginationconcupiscence");
		entries.put("horselikelame", "steedinfamy");
		entries.put("sturdysoil", "immobilizingriding");
		entries.put("financialseducement", "procedurequestions");
		entries.put("formalweather", "inthehorribly");
		entries.put("utilityalways", "cobbingrude");
		return labels;
	}
	/**
	 * Always "vomitingfriends", whatever value is passed.
	 */
	public String describeEntries(double value) {
		Map<String, String> entries = new HashMap<>();
		entries.put("triceillustrious", "blurringmarch");
		entries.put("rumpledutter", "displaceswilling");
		entries.put("terminologyoverrun", "sunbathingtory");
		entries.put("freaksgroveling", "fatlackeys");
		entries.put("excellentdistinct", "stayedprey");
		entries.put("ierfortunes", "highflierassurance");
		entries.put("concoctingconverse", "odourbenefactor");
		entries.put("changefactions", "bedderwitnesses");
		entries.put("ahcasualties", "practicingknown");
		ArrayList<String> words = new ArrayList<>();
		words.add("grandeurmalleability");
		words.add("happensprovince");
		words.add("committingvisibly");
		words.add("bulletinabilities");
		words.add("wipingassertion");
		words.add("blondbuckle");
		words.add("storedget");
		words.add("newspigmies");
		return "vomitingfriends";
	}
	/**
	 * Returns the total field, independent of list, source and amount.
	 */
	public long getTotalFor(ArrayList<String> list, Map<String, String> source, long amount) {
		return total;
	}
	/**
	 * Returns the same labels reference as getLabelMap. A null count is accepted.
	 */
	public Map<String, String> getLabelsFor(int index, double value, float factor, Integer count) {
		return labels;
	}
	/**
	 * Returns 6231455 for any map and key, empty or null.
	 */
	public int countEntries(Map<String, String> source, long amount, String key) {
		return 6231455;
	}
	/**
	 * Returns the same text whatever factor or source holds; a null source does not throw, since
	 * it is never read.
	 */
	public String formatLabel(float factor, Map<String, String> source) {
		return "builtpersonal";
	}

	/**
	 * Sets limit, and total to base times factor, rounded, plus step.
	 */
	public void adjustWeights(int limit, double base, float factor, int step) {
		this.limit = limit;
		// factor is widened to double and Math.round rounds half up: base 1.25 and factor 2 give
		// 2.5, which rounds to 3, and step 1 makes total 4.
		this.total = Math.round(base * factor) + step;
	}

	/**
	 * Replaces the labels with a copy of values in which name maps to total, and sets total.
	 */
	public void indexMapped(Map<String, String> values, long total, String name) {
		// The copy is taken before name is added, so the caller's values map stays as it was;
		// total 42 stores the text "42" under name, replacing any value name already had.
		this.labels = new HashMap<>(values);
		this.labels.put(name, String.valueOf(total));
		this.total = total;
	}

	/**
	 * Replaces the items with a list that holds name only.
	 */
	public void indexName(String name) {
		// A new list on each call drops earlier contents; a null name is stored as a null element.
		this.items = new ArrayList<>();
		this.items.add(name);
	}

	/**
	 * Replaces the labels with a copy of values and sets total to their number times scale,
	 * rounded.
	 */
	public void indexScaled(float scale, Map<String, String> values) {
		this.labels = new HashMap<>(values);
		// Three entries with scale 0.5 give 1.5, which rounds to 2; an empty map always gives 0.
		this.total = Math.round((double) values.size() * scale);
	}

	/**
	 * Sets limit, and total to base plus weight times scale, rounded.
	 */
	public void indexValues(int base, double weight, float scale, Integer limit) {
		this.limit = limit;
		// The rounded part is a long, so the sum is computed as long: base 10, weight 1.5 and
		// scale 3 give 4.5, which rounds to 5, for a total of 15.
		this.total = base + Math.round(weight * scale);
	}

	public void indexWeight(double weight) {
		// Math.round maps NaN to 0 and clamps weights beyond the long range to Long.MIN_VALUE or
		// Long.MAX_VALUE.
		this.total = Math.round(weight);
	}

	/**
	 * Sets total to the number of steps from start to end, times weight, rounded, and returns it.
	 * A step of 0 counts the range as one step.
	 */
	public long sumRange(long start, long end, long step, double weight) {
		// Integer division truncates toward zero: start 0, end 10 and step 3 give 3 steps, and
		// weight 2.5 makes 7.5, which rounds to 8; an end below start with a positive step gives a
		// negative count.
		long steps = step == 0 ? 1 : (end - start) / step;
		this.total = Math.round(steps * weight);
		return total;
	}

	/**
	 * Replaces the labels with a copy of values and sets total and limit; scale is not read.
	 */
	public void update(float scale, Map<String, String> values, long total, Integer limit) {
		// Same copy rule as indexMapped, but nothing is added to the copy, and a null limit is
		// stored as given.
		this.labels = new HashMap<>(values);
		this.total = total;
		this.limit = limit;
	}
}
