/*
 * Suspends while it fetches the owner's file through AudioCloudRouter.getSpeakerFile, the same
 * call SyncCloudTagsTask makes; the result may be null.
 */
package app.cloudsync

import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import java.io.File

class UploadLocalAudiosTask(
    private val owner: AudioRecordItem
) {
    suspend fun execute(): File? = AudioCloudRouter.run {
        getSpeakerFile(owner)
    }
}
