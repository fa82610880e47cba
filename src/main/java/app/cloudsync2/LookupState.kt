package app.cloudsync2

/**
 * Outcome of looking a child up by name in a cloud folder.
 */
enum class LookupState {
    FOUND,
    NOT_FOUND,
    QUERY_FAILED
}
