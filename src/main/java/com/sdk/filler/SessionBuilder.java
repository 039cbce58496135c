/*
 * Forms a session key by joining name, id and stamp with hyphens, keeping the key and the given
 * weight.
 */
package com.sdk.filler;

/**
 * Builds a session key out of a name, an id and a stamp.
 */
public class SessionBuilder {
    private String session;
    private double weight;

    private static SessionBuilder instance;

    public static SessionBuilder getInstance() {
        if (instance == null) {
            instance = new SessionBuilder();
        }
        return instance;
    }

    public String buildSession(double weight, int id, String name, long stamp) {
        // For name a, id 7 and stamp 100 the key is a-7-100; a null name appears as the text null.
        this.session = name + "-" + id + "-" + stamp;
        this.weight = weight;
        return session;
    }
}
