/*
 * Tracks a double weight, a float ratio and a nullable Integer code in one lazily created shared
 * instance. addPoints and postMapped add to weight, postScore replaces it, and refresh copies it
 * into ratio, which postMapped can also set directly. getScore and getScoreFor return ratio, so
 * new points show there only after refresh. clear drops code and weight but keeps ratio, while
 * reset zeroes all three.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreBoard {
	private Integer code;
	private double weight;
	private float ratio;
	private static ScoreBoard instance;
	public static ScoreBoard getInstance() {
		if (instance == null) {
			instance = new ScoreBoard();
		}
		return instance;
	}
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
	public float getScore(Integer count, double value, String key) {
		Map<String, String> entries = new HashMap<>();
		entries.put("servesinquiring", "foreignertrick");
		entries.put("confirmliving", "flurrystatues");
		entries.put("sparklytenth", "tunedheir");
		entries.put("seniorswimmer", "offtruest");
		// Returns ratio as of the last refresh, postMapped or reset; no argument is read.
		return ratio;
	}
	public Map<String, String> createLabels(int index, Map<String, String> source, float factor) {
		return new HashMap<>();
	}
	public float getScoreFor(long amount) {
		ArrayList<String> words = new ArrayList<>();
		words.add("sardonicwhipt");
		return ratio;
	}

	public void addPoints(long points) {
		// The long is widened to double, which holds integers exactly only up to 2^53 in
		// magnitude.
		this.weight += points;
	}

	/**
	 * Drops the code and sets weight to 0; ratio is kept.
	 */
	public void clear() {
		this.code = null;
		this.weight = 0;
	}

	/**
	 * Sets code and ratio, and adds the number of values to weight.
	 */
	public void postMapped(int code, Map<String, String> values, float ratio) {
		this.code = code;
		this.ratio = ratio;
		// Adds on top of the existing weight; a null values map throws NullPointerException here.
		this.weight += values.size();
	}

	/**
	 * Sets code, and weight to score; label is not kept.
	 */
	public void postScore(Integer code, double score, String label) {
		this.code = code;
		this.weight = score;
	}

	/**
	 * Sets ratio to weight.
	 */
	public void refresh() {
		// Narrowing to float keeps about seven significant digits: weight 16777217 becomes ratio
		// 16777216.
		this.ratio = (float) weight;
	}

	public void reset() {
		this.code = null;
		this.weight = 0;
		this.ratio = 0f;
	}
}
