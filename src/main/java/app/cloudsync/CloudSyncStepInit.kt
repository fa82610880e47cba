/*
 * Returns AudioCloudRouter's flags file for this recording, which may be null.
 */
package app.cloudsync

import app.audio2.AudioRecordItem
import app.audio.cloud.AudioCloudRouter

suspend fun cloudSyncStepInit(myAudio: AudioRecordItem): java.io.File? {
    return AudioCloudRouter.getFlagsFile(myAudio)
}
