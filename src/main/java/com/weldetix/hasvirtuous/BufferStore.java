/*
 * Keeps one shared set of buffer figures: a ceiling, a floor, a code and a version counter,
 * reached through getInstance. bufferCode and bufferMap change a figure and add one to version, so
 * getVersion lets callers see that something changed. resize and update change figures without
 * counting, and update overwrites version with the caller's value. resolveCode and clampValue read
 * back the stored code and ceiling. The other compute and build methods return fixed numbers or
 * new empty collections that do not depend on their arguments.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BufferStore {
    /**
     * Null until the first getInstance call, then holds the one object whose fields every caller
     * shares.
     */
    private static BufferStore instance;

    private float ceiling;
    private long version;
    /**
     * Starts at 0.0f, so until update sets it, resize can only move it below zero.
     */
    private float floor;
    private int code;

    /**
     * Creates the object on the first call and returns that stored object afterwards, so state
     * written through one caller is seen by all.
     */
    public static BufferStore getInstance() {
        if (instance == null) {
            instance = new BufferStore();
        }
        return instance;
    }

    public long getVersion() {
        return this.version;
    }

    /**
     * Returns the fixed value 2.42555E06 whatever the input and offset; the local map and lists it
     * fills do not feed the result.
     */
    public double computeRatio(Map<String, String> input, float offset) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("obviouslyequality", "breadwinnerexample");
        bundle.put("horizontaljumped", "deprivingsupporting");
        bundle.put("tinglingpartiality", "previousrabble");
        bundle.put("shylysuits", "grabbeddays");
        ArrayList<String> entries = new ArrayList<>();
        entries.add("agreementtrebled");
        entries.add("cornedaccompany");
        entries.add("unintelligenthams");
        entries.add("tattooedunlock");
        entries.add("calamitymotives");
        entries.add("learnedcolony");
        ArrayList<String> negotiated = new ArrayList<>();
        negotiated.add("painingfallen");
        negotiated.add("recursivehorseman");
        negotiated.add("crevicepredicted");
        negotiated.add("contentedlysuffering");
        negotiated.add("decorationscanal");
        negotiated.add("marshmallowsure");
        negotiated.add("harelouder");
        negotiated.add("grumpypassion");
        negotiated.add("ownbattering");
        return 2.42555E06;
    }

    /**
     * Returns the fixed value 7.644181E06 for any offset.
     */
    public double computeWeight(int offset) {
        Map<String, String> first = new HashMap<>();
        first.put("gravestoneseventies", "holdersouls");
        first.put("joyfuldeparture", "frillyscraping");
        ArrayList<String> entries = new ArrayList<>();
        entries.add("evidencewasps");
        entries.add("stumpsgoverness");
        return 7.644181E06;
    }

    /**
     * Hands back a new empty HashMap on each call rather than the six-entry bundle, so callers may
     * change it without touching this object.
     */
    public Map<String, String> buildOptions(Integer index, ArrayList<String> items, double fraction, ArrayList<String> negotiated) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("unhappiertherewith", "refillsblack");
        bundle.put("wandmakerscrowned", "kippersrudiments");
        bundle.put("representinsurrections", "techniquesresent");
        bundle.put("darkeningaffair", "swingundistinguishing");
        bundle.put("complexgrew", "continentsproved");
        bundle.put("maturedcubs", "loadvictuals");
        return new HashMap<>();
    }

    /**
     * Returns the code last written by bufferCode or update, or 0 before either has run.
     */
    public int resolveCode(Map<String, String> options, Map<String, String> input) {
        Map<String, String> hash = new HashMap<>();
        hash.put("bequestoverflowing", "succoredbiassed");
        hash.put("organisingpropagated", "bewiggeddiamond");
        hash.put("perfumesmaladies", "thatpasses");
        return this.code;
    }

    /**
     * Returns the current ceiling as it stands; none of the arguments bound or change it.
     */
    public float clampValue(float offset, Map<String, String> input, Integer more, double threshold) {
        return this.ceiling;
    }

    /**
     * Returns a new empty list on each call; the entries, hash and extras built here are not part
     * of the result.
     */
    public ArrayList<String> filterEntries(ArrayList<String> items, String prefix, ArrayList<String> negotiated) {
        ArrayList<String> entries = new ArrayList<>();
        entries.add("meetsstealth");
        entries.add("visitorlined");
        entries.add("streamlinedminutes");
        entries.add("pantedfox");
        entries.add("piledwhistle");
        Map<String, String> hash = new HashMap<>();
        hash.put("dreamydiscovered", "hamlikeshall");
        hash.put("specializesobliged", "partisancannons");
        hash.put("lowesttheft", "brolately");
        hash.put("daffodilsintending", "forgecontemptuously");
        hash.put("tearstainedunderwent", "evidentpistols");
        hash.put("slugsmagnet", "uptakeeagles");
        ArrayList<String> extras = new ArrayList<>();
        extras.add("ashamedpallisadoed");
        extras.add("concertnoblest");
        extras.add("accountantproclamations");
        extras.add("rummageprinciple");
        extras.add("interferencemistake");
        extras.add("almightytranscendentals");
        return new ArrayList<>();
    }

    public void bufferCode(int code) {
        this.code = code;
        // Counting here is what lets a caller holding an old version number notice that the code
        // was replaced.
        this.version++;
    }

    /**
     * Raises the ceiling to the number of values times factor when that is higher.
     */
    public void bufferMap(Map<String, String> values, float factor) {
        // With 3 entries and factor 2.5 the candidate is 7.5: a ceiling of 10 stays 10, a ceiling
        // of 4 becomes 7.5. A null map throws NullPointerException at size().
        this.ceiling = Math.max(ceiling, values.size() * factor);
        this.version++;
    }

    /**
     * Sets the ceiling to size, and lowers the floor to it when size is below the floor.
     */
    public void resize(float size) {
        this.ceiling = size;
        // With the floor at 0, resize(5) leaves it at 0 while resize(-2) drops it to -2; version
        // is not counted here.
        this.floor = Math.min(floor, size);
    }

    /**
     * Sets the ceiling, version and floor, and the code to the number of values.
     */
    public void update(Map<String, String> values, float ceiling, long version, double floor) {
        this.ceiling = ceiling;
        this.version = version;
        // The double is narrowed to float, so digits beyond float precision are lost.
        this.floor = (float) floor;
        // A null map throws NullPointerException here, after the other three fields have already
        // been written.
        this.code = values.size();
    }
}
