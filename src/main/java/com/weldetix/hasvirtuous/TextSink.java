/*
 * Keeps the last text recorded and a running total of the lengths of all texts in the shared
 * instance.
 */
package com.weldetix.hasvirtuous;

/**
 * Keeps the last text recorded and the total of the lengths.
 */
public class TextSink {
    private String text;
    private int length;

    private static TextSink instance;

    public static TextSink getInstance() {
        if (instance == null) {
            instance = new TextSink();
        }
        return instance;
    }

    /**
     * A null text is kept but adds nothing to the length.
     */
    public void record(String text) {
        this.text = text;
        // For example "ab" then "cde" leave "cde" with a total length of 5.
        this.length += text == null ? 0 : text.length();
    }
}
