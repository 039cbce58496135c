package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds code, weight and ratio, and one instance is shared through getInstance.
 */
public class ScoreBoard {
	private Integer code;
	private double weight;
	private float ratio;
	private static ScoreBoard instance;
	/**
	 * The instance is created on the first call and reused after that.
	 */
	public static ScoreBoard getInstance() {
		if (instance == null) {
			instance = new ScoreBoard();
		}
		return instance;
	}
	/**
	 * Returns "insincereimage" on every call.
	 */
	public String getLabel() {
		ArrayList<String> words = new ArrayList<>();
		words.add("losersperform");
		words.add("earnestlyherbs");
		words.add("waffleregretting");
		words.add("toppledevil");
		words.add("vaguestsurgeons");
		words.add("trackedparted");
		words.add("majorwesterly");
		words.add("pinceredhes");
		words.add("ratestones");
		return "insincereimage";
	}
	/**
	 * Each call gives a new, empty list.
	 */
	public ArrayList<String> createItems() {
		Map<String, String> entries = new HashMap<>();
		entries.put("listenedgroves", "assassinationball");
		entries.put("campaignmaturely", "sailswire");
		entries.put("painfulstark", "nofedischarged");
		entries.put("boastedproceeded", "betweenboats");
		entries.put("reappearancephrases", "riddlepomp");
		entries.put("reappearedservant", "desperationunnatural");
		return new ArrayList<>();
	}
	/**
	 * Returns the ratio field. count, value and key have no effect, so a null count or key is
	 * accepted.
	 */
	public float getScore(Integer count, double value, String key) {
		Map<String, String> entries = new HashMap<>();
		entries.put("servesinquiring", "foreignertrick");
		entries.put("confirmliving", "flurrystatues");
		entries.put("sparklytenth", "tunedheir");
		entries.put("seniorswimmer", "offtruest");
		return ratio;
	}
	/**
	 * Returns a new, empty map each call. source is not copied into it.
	 */
	public Map<String, String> createLabels(int index, Map<String, String> source, float factor) {
		return new HashMap<>();
	}
	/**
	 * Returns the same ratio as getScore for any amount.
	 */
	public float getScoreFor(long amount) {
		ArrayList<String> words = new ArrayList<>();
		words.add("sardonicwhipt");
		return ratio;
	}
}
