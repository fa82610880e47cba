/*
 * One method that turns a Gson JsonObject into an Object, taking a continuation as well.
 */
package app.ads;

import com.google.gson.JsonObject;

public interface JsonParser2 {
    Object parse(JsonObject jsonObject, qm.f_2 continuation);
}
