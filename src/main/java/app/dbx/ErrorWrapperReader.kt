package app.dbx

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser

/**
 * Reads an ErrorWrapper whose error the given serializer reads. No error serializer is part of
 * this app, so an error body is reported as unreadable JSON (the caller makes that a bad response).
 */
open class ErrorWrapperReader(@JvmField val serializer: Any) {
    open fun read(parser: JsonParser): Any? =
        throw JsonParseException(parser, "no reader for this error body")
}
