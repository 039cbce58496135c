package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance is handed out by getInstance. The methods below return either one of its
 * fields or a fixed value.
 */
public class SessionCache {
	private Map<String, String> labels;
	private Map<String, String> tags;
	private long total;
	private static SessionCache instance;
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static SessionCache getInstance() {
		if (instance == null) {
			instance = new SessionCache();
		}
		return instance;
	}
	/**
	 * Returns the total field as it stands. Repeated calls give the same value while the field is
	 * unchanged.
	 */
	public long getTotal() {
		Map<String, String> entries = new HashMap<>();
		entries.put("delugeencouragement", "insultingjoy");
		entries.put("lashessounder", "proposedring");
		entries.put("drapesdignity", "judgmentblankets");
		entries.put("footballcloak", "hangsguardians");
		entries.put("separatecomforted", "vegetableweek");
		entries.put("stonesail", "dudgeondispatched");
		return total;
	}
	/**
	 * The result is the total field alone. amount, source and extra do not affect it.
	 */
	public long getTotalFor(long amount, Map<String, String> source, Map<String, String> extra) {
		Map<String, String> entries = new HashMap<>();
		entries.put("borderparasites", "spinepail");
		return total;
	}
	/**
	 * Each call builds a new, empty list, so callers may modify it without affecting one another.
	 */
	public ArrayList<String> listItems(Map<String, String> source, Map<String, String> extra) {
		return new ArrayList<>();
	}
	public long getTotalWith(Map<String, String> source, ArrayList<String> list) {
		ArrayList<String> words = new ArrayList<>();
		words.add("settingrapture");
		words.add("seemingempires");
		words.add("impulseuncommon");
		words.add("donationspleading");
		words.add("societiesoccasion");
		ArrayList<String> extraWords = new ArrayList<>();
		extraWords.add("glimpsedfavourable");
		return total;
	}
	public long getTotalAt(ArrayList<String> list, String key, int index) {
		Map<String, String> entries = new HashMap<>();
		entries.put("dunkinghappened", "temptingdictionary");
		entries.put("raftersgrew", "fallmules");
		entries.put("scaldedpurge", "actualchoosing");
		entries.put("fluterefuse", "curedwildly");
		entries.put("edgecloset", "vacatedanchor");
		entries.put("frostedadamantine", "causedprescribed");
		entries.put("apologizedtreated", "stealthpurely");
		return total;
	}
	/**
	 * Always returns 1885073. No argument is read, so a null base or offset is accepted.
	 */
	public Integer buildCode(Integer base, float factor, long amount, Integer offset) {
		Map<String, String> entries = new HashMap<>();
		entries.put("opponenthesitation", "frillymiserable");
		entries.put("greenerrequest", "repackedassured");
		entries.put("rootserecting", "submitperpetuity");
		entries.put("undefeatedtheory", "morningspushed");
		entries.put("sweepingballot", "shovellingstirring");
		return 1885073;
	}
	/**
	 * Returns the labels map itself, not a copy, so changes made by the caller show up in this
	 * instance.
	 */
	public Map<String, String> getLabels(Integer key, float factor, Map<String, String> source) {
		ArrayList<String> words = new ArrayList<>();
		words.add("highdelightful");
		words.add("eemproveinjured");
		words.add("crosseshighly");
		words.add("cracklesherbs");
		words.add("examiningvaulted");
		words.add("bullyingjuice");
		words.add("transportswives");
		return labels;
	}
	public ArrayList<String> createList(long amount) {
		return new ArrayList<>();
	}
	public ArrayList<String> makeList(String key, Integer count, long amount) {
		ArrayList<String> words = new ArrayList<>();
		words.add("pursedjerkin");
		words.add("outnumbergrandmother");
		words.add("totalyet");
		words.add("dronesrefreshment");
		words.add("madlyexhausted");
		words.add("experimenthams");
		words.add("anymoregraceful");
		return new ArrayList<>();
	}
	/**
	 * Always 171239f. source is not read and may be null.
	 */
	public float getRatio(Map<String, String> source) {
		return 171239f;
	}

	/**
	 * Replaces the labels with a copy of values, and sets total to the number of items.
	 */
	public void cacheList(Map<String, String> values, ArrayList<String> items) {
		this.labels = new HashMap<>(values);
		this.total = items.size();
	}

	/**
	 * Maps name to count in a new tags map, and sets total to the number of items.
	 */
	public void cacheNamed(ArrayList<String> items, String name, int count) {
		this.tags = new HashMap<>();
		this.tags.put(name, String.valueOf(count));
		this.total = items.size();
	}

	/**
	 * Sets total to stamp plus first and last, a null one counting 0; scale is not read.
	 */
	public void cacheValues(Integer first, float scale, long stamp, Integer last) {
		this.total = stamp + (first == null ? 0 : first) + (last == null ? 0 : last);
	}

	/**
	 * Drops the labels and tags and sets total to 0 when total is not above limit.
	 */
	public void expire(long limit) {
		if (total <= limit) {
			this.labels = null;
			this.tags = null;
			this.total = 0;
		}
	}

	/**
	 * Replaces the labels with first, overlaid with second.
	 */
	public void mergeCache(Map<String, String> first, Map<String, String> second) {
		this.labels = new HashMap<>(first);
		this.labels.putAll(second);
	}

	/**
	 * Replaces the tags with a copy of values, and sets total to their number times scale,
	 * rounded.
	 */
	public void put(Map<String, String> values, float scale) {
		this.tags = new HashMap<>(values);
		this.total = Math.round((double) values.size() * scale);
	}

	/**
	 * Replaces the labels with a copy of values, and sets total to count times scale, rounded,
	 * 0 when count is null.
	 */
	public void update(Integer count, float scale, Map<String, String> values) {
		this.labels = new HashMap<>(values);
		this.total = count == null ? 0 : Math.round((double) count * scale);
	}
}
