package jsonreader

/** A TextReader for the extended JSON syntax (MediaUtils.createJsonReader), which nothing calls. */
class ExtendedTextReader(source: String) : TextReader(source)
