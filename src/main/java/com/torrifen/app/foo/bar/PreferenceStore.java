package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's one preference store, also reached as Preferences and PrefsWriter. Values are kept
 * under the key's name, so PreferenceKey and PrefsKeys constants of one name share a value.
 * Whole numbers are kept as long, so a number written as int may be read as long and back.
 * Objects other than strings, numbers, booleans and string sets are kept as JSON.
 * An instance is the entry of a key that holds a list of strings, as get() hands it out.
 */
public class PreferenceStore {

    private static final String FILE = "trumpet_preferences";

    /** Keys whose value is a list of strings: get() hands out their entry. */
    private static final List<String> LIST_KEYS = Arrays.asList("CONSUME_PREFS", "REQUESTS_MODE_BUY_ITEM");

    private static SharedPreferences prefs;

    private final String name;

    PreferenceStore() {
        this(null);
    }

    private PreferenceStore(String name) {
        this.name = name;
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Enum<?> key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        String name = key.name();
        if (value == null) {
            editor.remove(name);
        } else if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            editor.putLong(name, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            editor.putFloat(name, ((Number) value).floatValue());
        } else if (value instanceof Set) {
            Set<String> strings = new HashSet<>();
            for (Object item : (Set<?>) value) {
                strings.add(String.valueOf(item));
            }
            editor.putStringSet(name, strings);
        } else {
            editor.putString(name, new Gson().toJson(value));
        }
        editor.apply();
    }

    public static void putString(Enum<?> key, String value) {
        put(key, value);
    }

    public static void putBoolean(Enum<?> key, boolean value) {
        put(key, value);
    }

    public static void putInt(Enum<?> key, int value) {
        put(key, value);
    }

    public static void putLong(Enum<?> key, long value) {
        put(key, value);
    }

    /**
     * The stored value as the caller's type (a number comes back as Long), or the entry of a
     * list key; null when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Enum<?> key) {
        if (LIST_KEYS.contains(key.name())) {
            return (T) new PreferenceStore(key.name());
        }
        return (T) prefs.getAll().get(key.name());
    }

    /** A value stored as JSON, read back as the given class; null when nothing is stored. */
    public static <T> T get(Enum<?> key, Class<T> type) {
        return new Gson().fromJson(prefs.getString(key.name(), null), type);
    }

    public static String getString(Enum<?> key) {
        Object value = prefs.getAll().get(key.name());
        return value == null ? null : String.valueOf(value);
    }

    public static long getLong(Enum<?> key) {
        Object value = prefs.getAll().get(key.name());
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static int getInt(Enum<?> key) {
        return (int) getLong(key);
    }

    public static boolean getBoolean(Enum<?> key) {
        return prefs.getBoolean(key.name(), false);
    }

    public static void remove(Enum<?> key) {
        prefs.edit().remove(key.name()).apply();
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }

    /** Adds a string to this list key's value. */
    public void add(String value) {
        Set<String> values = new HashSet<>(prefs.getStringSet(name, Collections.<String>emptySet()));
        values.add(value);
        prefs.edit().putStringSet(name, values).apply();
    }
}
