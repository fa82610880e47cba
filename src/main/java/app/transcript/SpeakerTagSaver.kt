/*
 * Writes the current speaker total and the given speakers as JSON to the clip's speakers file,
 * when one exists, then queues a cloud upload tagged speaker_tags_updated. The upload is queued
 * even when there is no speakers file.
 */
package app.transcript

import app.audio2.AudioRecordItem
import app.audio2.CloudSttFetcher
import app.cloudsync.CloudSync
import app.util2.AppUtils
import com.google.gson.Gson
import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.helper.data.SpeakersResult

internal suspend fun saveSpeakerTags(clip: AudioRecordItem, viewModel: TranscriptViewModel, speakers: List<Speaker>) {
    val count = viewModel.speakerTotal
    val file = CloudSttFetcher.getSpeakersFile(clip)
    if (file != null) {
        AppUtils.writeStringToFile(file, Gson().toJson(SpeakersResult(count, speakers)), false)
    }
    CloudSync.enqueueUpload(clip.audio.id, "speaker_tags_updated")
}
