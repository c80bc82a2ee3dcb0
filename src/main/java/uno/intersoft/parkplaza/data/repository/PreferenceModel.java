/*
 * Backs typed Kotlin property delegates with the app's shared preferences. Each StringPref,
 * BooleanPref or IntPref holds a key and a default, and it reads or writes through
 * PreferenceStore's preferences on every access rather than caching the value. The static
 * factories build the delegates from the mask and ignore their model and marker arguments.
 */
package uno.intersoft.parkplaza.data.repository;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * Base of the typed preference models: each property is a delegate stored in PreferenceStore's
 * preferences under its key, or under the property's name when no key is given. In the factory
 * methods, bit 1 of mask means the key is left out and bit 2 that the default value is.
 */
public abstract class PreferenceModel {

    protected static StringPref stringPref(PreferenceModel model, String key, String defaultValue, int mask, Object marker) {
        // Mask 3 drops both, giving a null key (the property name is used) and an empty default.
        // Mask 2 keeps the key but still gives an empty default.
        return new StringPref((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? "" : defaultValue);
    }

    protected static BooleanPref booleanPref(PreferenceModel model, String key, boolean defaultValue, int mask, Object marker) {
        // When bit 2 is set the default is false whatever defaultValue holds; mask 2 with
        // defaultValue true gives false.
        return new BooleanPref((mask & 1) != 0 ? null : key, (mask & 2) == 0 && defaultValue);
    }

    protected static IntPref intPref(PreferenceModel model, String key, int defaultValue, int mask, Object marker) {
        return new IntPref((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? 0 : defaultValue);
    }

    private static SharedPreferences preferences() {
        // This is read on each access, so PreferenceStore.init must have run before any delegate
        // is used, or the lateinit property throws.
        return PreferenceStore.Companion.getPreferences();
    }

    private abstract static class Pref {
        private final String key;

        Pref(String key) {
            this.key = key;
        }

        final String keyOf(KProperty<?> property) {
            // With a null key, a property named token is stored under "token".
            return key != null ? key : property.getName();
        }
    }

    public static final class StringPref extends Pref {
        private final String defaultValue;

        StringPref(String key, String defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public String getValue(Object thisRef, KProperty<?> property) {
            return preferences().getString(keyOf(property), defaultValue);
        }

        public void setValue(Object thisRef, KProperty<?> property, String value) {
            preferences().edit().putString(keyOf(property), value).apply();
        }
    }

    public static final class BooleanPref extends Pref {
        private final boolean defaultValue;

        BooleanPref(String key, boolean defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public boolean getValue(Object thisRef, KProperty<?> property) {
            return preferences().getBoolean(keyOf(property), defaultValue);
        }

        public void setValue(Object thisRef, KProperty<?> property, boolean value) {
            preferences().edit().putBoolean(keyOf(property), value).apply();
        }
    }

    public static final class IntPref extends Pref {
        private final int defaultValue;

        IntPref(String key, int defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public int getValue(Object thisRef, KProperty<?> property) {
            return preferences().getInt(keyOf(property), defaultValue);
        }

        public void setValue(Object thisRef, KProperty<?> property, int value) {
            preferences().edit().putInt(keyOf(property), value).apply();
        }
    }
}
