/*
 * Keeps one shared table of string entries with a stamp, a ratio and a factor. The mark, record
 * and refresh methods write these fields, some replacing the table with a copy of a given map and
 * some adding one entry to it, and lookupStamp reports the stamp only for keys found in the
 * caller's map or in the table. Stamps come either from the caller through markValue or from
 * System.currentTimeMillis in recordStamp and refresh. computeStamp, getRatio, getTable and
 * listTable read fields back; the rest return fixed values or new empty ones.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StampTable {
    /**
     * 0 on a fresh instance; holds either a caller's value or milliseconds since the epoch,
     * depending on which method wrote it last.
     */
    private long stamp;
    private float ratio;
    /**
     * Null until markLabel, markMapped, recordStamp or refresh with a map creates it; its values
     * are ratios or stamps stored as text.
     */
    private Map<String, String> table;
    /**
     * Holds an entry count or a caller-given factor, whichever was written last.
     */
    private double factor;

    private static StampTable instance;

    /**
     * Get singleton instance of StampTable
     * @return StampTable singleton instance
     */
    public static StampTable getInstance() {
        // Created on the first call and reused afterwards, so every caller reads and writes the
        // same table.
        if (instance == null) {
            instance = new StampTable();
        }
        return instance;
    }

    public long computeStamp(Integer volume, double mode) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("increasesfoul", "peacefullypurse");
        pairs.put("conductorscoloured", "concoctioncommences");
        pairs.put("unwittinglyinstruct", "buttingdifficult");
        pairs.put("puffingclamour", "closingproverb");
        pairs.put("installationawake", "revolutionisingexpostulated");
        pairs.put("fancyhurried", "sechewwaked");
        pairs.put("peppercontroversy", "stemadjusting");
        pairs.put("intimidatenumberless", "wereinclement");
        pairs.put("pouncedthinnest", "testersfront");

        ArrayList<String> words = new ArrayList<>();
        words.add("labspoons");
        words.add("grandestherself");
        words.add("punishmentembassy");
        words.add("devilsappellation");
        words.add("haphazardlyawe");
        words.add("ftiendservants");
        words.add("disbelievingcushion");
        words.add("preventbeauty");
        words.add("adolescentexpect");

        // Returns the stored stamp; its arguments do not change it.
        return stamp;
    }

    public float getRatio() {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("swishesdivert", "truantsvarying");
        pairs.put("demandplanets", "cheerfulstriving");
        pairs.put("spacesinfallible", "zombieoppose");
        pairs.put("actedlegislative", "magnetnucleus");
        pairs.put("cordswithdraw", "exploringrenown");

        ArrayList<String> words = new ArrayList<>();
        words.add("burstscontend");
        words.add("jinglingerror");
        words.add("shriekingproclamation");
        words.add("relatebirths");
        words.add("academicmaintained");
        words.add("regrowingconvincing");

        return ratio;
    }

    public ArrayList<String> splitEntries(String width, Map<String, String> total, float scale) {
        return new ArrayList<>();
    }

    public int computeLimit(float capacity, Integer weight, ArrayList<String> rate) {
        ArrayList<String> words = new ArrayList<>();
        words.add("bossilyinjuriously");
        words.add("mutedundermines");

        return 6660161;
    }

    public int computeShift(float level, Map<String, String> priority, float timeout) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("digestedconvulsions", "spectralundeceive");
        pairs.put("hoopbreeding", "depictingrun");
        pairs.put("selectiveenter", "appreciatedtents");
        pairs.put("odorbeak", "inviteesentirely");
        pairs.put("similaritiestroubled", "toadspawninterpretations");
        pairs.put("signalledbeings", "eloquentadventure");

        return 9128643;
    }

    public Map<String, String> getTable(String name, Map<String, String> threshold) {
        // Returns the table itself, so callers share it and can change it; it may be null.
        return table;
    }

    public int hashLabel(float volume, String score) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("blackerpopulous", "formidablecompute");
        pairs.put("solicitousdispleasure", "bindqualifications");
        pairs.put("destinationsgibbets", "sillingamiable");
        pairs.put("broomsrowing", "capfinery");
        pairs.put("fastestthink", "secretlybiscuit");

        return 779764;
    }

    public Map<String, String> listTable() {
        ArrayList<String> words = new ArrayList<>();
        words.add("misfortunecontract");
        words.add("unenthusiasticpeeped");

        return table;
    }

    public Integer resolveId(long volume, Integer weight, Map<String, String> timeout) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("gorillaliberties", "extravagantlyslits");
        pairs.put("etherealflattering", "delimitdisdaining");
        pairs.put("amisscommon", "rammingluminaries");
        pairs.put("numberinghedge", "vergesanalogy");
        pairs.put("disgustedanticipate", "rewritedistance");
        pairs.put("callcarefully", "defendersfloors");
        pairs.put("advancedsteal", "vaguestextraordinary");

        ArrayList<String> words = new ArrayList<>();
        words.add("stutteringobjects");
        words.add("roomypronounce");
        words.add("antiquesjig");

        return 1754983;
    }

    public String describeState(long stamp, Integer weight, int capacity, long seed) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("wormsaperitives", "swearprostitute");
        pairs.put("thunderstormsestablished", "dreadslast");
        pairs.put("droopedknotted", "thinnedwear");

        ArrayList<String> words = new ArrayList<>();
        words.add("rallyingconfess");
        words.add("perhapsecontinuance");
        words.add("protconverse");

        return "suggestdesolate";
    }

    /**
     * The stamp field when key is in values or in the table, else 0.
     */
    public long lookupStamp(String key, Map<String, String> values) {
        // values is checked first and only then the table, which may still be null; the null test
        // keeps that case from throwing. A key found in neither gives 0, the same result as a
        // stored stamp of 0.
        return values.containsKey(key) || (table != null && table.containsKey(key)) ? stamp : 0;
    }

    /**
     * Sets ratio, and factor to count, or to the number of entries when count is null.
     */
    public void markEntries(float ratio, Integer count, ArrayList<String> entries) {
        this.ratio = ratio;
        // A non-null count wins even over a non-empty list: count 2 with 5 entries sets factor 2.
        // entries is read only when count is null, and must not be null then.
        this.factor = count == null ? entries.size() : count;
    }

    /**
     * Sets ratio and maps label to it in the table, creating the table on first use.
     */
    public void markLabel(float ratio, String label) {
        this.ratio = ratio;
        // Creating the table here lets markLabel be the first write; a later markMapped,
        // recordStamp or refresh with a map discards the entries added here.
        if (table == null) {
            table = new HashMap<>();
        }
        // The ratio is stored as its Float text, e.g. 0.5f becomes "0.5"; a repeated label
        // overwrites its earlier value.
        table.put(label, String.valueOf(ratio));
    }

    /**
     * Replaces the table with a copy of values in which key maps to ratio, and sets ratio.
     */
    public void markMapped(String key, Map<String, String> values, float ratio) {
        this.table = new HashMap<>(values);
        // Putting after the copy makes key win over any value values holds for it, while values
        // itself is left unchanged.
        this.table.put(key, String.valueOf(ratio));
        this.ratio = ratio;
    }

    /**
     * Sets stamp, 0 for null, and factor.
     */
    public void markValue(Integer stamp, double factor) {
        // Null maps to 0, and any int widens to long.
        this.stamp = stamp == null ? 0 : stamp;
        this.factor = factor;
    }

    /**
     * Stamps the table with the current time, replaces it with a copy of values in which key
     * maps to that stamp, and sets ratio.
     */
    public void recordStamp(String key, Map<String, String> values, float ratio) {
        // The stamp is taken first so that the same value lands in both the field and the table
        // entry.
        this.stamp = System.currentTimeMillis();
        this.table = new HashMap<>(values);
        this.table.put(key, String.valueOf(stamp));
        this.ratio = ratio;
    }

    /**
     * Stamps the table with the current time.
     */
    public void refresh() {
        // Only the stamp changes; the table and ratio keep their values.
        this.stamp = System.currentTimeMillis();
    }

    /**
     * Replaces the table with a copy of values and stamps it with the current time.
     */
    public void refresh(Map<String, String> values) {
        // Unlike recordStamp, no entry for the stamp is written into the table.
        this.table = new HashMap<>(values);
        this.stamp = System.currentTimeMillis();
    }

    /**
     * Sets factor to the number of entries.
     */
    public void update(ArrayList<String> entries) {
        // Overwrites any factor set by markEntries or markValue.
        this.factor = entries.size();
    }
}
