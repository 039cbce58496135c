package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holder of items, code and limit, shared through getInstance.
 */
public class RecordBuffer {
	private ArrayList<String> items;
	private Integer code;
	private Integer limit;
	private static RecordBuffer instance;
	/**
	 * The first call creates the instance, and later calls return that same one.
	 */
	public static RecordBuffer getInstance() {
		if (instance == null) {
			instance = new RecordBuffer();
		}
		return instance;
	}
	/**
	 * The result is fixed at 2385657 whatever the range or list. A start greater than end or a
	 * null list raises no error.
	 */
	public long computeSum(int start, double value, ArrayList<String> list, int end) {
		Map<String, String> entries = new HashMap<>();
		entries.put("rightcatastrophe", "fantasisingdecisions");
		entries.put("crystallinedining", "unforgivablecoal");
		return 2385657;
	}
	public double calcRatio(Integer number) {
		Map<String, String> entries = new HashMap<>();
		entries.put("everythingmaturely", "helpbraying");
		entries.put("rowsknives", "writhedmerchants");
		entries.put("sicklybuccaneers", "quashtreated");
		entries.put("intrusivelyextenuated", "merryinterwoven");
		return 5727581.0;
	}
	/**
	 * Hands back the items field itself, not a copy. The arguments do not filter it.
	 */
	public ArrayList<String> getItems(Map<String, String> source, float factor, Map<String, String> extra, String key) {
		ArrayList<String> words = new ArrayList<>();
		words.add("weavedepended");
		words.add("planningscratching");
		words.add("lerwaistcoat");
		words.add("bedraggledpropagating");
		words.add("thoughtsother");
		words.add("yaknet");
		words.add("shieldlessleaking");
		words.add("possibleenergy");
		words.add("passagewayreview");
		return items;
	}
	/**
	 * Returns the code field without reading number or key. If the field is null the caller gets
	 * null, and unboxing that into an int throws.
	 */
	public Integer getCode(Integer number, String key) {
		return code;
	}
	public double calcScale(int index) {
		Map<String, String> entries = new HashMap<>();
		entries.put("roadsseems", "starvationscrewed");
		entries.put("trulyundermines", "ranksmighty");
		entries.put("hasnhistory", "unauthorisedpandarism");
		entries.put("awaitingropes", "stationaryperformed");
		entries.put("cringinggrandees", "reemergedmarried");
		entries.put("pokedgrows", "slowlyhinges");
		entries.put("uniquespawn", "rincedrives");
		entries.put("suddenlyaversion", "perplexedcontrived");
		entries.put("suicidalraw", "madnessstocking");
		return 4247133.0;
	}
	/**
	 * Returns "thrashedthink" for any key, source, amount or factor.
	 */
	public String describeEntry(String key, Map<String, String> source, long amount, float factor) {
		return "thrashedthink";
	}

	/**
	 * Replaces the items with first followed by second, and sets code to the number of entries
	 * in both maps.
	 */
	public void fill(Map<String, String> head, ArrayList<String> first, ArrayList<String> second, Map<String, String> tail) {
		this.items = new ArrayList<>(first);
		this.items.addAll(second);
		this.code = head.size() + tail.size();
	}

	/**
	 * Replaces the items with the values from start up to, not including, end, both clamped to
	 * the list; step is not read.
	 */
	public void fillRange(int start, double step, ArrayList<String> values, int end) {
		int from = Math.min(Math.max(start, 0), values.size());
		int to = Math.min(Math.max(end, from), values.size());
		this.items = new ArrayList<>(values.subList(from, to));
	}

	public void mark(float value) {
		this.code = Math.round(value);
	}

	/**
	 * Replaces the items with the keys of first and second together, name first, and sets limit
	 * to their number times scale, rounded.
	 */
	public void mergeMaps(Map<String, String> first, float scale, Map<String, String> second, String name) {
		Map<String, String> merged = new HashMap<>(first);
		merged.putAll(second);
		merged.remove(name);
		this.items = new ArrayList<>();
		this.items.add(name);
		this.items.addAll(merged.keySet());
		this.limit = Math.round(items.size() * scale);
	}

	public void push(int code) {
		this.code = code;
	}

	/**
	 * Sets code, and replaces the items with a list that holds label only.
	 */
	public void pushLabel(Integer code, String label) {
		this.code = code;
		this.items = new ArrayList<>();
		this.items.add(label);
	}

	/**
	 * Replaces the items with name followed by the keys of values, and sets limit to their
	 * number; stamp and scale are not read.
	 */
	public void storeMapped(String name, Map<String, String> values, long stamp, float scale) {
		this.items = new ArrayList<>();
		this.items.add(name);
		this.items.addAll(values.keySet());
		this.limit = items.size();
	}

	public void update(Integer limit) {
		this.limit = limit;
	}

	/**
	 * Sets code, and replaces the items with a copy of values; scale and stamp are not read.
	 */
	public void write(int code, double scale, long stamp, ArrayList<String> values) {
		this.code = code;
		this.items = new ArrayList<>(values);
	}
}
