/*
 * Carries a status code with an optional JSON body and location string.
 */
package app.cloudsync2

import com.google.gson.JsonObject

data class HttpJsonResult(
    val body: JsonObject?,
    val location: String?,
    val code: Int
) {
    /**
     * Hashes the same three fields that equals compares, so equal results hash equally.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JsonResponse(code=$code, body=$body, location=$location)"
    }
}
