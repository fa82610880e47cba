package com.solvavan.superrecorder.helper.cloud

/** Outcome of parsing a cloud flags file (AudioCloudRouter.parseFlags). */
enum class FlagsParseStatus {
    /** At least one point was read. */
    SUCCESS,
    /** The flags array is there but holds no entries. */
    EMPTY,
    /** Not JSON, no flags array, or no valid point. */
    FAILED
}
