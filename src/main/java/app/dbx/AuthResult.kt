package app.dbx

import com.fasterxml.jackson.core.JsonParser

/**
 * The answer of a successful Dropbox auth request; only ActionDelegate.readResponse reads it.
 */
class AuthResult {
    /** Reads an AuthResult from JSON. */
    abstract class Reader {
        abstract fun f(parser: JsonParser): Any?
    }

    companion object {
        @JvmStatic
        lateinit var reader: Reader
    }
}
