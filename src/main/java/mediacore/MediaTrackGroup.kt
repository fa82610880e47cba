package mediacore

/**
 * A track group as SettingsTrackHandler's track-selection case reads it (no built code constructs
 * that case): its formats and their count.
 */
interface MediaTrackGroup {
    val length: Int
    val formats: Array<MediaFormat>
}

/** A format's width (t), height (u) and pixel count (b()), as that case reads them. */
interface MediaFormat {
    val t: Int
    val u: Int
    fun b(): Int
}
