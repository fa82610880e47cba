/*
 * Calls AudioCloudRouter.restoreSttResult for one record and file with mode argument 1, and
 * nothing else.
 */
package app.cloudsync

import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import java.io.File

internal class SyncModeOneJob(
    private val item: AudioRecordItem,
    private val file: File
) {
    fun run() {
        AudioCloudRouter.restoreSttResult(
            item,
            file,
            1
        )
    }
}
