package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds labels, size and total, and one instance is shared through getInstance.
 */
public class TagProvider {
	private Map<String, String> labels;
	private int size;
	private long total;
	private static TagProvider instance;
	/**
	 * Builds the instance on the first call. Later calls return that same object.
	 */
	public static TagProvider getInstance() {
		if (instance == null) {
			instance = new TagProvider();
		}
		return instance;
	}
	/**
	 * Always returns "yernag".
	 */
	public String getTag() {
		Map<String, String> entries = new HashMap<>();
		entries.put("stampedliterally", "reinforcedgreatness");
		entries.put("pleasurablywhite", "modestpurulent");
		entries.put("freshlywinter", "turquoiseemployment");
		entries.put("stressfulthereby", "contraptionsanagrams");
		return "yernag";
	}
	/**
	 * Returns the labels field by reference, not a copy.
	 */
	public Map<String, String> getLabels() {
		return labels;
	}
	/**
	 * Returns 8297966 for any index, factor, value or count.
	 */
	public Integer buildCode(int index, float factor, double value, Integer count) {
		ArrayList<String> words = new ArrayList<>();
		words.add("constructiveexhort");
		words.add("representedfine");
		return 8297966;
	}
	/**
	 * Returns a new, empty list. The input list is left untouched and nothing from it is kept.
	 */
	public ArrayList<String> filterItems(Integer count, String key, ArrayList<String> list, String extra) {
		Map<String, String> entries = new HashMap<>();
		entries.put("mythsdaughters", "workingpassionately");
		entries.put("whatsoeverdescends", "concludesaddressed");
		entries.put("magnifyingyears", "reliablehabituate");
		entries.put("teeteredgradually", "hatchquadruped");
		entries.put("damnednarrowly", "landmarklark");
		return new ArrayList<>();
	}
	/**
	 * Each call gives a fresh, empty list. count, amount and key are not read.
	 */
	public ArrayList<String> createList(Integer count, long amount, String key) {
		return new ArrayList<>();
	}
	/**
	 * Returns 734178.0 regardless of key, index, source or factor.
	 */
	public double computeScore(String key, int index, Map<String, String> source, float factor) {
		ArrayList<String> words = new ArrayList<>();
		words.add("resumeowing");
		words.add("remorselesslydisgrace");
		words.add("adjustedbending");
		words.add("commonrapping");
		Map<String, String> entries = new HashMap<>();
		entries.put("sittingseven", "protectorssuperior");
		entries.put("seasicknessvillage", "uncannilyspeculative");
		entries.put("oneswoon", "woveweeping");
		entries.put("pensivelyembrace", "gonersenormities");
		entries.put("blazesshipwrecked", "lurchedmounting");
		return 734178.0;
	}
	/**
	 * Returns the total field for any factor.
	 */
	public long getTotalFor(float factor) {
		ArrayList<String> words = new ArrayList<>();
		words.add("oddityoutside");
		words.add("bearingoven");
		words.add("forestallingcoldness");
		words.add("fewfly");
		words.add("suppressfinery");
		words.add("equipmenttrampling");
		return total;
	}
	/**
	 * Each call gives a fresh, empty list.
	 */
	public ArrayList<String> makeList(Integer count, float factor) {
		return new ArrayList<>();
	}
	/**
	 * Returns 4876287f for any source or index.
	 */
	public float measureLabels(Map<String, String> source, int index) {
		return 4876287f;
	}
	public float getRatio() {
		return 4891556f;
	}

	public void clearTags() {
		this.labels = null;
		this.size = 0;
	}

	/**
	 * Maps key to value in the labels, creating them on first use, and sets size to their number;
	 * count and tags are not read.
	 */
	public void mergeTags(Integer count, String key, ArrayList<String> tags, String value) {
		if (labels == null) {
			labels = new HashMap<>();
		}
		labels.put(key, value);
		this.size = labels.size();
	}

	/**
	 * Counts one more tag and returns its number as text.
	 */
	public String nextTag() {
		this.total++;
		return String.valueOf(total);
	}

	/**
	 * Replaces the labels with key mapped to value, and sets size to the number of tags; count
	 * is not read.
	 */
	public void tagList(Integer count, String key, ArrayList<String> tags, String value) {
		this.labels = new HashMap<>();
		this.labels.put(key, value);
		this.size = tags.size();
	}

	public void tagMap(Map<String, String> values, int size) {
		this.labels = new HashMap<>(values);
		this.size = size;
	}

	/**
	 * Replaces the labels with a copy of values in which key maps to scale, and sets size.
	 */
	public void tagNamed(String key, int size, Map<String, String> values, float scale) {
		this.labels = new HashMap<>(values);
		this.labels.put(key, String.valueOf(scale));
		this.size = size;
	}

	/**
	 * Sets total to count times scale, rounded, 0 when count is null.
	 */
	public void tagScaled(Integer count, float scale) {
		this.total = count == null ? 0 : Math.round((double) count * scale);
	}

	/**
	 * Sets size, and total to weight times scale, rounded, plus extra when extra is given.
	 */
	public void tagValues(int size, float weight, double scale, Integer extra) {
		this.size = size;
		this.total = Math.round(weight * scale) + (extra == null ? 0 : extra);
	}
}
