package credentials

import android.os.Bundle

import org.json.JSONObject

public class CredentialJsonRequest : kotlin.jvm.internal.i_2 {

    /**
     * Constructs a request that carries [requestJson] in [data].
     *
     * @param requestJson the request in JSON object format
     * @param data the request data bundle
     *
     * @throws IllegalArgumentException if requestJson is empty or not valid JSON
     */
    public constructor(requestJson: String, data: Bundle) : super() {
        // Empty input short-circuits before parsing; any parse exception counts as invalid JSON.
        val isValidJson = requestJson.length != 0 && try {
            JSONObject(requestJson)
            true
        } catch (e: Exception) {
            false
        }
        require(isValidJson) { "requestJson must not be empty, and must be a valid JSON" }
        // The JSON is stored only after validation, so a rejected request leaves data unchanged.
        data.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", requestJson)
    }
}
