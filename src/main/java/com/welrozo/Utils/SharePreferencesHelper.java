/*
 * Wraps one private preferences file chosen by name at construction. put picks the typed setter
 * from the class of the value, and getSharePreference picks the typed getter from the class of the
 * default. A value must therefore be read back with a default of the type it was written with.
 */
package com.welrozo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the given name; values are stored and read by the type of the value
 * (or of the default value).
 */
public class SharePreferencesHelper {
    private final SharedPreferences sp;

    public SharePreferencesHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Any other type, Double included, is stored as its toString() text. A null value is passed as
     * a null string, which SharedPreferences treats as removing the key. apply() writes
     * asynchronously.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Mismatched types throw: a key written as Integer and read with a Long default makes getLong
     * throw ClassCastException.
     */
    public Object getSharePreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Removes every key in this file, also asynchronously.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
