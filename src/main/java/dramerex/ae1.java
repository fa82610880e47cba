package dramerex;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Lenient readers for the ad configuration JSON: a key that is missing or holds another kind of
 * value gives the default (or null) instead of throwing.
 */
public final class ae1 {
    private ae1() {
    }

    public static int a(JsonObject json, String key, int defaultValue) {
        try {
            JsonElement e = json.get(key);
            return e != null && e.isJsonPrimitive() ? e.getAsInt() : defaultValue;
        } catch (RuntimeException ex) {
            return defaultValue;
        }
    }

    public static boolean a(JsonObject json, String key, boolean defaultValue) {
        try {
            JsonElement e = json.get(key);
            return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : defaultValue;
        } catch (RuntimeException ex) {
            return defaultValue;
        }
    }

    public static String a(JsonObject json, String key, String defaultValue) {
        try {
            JsonElement e = json.get(key);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : defaultValue;
        } catch (RuntimeException ex) {
            return defaultValue;
        }
    }

    /** The number under key, or null when it is missing or not a number. */
    public static Double c(JsonObject json, String key) {
        try {
            JsonElement e = json.get(key);
            return e != null && e.isJsonPrimitive() ? e.getAsDouble() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** The element as an object, or null when it is not one. */
    public static JsonObject a(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** The array under key, or null when json is null or the value is not an array. */
    public static JsonArray e(JsonObject json, String key) {
        if (json == null) return null;
        JsonElement e = json.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /** The object at index, or null when the index is out of range or the item is not an object. */
    public static JsonObject a(JsonArray array, int index) {
        if (array == null || index < 0 || index >= array.size()) return null;
        return a(array.get(index));
    }

    /** Copies json into a Bundle: objects become nested Bundles, other values their string form. */
    public static Bundle b(JsonObject json) {
        Bundle bundle = new Bundle();
        if (json == null) return bundle;
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject()) {
                bundle.putBundle(entry.getKey(), b(value.getAsJsonObject()));
            } else if (value.isJsonPrimitive()) {
                bundle.putString(entry.getKey(), value.getAsString());
            }
        }
        return bundle;
    }
}
