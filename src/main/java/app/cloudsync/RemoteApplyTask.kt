/*
 * Pairs a cloud record index with an optional local audio item; mode defaults to downloading audio
 * and STT.
 */
package app.cloudsync

import app.audio2.AudioRecordItem
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex

data class RemoteApplyTask(
    val index: CloudRecordIndex,
    val localAudio: AudioRecordItem?,
    val mode: ApplyMode = ApplyMode.DOWNLOAD_AUDIO_AND_STT
)
