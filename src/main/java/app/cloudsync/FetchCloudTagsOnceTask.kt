/*
 * Suspends while it fetches the owner's file through AudioCloudRouter.getFlagsFile; the result may
 * be null, and the task keeps no state.
 */
package app.cloudsync

import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import java.io.File

class FetchCloudTagsOnceTask(
    private val owner: AudioRecordItem
) {
    suspend fun execute(): File? = AudioCloudRouter.run {
        getFlagsFile(owner)
    }
}
