/*
 * Hooks for building and signing a cloud request and parsing its token reply. Each hook has a
 * default that does nothing, so an implementation overrides only the steps it needs.
 */
package app.support;

import java.util.TreeMap;

import org.json.JSONException;

import tokencache.CacheToken;

public interface CloudRequestHandler {

    default void fillParams(
            TreeMap<String, String> parms,
            String appSecrets,
            String secretId,
            String token
    ) {
    }

    default String sign(
            String method,
            String url,
            String passId
    ) {
        return "";
    }

    default CacheToken parseResponse(
            String jsonStr
    ) throws JSONException {
        return new CacheToken(null);
    }
}
