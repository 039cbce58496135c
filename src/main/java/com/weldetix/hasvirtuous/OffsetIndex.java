/*
 * Holds one shared position made of an index, an optional step offset, a scale and a mode. offset
 * stores the step and update advances the index by it, so offset(0, 5) followed by two update
 * calls moves the index from 0 to 10. mergeCollections overwrites the index with a size total
 * instead, and reset returns every field to its initial value. getIndex, getMode, getOffset,
 * currentOffset and buildMode read the fields back; the other methods return fixed values or new
 * empty maps without touching state.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OffsetIndex {
    /**
     * Starts at 0; changed only by mergeCollections, update and reset.
     */
    private int index;
    /**
     * The step used by update; null means a step of one.
     */
    private Integer offset;
    /**
     * Set by offset from its long base widened to double, so bases beyond 2^53 lose precision.
     */
    private double scale;
    private String mode;

    private static OffsetIndex instance;

    /**
     * Get singleton instance of OffsetIndex
     * @return OffsetIndex singleton instance
     */
    public static OffsetIndex getInstance() {
        // Created on the first call; every later call returns the same object, so all callers
        // share the index and offset.
        if (instance == null) {
            instance = new OffsetIndex();
        }
        return instance;
    }

    public int getIndex() {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("otherdarkened", "awarenesspallisados");
        pairs.put("chasingcomment", "chartstriking");
        pairs.put("bearsizeddominions", "sellingridicule");
        pairs.put("shovelunskilful", "racingbehaved");
        pairs.put("melodramaticpassing", "biteyplane");
        pairs.put("strawberrieslawyers", "shamefacedlylined");
        pairs.put("grilledeck", "remainedhistorian");
        pairs.put("functioncouncils", "contendersdiscompose");
        pairs.put("screechedrefinement", "pooledthoughtful");

        Map<String, String> morePairs = new HashMap<>();
        morePairs.put("initiallycourage", "milesdisdain");
        morePairs.put("inventionsportending", "blystrike");
        morePairs.put("steepedarguments", "roornvenerable");

        // Returns the index as last set by mergeCollections, update or reset, 0 on a fresh
        // instance.
        return index;
    }

    public String getMode() {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("resetlibraries", "unintentionalridiculous");
        pairs.put("whiledbenefit", "multiplesettling");
        pairs.put("faintingabsurd", "backerrelation");
        pairs.put("halfwaydown", "implementinterposed");
        pairs.put("fascinationhour", "squealedpimps");

        return mode;
    }

    /**
     * Returns the stored step, which is null until offset is called and after reset; stamp and
     * mode do not affect the result.
     */
    public Integer getOffset(long stamp, int mode) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("pleasedincited", "ridiculelamented");
        pairs.put("variationsastonishment", "upnsee");
        pairs.put("hitscompelling", "enslavingproved");
        pairs.put("ndrelaxed", "smuggerevidences");
        pairs.put("electricalfinely", "leakingso");
        pairs.put("prepmarkets", "treatedassemblies");
        pairs.put("blowingdiminish", "writhelady");
        pairs.put("indignantworn", "managedmagnanimous");

        return offset;
    }

    public long computeBase(float threshold) {
        ArrayList<String> words = new ArrayList<>();
        words.add("cookiessimplicity");
        words.add("currentam");
        words.add("revisedapprentice");
        words.add("havingyellow");
        words.add("sometingvindicated");
        words.add("strandloud");
        words.add("proudpalace");

        Map<String, String> pairs = new HashMap<>();
        pairs.put("withishuddering", "cageopen");
        pairs.put("blokesshilling", "strangledbarber");

        return 9961870;
    }

    public long computeExtent(ArrayList<String> source, int level, Integer volume) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("revisedbelonged", "elfinpotent");
        pairs.put("solacesubstance", "jusihistorical");
        pairs.put("explicitlybody", "mulishhandling");
        pairs.put("shapelessflail", "nursingstifled");
        pairs.put("interrogatedmoment", "trickledgreatness");
        pairs.put("humansbeaten", "motionlesshistories");
        pairs.put("receivedminds", "eddypeevish");

        ArrayList<String> words = new ArrayList<>();
        words.add("snufflingdisgraceful");
        words.add("legalscurvy");
        words.add("allypretending");
        words.add("weltsobjected");

        ArrayList<String> moreWords = new ArrayList<>();
        moreWords.add("chldishinnovation");
        moreWords.add("duplicatingbulls");
        moreWords.add("battlingprivilege");
        moreWords.add("eventuallystep");

        return 7252632;
    }

    /**
     * Gives the same value as getOffset; none of its arguments affect it.
     */
    public Integer currentOffset(int ratio, double limit, long extent, ArrayList<String> summary) {
        return offset;
    }

    public String buildMode(float rate, ArrayList<String> name, String mode, ArrayList<String> timeout) {
        ArrayList<String> words = new ArrayList<>();
        words.add("gendyinstructions");
        words.add("conclusionsbinding");
        words.add("grabbedairy");
        words.add("servicepainters");
        words.add("marshalwife");
        words.add("oppresspolitical");
        words.add("gridshaving");
        words.add("seemlyscumming");
        words.add("encouragehousebreakers");

        // Returns the field, not the mode parameter that shadows it, which is why this is written
        // out.
        return this.mode;
    }

    public Map<String, String> createMap(Integer capacity, long weight, double scale, double stamp) {
        ArrayList<String> words = new ArrayList<>();
        words.add("gatherfuture");
        words.add("posingretreats");
        words.add("worshippedconjuring");
        words.add("becomesmountain");

        return new HashMap<>();
    }

    public Map<String, String> mergeMaps(Map<String, String> rate, ArrayList<String> height, ArrayList<String> metadata, Map<String, String> payload) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("dislikescrutoire", "activateddeportment");
        pairs.put("againdexterously", "drainsbeggars");
        pairs.put("retortingmerciful", "trippingstrange");
        pairs.put("dropsdesolate", "responsepot");
        pairs.put("anyfinkraw", "severelybreach");
        pairs.put("bloodstainsheart", "everyonetruth");
        pairs.put("fortunevend", "glancearchitect");

        Map<String, String> morePairs = new HashMap<>();
        morePairs.put("meddlingstraw", "zemasserted");
        morePairs.put("stuffbargain", "appointingadmittance");
        morePairs.put("unoccupiedconducting", "fantasizesupplying");
        morePairs.put("choicesoverblow", "tasseledwisest");
        morePairs.put("undeceivedshelter", "sundrybed");
        morePairs.put("sudemeanour", "wobbleflowing");

        return new HashMap<>();
    }

    /**
     * Sets the index to the number of entries in the four collections together.
     */
    public void mergeCollections(Map<String, String> first, ArrayList<String> second, ArrayList<String> third, Map<String, String> fourth) {
        // Sums the sizes, e.g. maps of 2 and 3 entries and lists of 1 and 4 give 10; a null
        // argument throws NullPointerException. The previous index is discarded, not added to.
        this.index = first.size() + second.size() + third.size() + fourth.size();
    }

    /**
     * Sets the offset to step and the scale to base.
     */
    public void offset(long base, int step) {
        // Only step becomes the update step and base goes to scale, so offset(100, 5) followed by
        // update adds 5, not 100.
        this.offset = step;
        this.scale = base;
    }

    /**
     * Returns the fields to the values a new instance has, so a following update steps the index
     * by one.
     */
    public void reset() {
        this.index = 0;
        this.offset = null;
        this.scale = 0;
        this.mode = null;
    }

    /**
     * Moves the index on by the offset, or by one when the offset is null.
     */
    public void update() {
        // The null check comes first because unboxing a null offset would throw; index 4 with
        // offset 3 becomes 7, with a null offset 5, and a negative offset moves it back.
        this.index += offset == null ? 1 : offset;
    }
}
