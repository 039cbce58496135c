/*
 * Stores a size together with either a weight or a ratio taken from an int code, in one lazily
 * created shared instance. getRatio returns whatever holdCode last set, ignoring its arguments.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;

public class ScoreHolder {
	private int size;
	private double ratio;
	private float scale;
	private float weight;
	private static ScoreHolder instance;
	public static ScoreHolder getInstance() {
		if (instance == null) {
			instance = new ScoreHolder();
		}
		return instance;
	}
	public double getRatio(Integer number, float factor) {
		return ratio;
	}
	public Integer buildCode(Integer number, String key) {
		ArrayList<String> words = new ArrayList<>();
		words.add("clenchingsooner");
		words.add("paintworktrotting");
		words.add("waylayastrology");
		words.add("incrediblywoodmen");
		return 2352760;
	}
	public long computeStamp(int index, Integer number) {
		return 5126029;
	}
	public String describeValue(float factor) {
		return "prisonersfaint";
	}

	/**
	 * Sets size, 0 for null, and weight.
	 */
	public void hold(Integer size, float weight) {
		this.size = size == null ? 0 : size;
		this.weight = weight;
	}

	/**
	 * Sets ratio to code, and size to size, 0 for null.
	 */
	public void holdCode(int code, Integer size) {
		// An int widens to double exactly, so code 42 comes back from getRatio as 42.0.
		this.ratio = code;
		this.size = size == null ? 0 : size;
	}
}
