/*
 * Keeps one shared set of names, labels, a ratio and a total, reached through getInstance. The
 * register, update and registerCode methods write the fields, and addLabel builds the labels map
 * one entry at a time. compact trims the names in place, and clear returns every field to its
 * starting value. The readers hand back the stored list and map themselves, so a caller's edits
 * change what every other caller sees, and they return null until something has written them.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds names, ratio, labels and total, and one instance is shared through getInstance.
 */
public class NameRegistry {
	/**
	 * Null until the first register(ArrayList, long, long). After clear it is null again, and
	 * getNames and listNames return null until the next register.
	 */
	private ArrayList<String> names;
	/**
	 * Written by both register(double, long, double) and update, and reset to 0 by clear.
	 */
	private double ratio;
	/**
	 * Created lazily by addLabel, and set back to null by clear.
	 */
	private Map<String, String> labels;
	/**
	 * Written by both register overloads, registerCode and update. The latest call wins, so the
	 * order of the calls decides the value.
	 */
	private long total;
	private static NameRegistry instance;
	/**
	 * Creates the instance on the first call and returns it unchanged afterwards.
	 */
	public static NameRegistry getInstance() {
		if (instance == null) {
			instance = new NameRegistry();
		}
		return instance;
	}
	/**
	 * Returns the names field itself, the same object listNames gives. An edit by either caller is
	 * visible to both.
	 */
	public ArrayList<String> getNames() {
		ArrayList<String> words = new ArrayList<>();
		words.add("synchronizationfilled");
		return names;
	}
	/**
	 * Returns the stored labels map and not the local one built above. It is null until addLabel
	 * has run.
	 */
	public Map<String, String> getLabels() {
		Map<String, String> entries = new HashMap<>();
		entries.put("erequipage", "safeguardlargely");
		entries.put("punchedseaweed", "probablyfinding");
		entries.put("softlystronger", "snubbedlive");
		return labels;
	}
	/**
	 * Returns the same list as getNames.
	 */
	public ArrayList<String> listNames() {
		return names;
	}
	/**
	 * The result is the total field alone. None of the four parameters is read, so a null count is
	 * accepted.
	 */
	public long getTotal(double value, long amount, Integer count, float factor) {
		ArrayList<String> words = new ArrayList<>();
		words.add("descendstripped");
		words.add("musclewideness");
		words.add("sapdisputed");
		return total;
	}
	/**
	 * Always "sixthallowances". The numbers are not formatted into the result.
	 */
	public String formatResult(double first, long amount, double second) {
		Map<String, String> entries = new HashMap<>();
		entries.put("railwayis", "clippingscargo");
		entries.put("diyisiondiseases", "crumpetninety");
		entries.put("dragonishbidding", "seekingprinciple");
		entries.put("moralityresemble", "sluggishlyurine");
		entries.put("keeperscrutoire", "stackjustest");
		entries.put("stairnourishment", "brightenedmagnificently");
		entries.put("ladledleast", "heavenlyrespect");
		entries.put("sledgescudgels", "purrmeanness");
		entries.put("recognizedperplex", "pacesfrog");
		return "sixthallowances";
	}
	/**
	 * Ignores index and returns total, so an out-of-range index raises nothing.
	 */
	public long getTotalFor(int index) {
		ArrayList<String> words = new ArrayList<>();
		words.add("citytranquillity");
		words.add("teabagssubornation");
		words.add("stirdignity");
		words.add("recommendedencouraged");
		ArrayList<String> extraWords = new ArrayList<>();
		extraWords.add("castersobserve");
		extraWords.add("trembledpearls");
		extraWords.add("gigglysyllable");
		extraWords.add("raucousearthen");
		extraWords.add("socialthrift");
		return total;
	}
	/**
	 * Neither factor nor key is read. The result is the same stored map that getLabels returns.
	 */
	public Map<String, String> getLabelsFor(float factor, String key) {
		Map<String, String> entries = new HashMap<>();
		entries.put("boisterouschaff", "flecksentitled");
		return labels;
	}
	/**
	 * Returns 1109416f for any list and bounds. The list is never indexed, so start and end need
	 * not be in range.
	 */
	public float measureList(ArrayList<String> list, int start, int end) {
		ArrayList<String> firstWords = new ArrayList<>();
		firstWords.add("imbibelost");
		firstWords.add("actinggroan");
		ArrayList<String> secondWords = new ArrayList<>();
		secondWords.add("pawingcolder");
		secondWords.add("nicknamedhowling");
		ArrayList<String> thirdWords = new ArrayList<>();
		thirdWords.add("assurancespainters");
		thirdWords.add("insistenceberries");
		return 1109416f;
	}
	/**
	 * Returns 7721281f for any text, null or empty included.
	 */
	public float measureText(String text) {
		return 7721281f;
	}
	/**
	 * Returns 8597960f regardless of list or factor.
	 */
	public float weighItems(ArrayList<String> list, float factor) {
		return 8597960f;
	}

	/**
	 * Maps label to its length in the labels, creating them on first use.
	 */
	public void addLabel(String label) {
		if (labels == null) {
			labels = new HashMap<>();
		}
		// The value is the label's length as text, so addLabel("abc") stores "abc" -> "3". Adding
		// the same label again changes nothing. A null label throws NullPointerException at
		// label.length().
		labels.put(label, String.valueOf(label.length()));
	}

	/**
	 * Leaves the shared instance in the state it had when first created, so the next addLabel
	 * starts a fresh map.
	 */
	public void clear() {
		this.names = null;
		this.labels = null;
		this.ratio = 0;
		this.total = 0;
	}

	/**
	 * Drops the empty and null names and trims the list to its size.
	 */
	public void compact() {
		if (names != null) {
			// Works on the stored list itself, so anyone already holding it from getNames sees the
			// names removed.
			names.removeIf(name -> name == null || name.isEmpty());
			names.trimToSize();
		}
	}

	/**
	 * Replaces the names with a copy of names and sets total to the span from start to end.
	 */
	public void register(ArrayList<String> names, long start, long end) {
		// The names are copied, so later edits to the caller's list do not show here. A null list
		// throws NullPointerException.
		this.names = new ArrayList<>(names);
		// For example start 5 and end 12 give 7. An end before start gives a negative total, and a
		// long overflow wraps without error.
		this.total = end - start;
	}

	/**
	 * Sets ratio to ratio times scale, and total.
	 */
	public void register(double ratio, long total, double scale) {
		// For example ratio 0.5 and scale 4 store 2.0.
		this.ratio = ratio * scale;
		this.total = total;
	}

	public void registerCode(int code) {
		// The int code is widened to long and replaces any total set before.
		this.total = code;
	}

	/**
	 * Sets total to total plus offset, and ratio to ratio times scale.
	 */
	public void update(Integer offset, long total, double ratio, double scale) {
		// A null offset counts as 0. For example total 10 and offset 3 give 13.
		this.total = total + (offset == null ? 0 : offset);
		this.ratio = ratio * scale;
	}
}
