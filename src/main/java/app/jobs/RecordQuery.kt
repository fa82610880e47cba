package app.jobs

import app.audio2.AudioRecordItem
import app.util2.AppUtils

/**
 * A look-up on a recording, run off the main thread. Kind 1 (the only one its callers build) gives
 * the path of the summary stored under key, or null when there is none yet.
 */
class RecordQuery(private val kind: Int, private val key: String, private val record: AudioRecordItem) : () -> Any? {
    override fun invoke(): Any? {
        val file = AppUtils.getSummaryFile(key)
        return if (file.exists() && file.length() > 0) file.absolutePath else null
    }
}
