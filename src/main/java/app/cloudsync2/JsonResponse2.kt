/*
 * Holds a JSON body together with a status code and an optional error summary.
 */
package app.cloudsync2

import com.google.gson.JsonObject

data class JsonResponse2(
    val json: JsonObject,
    val errorSummary: String?,
    val code: Int,
) {
    /**
     * Folds code, json and errorSummary in by multiplying by 31 at each step, and a null summary
     * adds 0, so equal records hash alike.
     */
    override fun hashCode(): Int {
        var result = code.hashCode() * 31
        result = (json.hashCode() + result) * 31
        return result + (errorSummary?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "JsonResponse(code=$code, json=$json, errorSummary=$errorSummary)"
}
