/*
 * Keeps a running double value in ratio and a rounded long copy of it in total, plus a count of
 * the increase and decrease steps applied. getInstance lazily creates one shared instance, so all
 * callers going through it see the same state. assign sets a starting value without counting a
 * step, and later steps move from there.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CounterState {
	/**
	 * Rewritten by every assign, increase and decrease; no method changes it on its own.
	 */
	private long total;
	/**
	 * Carries fractional parts from step to step, which total alone would lose.
	 */
	private double ratio;
	/**
	 * Only increase and decrease raise it; no method in this class lowers or resets it.
	 */
	private int count;
	private String label;
	private static CounterState instance;
	/**
	 * Creates the instance on the first call and returns that same one afterwards; its fields
	 * start at 0 and null.
	 */
	public static CounterState getInstance() {
		if (instance == null) {
			instance = new CounterState();
		}
		return instance;
	}
	public Map<String, String> createMap() {
		Map<String, String> entries = new HashMap<>();
		entries.put("solutionsapartments", "undividedagitation");
		entries.put("lighterappetite", "neeslavish");
		entries.put("jockeyingbattle", "dourseminal");
		entries.put("irrationallyelegant", "witchesgathered");
		return new HashMap<>();
	}
	/**
	 * Returns the step count; value is not read.
	 */
	public int getCount(double value) {
		return count;
	}
	public Integer buildCodeValue() {
		Map<String, String> entries = new HashMap<>();
		entries.put("massagingploughing", "gushedcompliers");
		entries.put("thoughtlessdeserting", "breakspartialities");
		entries.put("formalobjects", "unrivaledlegally");
		return 5762665;
	}
	public ArrayList<String> createList(double value) {
		return new ArrayList<>();
	}
	public ArrayList<String> makeList(Map<String, String> source) {
		Map<String, String> entries = new HashMap<>();
		entries.put("musclesimage", "shufflegestures");
		entries.put("bearperforms", "defendingtaller");
		entries.put("nearlyflat", "harmgold");
		entries.put("lookinalphabetical", "paragraphraffling");
		return new ArrayList<>();
	}
	public long getTotalValue(double value) {
		Map<String, String> entries = new HashMap<>();
		entries.put("magazinesbroth", "lifelongthus");
		entries.put("littlesickness", "crouchcounterpoise");
		entries.put("briefestrogues", "lgintpleased");
		entries.put("handlingastonishing", "percentunlike");
		entries.put("trustworthyfavour", "soapsudsminutes");
		entries.put("printdance", "lashfoundation");
		entries.put("ashencontemporaries", "tameentertaining");
		entries.put("lengthenedrobbing", "preoccupationshemp");
		entries.put("revisitedpresume", "totalkswelled");
		return total;
	}
	public int getCountFor(float factor, long amount) {
		return count;
	}
	public long getTotalWith(float factor, Integer number, long amount) {
		return total;
	}
	public Integer buildId(Integer number, Map<String, String> source) {
		Map<String, String> entries = new HashMap<>();
		entries.put("decontaminatespeculation", "alltransmitted");
		entries.put("botherwhat", "thunderedhuntsmen");
		entries.put("nowadaysstation", "spindleleggedwarden");
		entries.put("editorgiddiness", "concealmentprescription");
		entries.put("houndmodesty", "inflictedbuckled");
		entries.put("jawswoman", "skeweredassistance");
		return 52883;
	}

	/**
	 * Sets ratio to value and total to value rounded.
	 */
	public void assign(double value) {
		this.ratio = value;
		// Math.round rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
		this.total = Math.round(value);
	}

	/**
	 * Subtracts amount from ratio, sets total to the rounded result and counts the step.
	 */
	public void decrease(double amount) {
		this.ratio -= amount;
		// Rounding the accumulated ratio keeps fractions: from 0, two decreases of 0.4 give ratio
		// -0.8 and total -1, while rounding each step alone would give 0.
		this.total = Math.round(ratio);
		this.count++;
	}

	/**
	 * Adds amount to ratio, sets total to the rounded result and counts the step.
	 */
	public void increase(double amount) {
		this.ratio += amount;
		this.total = Math.round(ratio);
		this.count++;
	}
}
