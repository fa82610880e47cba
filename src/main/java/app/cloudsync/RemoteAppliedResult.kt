/*
 * Pairs a non-null CloudRecordIndex with a non-null AudioRecordItem.
 */
package app.cloudsync

import app.audio2.AudioRecordItem
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex

data class RemoteAppliedResult(
    val index: CloudRecordIndex,
    val myAudio: AudioRecordItem
)
