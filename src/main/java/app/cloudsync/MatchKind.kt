package app.cloudsync

/**
 * How a cloud record's name matched a local file: exactly, only when case is ignored, or not at all.
 */
enum class MatchKind {
    EXACT_NAME,
    CASEFOLD_NAME,
    NONE
}
