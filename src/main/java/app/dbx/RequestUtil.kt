package app.dbx

import app.transport.RawResponse

/**
 * Reads headers and error text of a Dropbox response.
 */
object RequestUtil {
    /** First value of a header, or null. */
    @JvmStatic
    fun headerValue(response: RawResponse, name: String): String? =
        response.headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    /** The response body as text. */
    @JvmStatic
    fun errorMessage(response: RawResponse, requestId: String?): String =
        response.body.readBytes().toString(Charsets.UTF_8)

    @JvmStatic
    fun retryAfterHeader(response: RawResponse): String? = headerValue(response, "Retry-After")
}
