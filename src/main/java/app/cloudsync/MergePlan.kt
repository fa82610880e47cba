/*
 * Pairs the remote apply tasks with the local audio items marked for upload.
 */
package app.cloudsync

import app.audio2.AudioRecordItem

data class MergePlan(
    val remoteApplyTasks: List<RemoteApplyTask>,
    val localUploadAudios: List<AudioRecordItem>
)
