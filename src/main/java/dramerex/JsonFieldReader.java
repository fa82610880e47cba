/*
 * Reads string or long fields from a Gson object; a missing key, object, array or JSON null gives
 * the fallback.
 */
package dramerex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Lenient field reads of an ad value JSON (ads.util.AdsUtils.parseAdValueNamed). */
public final class JsonFieldReader {
    private JsonFieldReader() {
    }

    public static String getString(JsonObject json, String key, String defaultValue) {
        JsonElement e = json.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : defaultValue;
    }

    public static long getLong(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // A non-numeric string primitive makes getAsLong throw instead.
        return e != null && e.isJsonPrimitive() ? e.getAsLong() : 0L;
    }
}
