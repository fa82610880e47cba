/*
 * Builds a lookup table from each preference ValueCase ordinal to a fixed case number from 1 to 9,
 * for use in switch statements. Each entry is set in its own try block, so a constant missing from
 * the library at runtime (NoSuchFieldError) only leaves its slot at 0 and does not stop class
 * initialization.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto$Value$ValueCase;

public abstract class PreferenceValueCaseMap {
    /**
     * Indexed by ValueCase.ordinal(). For example, the entry at STRING.ordinal() is 6, and any
     * ordinal not assigned below holds 0.
     */
    public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    static {
        // Sized from the runtime values() array, so each ordinal of the loaded enum fits.
        int[] map = new int[PreferencesProto$Value$ValueCase.values().length];
        try {
            map[PreferencesProto$Value$ValueCase.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.INTEGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.STRING_SET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.BYTES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PreferencesProto$Value$ValueCase.VALUE_NOT_SET.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = map;
    }
}
