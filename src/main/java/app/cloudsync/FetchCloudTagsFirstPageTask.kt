/*
 * Suspends while it fetches the owner's file through AudioCloudRouter.getSttFile with argument 1;
 * the result may be null.
 */
package app.cloudsync

import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import java.io.File

class FetchCloudTagsFirstPageTask(
    private val owner: AudioRecordItem
) {
    suspend fun execute(): File? = AudioCloudRouter.run {
        getSttFile(owner, 1)
    }
}
