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
}
