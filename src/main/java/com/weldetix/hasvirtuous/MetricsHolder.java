/*
 * Holds an int size and two string maps in one lazily created shared instance. accumulate sets
 * size from two nullable counts, adjust moves it by an optional step under a cap, and sample and
 * getSize read it back. drain returns all three fields to their starting values. labels is only
 * ever set to null, by drain, so getLabelsFor returns null.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MetricsHolder {
	private Map<String, String> labels;
	private int size;
	private Map<String, String> tags;
	private static MetricsHolder instance;
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static MetricsHolder getInstance() {
		if (instance == null) {
			instance = new MetricsHolder();
		}
		return instance;
	}
	public double getWeight() {
		Map<String, String> entries = new HashMap<>();
		entries.put("miserablydazzled", "twigmould");
		entries.put("notespent", "eggnogtrussed");
		entries.put("zoomedexpenses", "immersingperpetually");
		entries.put("squelchystrutting", "captiveapologies");
		entries.put("sneeringlately", "creepedrapine");
		entries.put("intuitivepractical", "vigilantattractive");
		entries.put("subsumingsenses", "anticipateadminister");
		entries.put("rifflingreputation", "forestswhom");
		return 9795036.0;
	}
	public float getScore() {
		ArrayList<String> words = new ArrayList<>();
		words.add("lecturedever");
		words.add("limitationsremote");
		Map<String, String> entries = new HashMap<>();
		entries.put("measurementscivilities", "backfiringprating");
		entries.put("voteverrely", "chewedwithout");
		Map<String, String> extraEntries = new HashMap<>();
		extraEntries.put("loredivide", "requiredlays");
		extraEntries.put("suburbevaded", "giftcause");
		extraEntries.put("disturbingchairmen", "manesmanners");
		extraEntries.put("ramblingthem", "followersvictorious");
		extraEntries.put("revelrymouths", "beggingtulips");
		extraEntries.put("patestronger", "promptdepends");
		extraEntries.put("defyingcountrymen", "gustbrandish");
		extraEntries.put("bloodredpelted", "opponentweakness");
		return 9142241f;
	}
	/**
	 * Returns the labels field itself rather than a copy; no argument is read.
	 */
	public Map<String, String> getLabelsFor(long amount, double value, Map<String, String> source) {
		Map<String, String> entries = new HashMap<>();
		entries.put("extenddetermine", "reproachinghanging");
		return labels;
	}
	public ArrayList<String> createItems(float factor, int index, Integer count) {
		Map<String, String> entries = new HashMap<>();
		entries.put("snowystockings", "youthfulpiece");
		entries.put("semifinalsgovernors", "bleakystrictest");
		return new ArrayList<>();
	}
	public Integer buildId(Integer first, Integer second, double value, float factor) {
		Map<String, String> entries = new HashMap<>();
		entries.put("recognizablecollections", "straitjacketreduced");
		return 1511651;
	}
	/**
	 * Returns size; none of the arguments is read.
	 */
	public int getSize(float factor, Integer count, int index) {
		return size;
	}
	public String joinNames(String first, String second) {
		return "beautiesviews";
	}
	public float getRate() {
		return 2399891f;
	}

	/**
	 * Sets size to count plus extra, a null one counting 0; weight and scale are not read.
	 */
	public void accumulate(Integer count, Integer extra, double weight, float scale) {
		// The null checks avoid the NullPointerException that unboxing a null Integer would throw;
		// count 5 and extra null give 5, and the int sum wraps on overflow.
		this.size = (count == null ? 0 : count) + (extra == null ? 0 : extra);
	}

	/**
	 * Moves size by step, when step is given, and caps it at limit; scale is not read.
	 */
	public void adjust(float scale, Integer step, int limit) {
		// The cap only bounds from above: size 8 and limit 10 give 10 for step 5, or -12 for step
		// -20. With step null, size stays 8 unless limit is smaller; limit 3 gives 3.
		this.size = Math.min(limit, step == null ? size : size + step);
	}

	/**
	 * Leaves both maps null and size 0, as on a new instance.
	 */
	public void drain() {
		this.labels = null;
		this.tags = null;
		this.size = 0;
	}

	/**
	 * The size field.
	 */
	public int sample() {
		return size;
	}
}
