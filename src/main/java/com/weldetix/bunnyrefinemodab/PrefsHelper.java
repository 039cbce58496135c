/*
 * Reads and writes single Integer, Long, Float, Boolean or String values in one private
 * SharedPreferences file. Each call picks the typed accessor from the runtime class of the value
 * passed in.
 */
package com.weldetix.bunnyrefinemodab;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static SharedPreferences prefs;

    private static String PREFS_FILE_NAME = "XscseSharep.xml";

    /**
     * The type comes from defaultValue, so callers must pass a default of the stored type;
     * AdmobManager passes 0 to read an int count. If the stored value has another type, the typed
     * getter throws and the method returns a zero of the requested type, not the default: a String
     * stored under the key and read with default 7 yields 0. A null or other default type throws
     * IllegalArgumentException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object valueToReturn = null;
        SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            try {
                valueToReturn = preferences.getInt(key, (Integer) defaultValue);
            } catch (Throwable e) {
                valueToReturn = 0;
            }
        } else if (defaultValue instanceof Long) {
            try {
                valueToReturn = preferences.getLong(key, (Long) defaultValue);
            } catch (Throwable e) {
                valueToReturn = 0L;
            }
        } else if (defaultValue instanceof Float) {
            try {
                valueToReturn = preferences.getFloat(key, (Float) defaultValue);
            } catch (Throwable e) {
                valueToReturn = 0.0f;
            }
        } else if (defaultValue instanceof Boolean) {
            try {
                valueToReturn = preferences.getBoolean(key, (Boolean) defaultValue);
            } catch (Throwable e) {
                valueToReturn = false;
            }
        } else if (defaultValue instanceof String) {
            valueToReturn = preferences.getString(key, String.valueOf(defaultValue));
        } else {
            throw new IllegalArgumentException("rsfyp不能得到这种类型");
        }
        return valueToReturn;
    }

    private final static String logTag = "Paironboardtil";

    /**
     * commit writes synchronously before returning, so a get right after sees the new value. Its
     * boolean result is ignored, and the key is returned. A null or unsupported value throws
     * before anything is written.
     */
    public static String put(Context context, String key, Object value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, String.valueOf(value));
        } else {
            throw new IllegalArgumentException("rsfyp不能存储这种类型");
        }
        editor.commit();
        return key;
    }

}
