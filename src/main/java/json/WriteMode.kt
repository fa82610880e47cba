package json

/** How a structure is written to JSON (kotlinx.serialization's own WriteMode is internal). */
enum class WriteMode {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ,
}
