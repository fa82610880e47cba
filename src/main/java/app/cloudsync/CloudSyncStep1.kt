/*
 * Returns AudioCloudRouter's STT file for this recording at index 1, or null.
 */
package app.cloudsync

import app.audio2.AudioRecordItem
import app.audio.cloud.AudioCloudRouter

suspend fun cloudSyncStep1(myAudio: AudioRecordItem): java.io.File? {
    return AudioCloudRouter.getSttFile(myAudio, 1)
}
