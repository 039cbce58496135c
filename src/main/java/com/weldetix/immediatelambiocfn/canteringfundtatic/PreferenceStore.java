/*
 * Reads and writes single values in one private preferences file. get picks the SharedPreferences
 * getter from the default's runtime type, and put picks the editor setter from the value's type.
 * getValue, getPreference and putValue only forward to them.
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's private SharedPreferences file. The type of the default (on read) or of
 * the value (on write) picks the accessor: String, Integer, Long, Float or Boolean.
 */
public class PreferenceStore {

    /**
     * get and put open the same file, so a value written by put is read back by get with the same
     * key.
     */
    private static final String PREFS_FILE_NAME = "sdk_preferences";

    /**
     * Without a context the default comes back and nothing is read.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // A null default matches none of the types and ends in the exception below. Reading a key
        // stored with a different type makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        }
        // Types outside the five supported ones, such as Double, are rejected.
        throw new IllegalArgumentException("unsupported preference type for " + key);
    }

    /**
     * Without a context nothing is written. A null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value == null) {
            // Removing a key that is absent is harmless, and a later get returns its default.
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("unsupported preference type for " + key);
        }
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }

    public static Object getPreference(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }
}
