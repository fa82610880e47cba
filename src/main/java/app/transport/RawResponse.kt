package app.transport

import java.io.InputStream

/**
 * An HTTP response: status, body and headers.
 */
class RawResponse(@JvmField val statusCode: Int, @JvmField val body: InputStream, @JvmField val headers: Map<String, List<String>>)
