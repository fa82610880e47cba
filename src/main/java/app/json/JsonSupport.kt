package app.json

import com.fasterxml.jackson.core.JsonFactory

/**
 * The shared Jackson factory.
 */
object JsonSupport {
    @JvmField
    val factory = JsonFactory()
}
