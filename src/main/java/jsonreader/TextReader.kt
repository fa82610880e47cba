package jsonreader

/** Reads JSON text (MediaUtils.createJsonReader), which nothing calls. */
open class TextReader(@JvmField val source: String)
