/*
 * Keeps an int index, a float level and a long elapsed value on an object usually reached through
 * getInstance. recordCount is the only method that writes state. Whatever count it stores comes
 * back unchanged from getIndex, readIndex and findIndex, because none of them reads its arguments.
 * No shown code assigns level or elapsed, so getLevel and scaleLevel report 0.0f and getElapsed
 * reports 0. The readers build local lists and maps that are discarded on return, so calling them
 * in any order leaves the stored state as it was.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created shared instance. The default public constructor can still create others.
 */
public class IndexStore {
    /**
     * Null until the first getInstance call; after that every call returns this same object, and
     * instances made with new never replace it.
     */
    private static IndexStore instance;

    private Map<String, String> options;
    private int index;
    private float level;
    private long elapsed;

    public static IndexStore getInstance() {
        if (instance == null) {
            instance = new IndexStore();
        }
        return instance;
    }

    /**
     * The scale argument has no effect, so the result equals readIndex and findIndex.
     */
    public int getIndex(float scale) {
        return this.index;
    }

    /**
     * Returns the index field, which starts at 0. The maps built here stay local, so nothing
     * outside the method changes.
     */
    public int readIndex() {
        Map<String, String> first = new HashMap<>();
        first.put("enumerateweather", "witchesrepetitions");
        first.put("sherbertrally", "disbandedcivilise");
        first.put("typewriterannihilated", "slipperyexcessive");
        first.put("fezunartfully", "tutorialconfide");
        first.put("enumeratingimports", "squelchyprostitute");
        first.put("tablesthreatening", "chessboardhabit");
        first.put("partingfewer", "copperconsistent");
        Map<String, String> second = new HashMap<>();
        second.put("regardingsquashed", "foulsimpossible");
        second.put("handlerrestiff", "tattycentury");
        second.put("befarther", "mimichousebreakers");
        second.put("coinslivelihood", "contributeddispleased");
        second.put("waggledroom", "croakyauditor");
        return this.index;
    }

    /**
     * Returns level as stored, the same value scaleLevel gives for any offset.
     */
    public float getLevel() {
        return this.level;
    }

    /**
     * Returns the elapsed field, 0 until set. The local lists do not reach the caller.
     */
    public long getElapsed() {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("lightfamished");
        entries.add("refersmoke");
        ArrayList<String> negotiated = new ArrayList<>();
        negotiated.add("mouthwateringmeaner");
        negotiated.add("substandardguitars");
        negotiated.add("stoodrestorers");
        negotiated.add("sleeklyboast");
        negotiated.add("eternaltreasure");
        return this.elapsed;
    }

    /**
     * Same value as getIndex for any left, input or code.
     */
    public int findIndex(float left, Map<String, String> input, int code) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("newtplains");
        entries.add("availablegoodness");
        entries.add("spurtstasted");
        entries.add("branchdaunted");
        entries.add("fascinatingstubborn");
        return this.index;
    }

    /**
     * Returns the level field unscaled. The offset does not change it, and it starts at 0.0f.
     */
    public float scaleLevel(int offset) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("owingnatives");
        entries.add("mammalinnovation");
        entries.add("fatlicense");
        entries.add("incomprehensiblyinterpretations");
        ArrayList<String> negotiated = new ArrayList<>();
        negotiated.add("sadnessswoon");
        negotiated.add("lullinvade");
        negotiated.add("sirscontain");
        negotiated.add("passionassignments");
        negotiated.add("meddlingpurring");
        return this.level;
    }

    /**
     * Stores count without checking it, so zero and negative counts are kept; after
     * recordCount(7), getIndex(2f), readIndex() and findIndex(0f, null, 1) all return 7.
     */
    public void recordCount(int count) {
        this.index = count;
    }
}
