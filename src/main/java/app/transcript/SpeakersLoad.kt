/*
 * Fetches the record's speakers, adds them to the session, records their ids in seenResultIds and
 * stores editCount, then runs CallbackNotify on the main dispatcher.
 */
package app.transcript

import app.audio2.AudioRecordItem
import app.audio2.CloudSttFetcher
import kotlinx.coroutines.Dispatchers
import app.util2.AppUtils

internal suspend fun SpeakersLoad(clip: AudioRecordItem, session: TranscriptViewModel) {
    val result = CloudSttFetcher.fetchSpeakers(clip)
    session.speakerTotal = result.editCount
    session.speakers.addAll(result.datas)
    result.datas.forEach { d -> session.seenResultIds.add(d.id) }
    kotlinx.coroutines.withContext(Dispatchers.Main) { CallbackNotify(session) }
}
