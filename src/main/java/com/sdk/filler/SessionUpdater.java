/*
 * Merges incoming values and key markers into one shared session map that grows across calls, and
 * counts the calls that carry a version.
 */
package com.sdk.filler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the session values and the count of updates.
 */
public class SessionUpdater {
    private final Map<String, String> session = new HashMap<>();
    private double weight;
    private int updates;

    private static SessionUpdater instance;

    public static SessionUpdater getInstance() {
        if (instance == null) {
            instance = new SessionUpdater();
        }
        return instance;
    }

    /**
     * Puts the values and marks each key of keys as present; a null version leaves the update
     * count as it was. Returns the number of session values.
     */
    public int updateSession(Map<String, String> values, double weight, ArrayList<String> keys, Integer version) {
        // Existing keys are overwritten and nothing is ever removed, so the size returned can only
        // grow.
        session.putAll(values);
        // Runs after putAll, so a key that is in both values and keys ends up mapped to 1.
        for (String key : keys) {
            session.put(key, "1");
        }
        this.weight = weight;
        if (version != null) {
            this.updates++;
        }
        // Starting from an empty map, values {a=x} with keys [a, b] leave a=1 and b=1 and return
        // 2.
        return session.size();
    }
}
