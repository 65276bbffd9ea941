/*
 * Wraps one private preferences file, share_data, fetched from BaseApplication.instance on every
 * call, so the application must exist before any method here runs. put picks the typed setter from
 * the value's runtime class and stores any other object as its toString text. The typed getters go
 * through get, which returns the default when the stored type differs, while getString turns any
 * stored type into text.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.BaseApplication;

/**
 * The app's SharedPreferences, read and written under plain keys.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs() {
        return BaseApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value by its type; a null value removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        editor.apply();
    }

    /**
     * The stored value, or def when the key is absent or holds another type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = prefs().getAll().get(key);
        // For example, an int stored under a key and read back with getLong returns the default,
        // because Integer is not an instance of Long. A null def skips the type check.
        if (value == null || (def != null && !def.getClass().isInstance(value))) {
            return def;
        }
        return (T) value;
    }

    public static boolean getBoolean(String key, boolean def) {
        return get(key, def);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * Any stored value as text, or def when the key is absent.
     */
    public static String getString(String key, String def) {
        Object value = prefs().getAll().get(key);
        // Unlike get, this never falls back on a type mismatch: an int 5 comes back as "5".
        return value == null ? def : String.valueOf(value);
    }

    public static String readString(String key, String def) {
        return getString(key, def);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return get(key, def);
    }

    public static long getLong(String key, long def) {
        return get(key, def);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
