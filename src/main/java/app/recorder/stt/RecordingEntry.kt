package app.recorder.stt

import java.io.File

/**
 * One recorded segment file. A recording rolls over to a new segment when a size limit is hit;
 * `timestamp` (creation time, also the segment's id) names its marker files.
 */
class RecordingEntry(@JvmField val timestamp: Long) {
    lateinit var file: File

    @JvmField var name: String? = null

    /** Where the segment starts on the recording's timeline, in ms (the length of earlier segments). */
    @JvmField var start: Long = 0L

    /** Length of the segment in ms, set when it is finished. */
    @JvmField var duration: Long = 0L

    val id: Long
        get() = timestamp

    var offset: Long
        get() = start
        set(value) {
            start = value
        }

    val startMs: Long
        get() = start

    val durationMs: Long
        get() = duration
}
