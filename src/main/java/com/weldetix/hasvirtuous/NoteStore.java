/*
 * Keeps the last note in the form "<number>:<text>", with a counter that numbers the notes from 0.
 * noteCode, noteTimed, noteScaled and noteMapped all build a text and pass it to note, and some
 * store a stamp or a scale on the way.
 */
package com.weldetix.hasvirtuous;

import java.util.Map;

/**
 * Numbers the notes it takes and keeps the last one.
 */
public class NoteStore {
    private String lastNote;
    private int notes;
    private long lastStamp;
    private double scale;

    private static NoteStore instance;

    public static NoteStore getInstance() {
        if (instance == null) {
            instance = new NoteStore();
        }
        return instance;
    }

    public void note(String text) {
        // The number is the count before this call, so the first note("hi") gives "0:hi" and the
        // counter becomes 1.
        this.lastNote = notes + ":" + text;
        this.notes++;
    }

    public void noteCode(int code) {
        note(String.valueOf(code));
    }

    public void noteTimed(String text, int code, long stamp) {
        this.lastStamp = stamp;
        // For example text "a" and code 7 are noted as "a@7".
        note(text + "@" + code);
    }

    public void noteScaled(int code, float factor) {
        // The product is computed in float and then widened to the double field.
        this.scale = code * factor;
        noteCode(code);
    }

    /**
     * Notes every key of values, then the code; the scale kept is value times factor.
     */
    public void noteMapped(double value, Map<String, String> values, Integer code, float factor) {
        // A null map throws NullPointerException here, before any note is made. A null code is
        // noted as "null".
        for (String key : values.keySet()) {
            note(key);
        }
        note(String.valueOf(code));
        this.scale = value * factor;
    }
}
