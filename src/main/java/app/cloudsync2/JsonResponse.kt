/*
 * Pairs a status code with an optional parsed JSON body.
 */
package app.cloudsync2

import com.google.gson.JsonObject

data class JsonResponse(
    val code: Int,
    val body: JsonObject?
)
