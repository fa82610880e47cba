/*
 * Copies the text of the given file into the owner's recorder file named speakers.srccon, which is
 * found by the audio id as a string.
 */
package app.cloudsync

import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import app.util2.AppUtils
import java.io.File

class SpeakerFileWriter(
    private val owner: AudioRecordItem,
    private val file: File
) {
    suspend fun execute() {
        AudioCloudRouter.apply {
            val audioId = owner.audio.id.toString()
            // Any exception is swallowed, and a null read or a missing target skips the write
            // without any notice.
            runCatching {
                AppUtils.readFileText(file)?.let { content ->
                    AppUtils.getRecorderFile(audioId, "speakers.srccon")?.also { target ->
                        AppUtils.writeStringToFile(target, content, false)
                    }
                }
            }
        }
    }
}
