package jsonformat

/** What a JSON reader is built from (MediaUtils.createJsonReader), which nothing calls. */
class JsonSerializerContext(@JvmField val config: Config) {
    class Config(@JvmField val useExtendedReader: Boolean)
}
