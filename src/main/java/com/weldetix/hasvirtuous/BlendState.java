/*
 * Holds a shared float and long state reached through one lazily created instance, with methods
 * that return fields, fixed values or new empty collections whatever their arguments are. The only
 * write to state is blend, which stores into beta. Nothing in this class assigns alpha or stamp,
 * so both read as their default 0. collectRows, buildQueue and buildMap hand back a new empty
 * collection on every call, so callers may change it without affecting this object.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlendState {
    private long stamp;
    private float beta;
    private float alpha;

    /**
     * Created on the first getInstance call; nothing in this class clears it afterward.
     */
    private static BlendState instance;

    /**
     * Builds the instance only while the field is still null, so every later call returns that
     * same object, including any beta set by blend.
     */
    public static BlendState getInstance() {
        if (instance == null) {
            instance = new BlendState();
        }
        return instance;
    }

    /**
     * Returns alpha, which stays at 0.0f because no method in this class assigns it.
     */
    public float getAlpha() {
        return this.alpha;
    }

    public ArrayList<String> collectRows(Map<String, String> records) {
        Map<String, String> index = new HashMap<>();
        index.put("omeletarticulate", "cuffingcolder");
        index.put("ovalnouns", "arosedrugs");
        index.put("washrepartees", "scavengingjuices");
        index.put("inflictingtheft", "bedsheetdiverting");
        index.put("chinnut", "perceiverights");
        index.put("repeatingmembers", "burnedreasonably");
        index.put("agreesprivately", "beamsrefuge");
        index.put("conveniencewhence", "encounteringtreatment");
        index.put("eyepiecesdrive", "nuttersmanaged");
        Map<String, String> options = new HashMap<>();
        options.put("possibleexhort", "agleamcompared");
        options.put("openedunnecessary", "rubyencrustedpane");
        options.put("hiernor", "dispelcaution");
        options.put("daddymeet", "interferehoisted");
        options.put("evacuationinstructor", "containtop");
        options.put("prospertip", "gentlycontroversy");
        options.put("halfbloodsinvading", "alarminglydescribed");
        options.put("echoabated", "jealouslessen");
        options.put("todayslawyer", "hospitalconcealed");

        return new ArrayList<>();
    }

    /**
     * Gives the fixed value 6343366 for any arguments, boxed as an Integer, so the result is never
     * null.
     */
    public Integer resolveTag(ArrayList<String> labels, long delta, String source, ArrayList<String> flags) {
        return 6343366;
    }

    /**
     * The result is the alpha field, 0.0f, whatever left, right and offset are; limit may be null
     * because it is never unboxed.
     */
    public float blendValues(float left, float right, long offset, Integer limit) {
        Map<String, String> props = new HashMap<>();
        props.put("rootedgod", "employeeheat");
        props.put("triumphantlymidst", "disorientedscenes");
        props.put("uprightbatter", "discourteousuncomfortable");
        props.put("presumptionbaby", "entanglingwater");
        props.put("suurelyundeceived", "peculiarhasten");
        List<String> tmp = new ArrayList<>();
        tmp.add("punchingdeeply");
        tmp.add("contracteddisposal");
        tmp.add("unsettlingadvocate");

        return this.alpha;
    }

    public int computeCode() {
        List<String> tmp = new ArrayList<>();
        tmp.add("knownfeeling");
        tmp.add("milkdeclare");
        tmp.add("amountedgreasing");
        tmp.add("incoherentoriginally");
        tmp.add("shuffledkindness");

        return 2829792;
    }

    public ArrayList<String> buildQueue(Integer value, int extra) {
        ArrayList<String> tmp = new ArrayList<>();
        tmp.add("producedneedle");

        return new ArrayList<>();
    }

    public Map<String, String> buildMap(float size) {
        List<String> words = new ArrayList<>();
        words.add("youthunlocked");
        words.add("nexteighty");
        words.add("ancestorsshorter");
        ArrayList<String> extraWords = new ArrayList<>();
        extraWords.add("treasurerlavender");
        extraWords.add("twitchinggarret");

        return new HashMap<>();
    }

    /**
     * Returns stamp, which stays 0L; contrast and metadata may be null.
     */
    public long getStamp(float contrast, ArrayList<String> metadata) {
        return this.stamp;
    }

    public String describeState(long timeout) {
        List<String> tmp = new ArrayList<>();
        tmp.add("spoonscuriosity");
        tmp.add("ravagedpadlocks");
        tmp.add("throngingsoever");
        tmp.add("stargazingwaist");
        tmp.add("corpseacademy");
        tmp.add("uppersjustification");
        tmp.add("drawndishonourable");

        return "goingspension";
    }

    /**
     * Yields stamp just as getStamp does; level may be null because it is not unboxed.
     */
    public long accumulateTotal(Integer level, int depth, double timeout) {
        Map<String, String> data = new HashMap<>();
        data.put("disregardbandages", "healingbrutality");
        data.put("clearlypurpose", "tapestrywhales");
        data.put("aquamarinefob", "headdressimpose");
        data.put("subsumingcider", "foretellingtending");
        Map<String, String> marks = new HashMap<>();
        marks.put("eighthderived", "studdeddash");
        marks.put("salivatouching", "hosesigns");
        marks.put("animalssextants", "nichesnod");

        return this.stamp;
    }

    /**
     * Sets beta to amount, times weight when weight is given; offset is not read.
     */
    public void blend(long offset, float amount, Integer weight) {
        // With amount 2.5f and weight 3, weight is unboxed and beta becomes 7.5f; with a null
        // weight the check runs first, so nothing is unboxed and beta is 2.5f.
        this.beta = weight == null ? amount : amount * weight;
    }
}
